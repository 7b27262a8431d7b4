/*
 * Copies seven drawable ids from the app's R class into constants of the same names, so
 * scan-library code can take them from one class that has no state and cannot be instantiated.
 */
package com.ralrobex.scanlibrary;

import com.peltenex.xiuxiu.box.R;

/**
 * Drawable ids of the scan library.
 */
public final class DrawableIds {

    public static final int auto_flash = R.drawable.auto_flash;
    public static final int camera_ic_photo = R.drawable.camera_ic_photo;
    public static final int default_icon = R.drawable.default_icon;
    public static final int open_flash = R.drawable.open_flash;
    public static final int select_default_icon = R.drawable.select_default_icon;
    public static final int select_true_icon = R.drawable.select_true_icon;
    public static final int stop_flash = R.drawable.stop_flash;

    private DrawableIds() {
    }
}
