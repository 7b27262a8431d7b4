/*
 * Exposes the layout resource ids of the app's screens, fragments, dialogs, list items and title
 * bar under this package. Each constant copies the R field of the same name, so renaming a layout
 * in R means renaming its constant here, or this class stops compiling.
 */
package com.tools.box;

import com.peltenex.xiuxiu.box.R;

/**
 * Layout ids of the app's screens, re-exported from R one per name.
 */
public final class LayoutIds {

    public static final int activity_about_tool = R.layout.activity_about_tool;
    public static final int activity_app = R.layout.activity_app;
    /**
     * ActivityCalculatorBinding.inflate passes this id to inflateInternal, which picks the binding
     * class registered for it; pointing it at another layout would break the cast there.
     */
    public static final int activity_calculator = R.layout.activity_calculator;
    public static final int activity_extract_audio = R.layout.activity_extract_audio;
    public static final int activity_feed_back = R.layout.activity_feed_back;
    public static final int activity_json = R.layout.activity_json;
    public static final int activity_level = R.layout.activity_level;
    public static final int activity_magnifying = R.layout.activity_magnifying;
    public static final int activity_main_tools = R.layout.activity_main_tools;
    public static final int activity_mu_yu_layout = R.layout.activity_mu_yu_layout;
    public static final int activity_phone_attribution = R.layout.activity_phone_attribution;
    public static final int activity_picture_coloring = R.layout.activity_picture_coloring;
    public static final int activity_ruler = R.layout.activity_ruler;
    public static final int activity_run_layout = R.layout.activity_run_layout;
    public static final int activity_screen = R.layout.activity_screen;
    public static final int activity_search = R.layout.activity_search;
    public static final int activity_tools_web_view = R.layout.activity_tools_web_view;
    public static final int activity_web_picture = R.layout.activity_web_picture;
    /**
     * The dialog_, fragment_, item_ and dialog-layout names follow the same one-name-per-R-field
     * rule, and the whole list is in alphabetical order.
     */
    public static final int dialog_tp = R.layout.dialog_tp;
    public static final int fragment_gqzq = R.layout.fragment_gqzq;
    public static final int fragment_new_home_tools = R.layout.fragment_new_home_tools;
    public static final int fragment_new_tools = R.layout.fragment_new_tools;
    public static final int fragment_setting_tool = R.layout.fragment_setting_tool;
    public static final int input_text_dialog_layout = R.layout.input_text_dialog_layout;
    public static final int item_apk = R.layout.item_apk;
    public static final int item_button = R.layout.item_button;
    public static final int item_bz1 = R.layout.item_bz1;
    public static final int premiss_dialog_layout = R.layout.premiss_dialog_layout;
    public static final int runtips_dialog_layout = R.layout.runtips_dialog_layout;
    public static final int tips_text_dialog_layout = R.layout.tips_text_dialog_layout;
    public static final int title_bar_tool = R.layout.title_bar_tool;

    /**
     * Private, so the class only holds constants and no instance is ever made.
     */
    private LayoutIds() {
    }
}
