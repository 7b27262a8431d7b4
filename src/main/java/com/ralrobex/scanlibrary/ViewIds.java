/*
 * Copies nineteen view ids from the app's R class into constants of the same names, giving
 * scan-library code one class to read them from; the class keeps no state and its private
 * constructor prevents instances.
 */
package com.ralrobex.scanlibrary;

import com.peltenex.xiuxiu.box.R;

/**
 * View ids of the scan library, re-exported from R one per name.
 */
public final class ViewIds {

    /**
     * Each constant is bound to the R.id field of the same name, so removing or renaming that id
     * in the resources makes its line here fail to compile until it is changed too.
     */
    public static final int back = R.id.back;
    public static final int box_prediction = R.id.box_prediction;
    public static final int camera_capture_button = R.id.camera_capture_button;
    public static final int camera_switch_button = R.id.camera_switch_button;
    public static final int copy_tv = R.id.copy_tv;
    public static final int dialog_discern_list = R.id.dialog_discern_list;
    public static final int discern_img = R.id.discern_img;
    public static final int flash_switch_button = R.id.flash_switch_button;
    public static final int focus_view = R.id.focus_view;
    public static final int lean_text = R.id.lean_text;
    public static final int light_zoom = R.id.light_zoom;
    public static final int linear_zoom = R.id.linear_zoom;
    public static final int photo_view_button = R.id.photo_view_button;
    public static final int protocol_agree = R.id.protocol_agree;
    public static final int protocol_cancel = R.id.protocol_cancel;
    public static final int protocol_content = R.id.protocol_content;
    public static final int viewFinder = R.id.viewFinder;
    public static final int words_scroll_view = R.id.words_scroll_view;
    public static final int words_tv = R.id.words_tv;

    private ViewIds() {
    }
}
