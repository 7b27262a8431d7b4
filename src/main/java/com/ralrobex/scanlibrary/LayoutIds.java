package com.ralrobex.scanlibrary;

import com.peltenex.xiuxiu.box.R;

/**
 * Layout ids of the scan library, re-exported from R one per name.
 */
public final class LayoutIds {

    public static final int activity_mt_camera_layout = R.layout.activity_mt_camera_layout;
    public static final int camera_dialog_layout = R.layout.camera_dialog_layout;
    public static final int discerntips_dialog_layout = R.layout.discerntips_dialog_layout;
    public static final int item_img_select_layout = R.layout.item_img_select_layout;
    public static final int watermark_layout = R.layout.watermark_layout;

    private LayoutIds() {
    }
}
