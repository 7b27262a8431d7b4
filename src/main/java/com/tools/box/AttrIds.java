/*
 * Re-exports theme attribute and colour ids from the app's generated R class as constants of this
 * package. CalculatorResultCallback reads error and success here and resolves them with
 * getResources().getColor.
 */
package com.tools.box;

import com.peltenex.xiuxiu.box.R;

/**
 * appbarColor and backgroundColor are theme attrs; the others are colours.
 */
public final class AttrIds {

    /**
     * Theme attributes are resolved through a theme, unlike the colour ids below, which getColor
     * takes directly.
     */
    public static final int appbarColor = R.attr.appbarColor;
    public static final int backgroundColor = R.attr.backgroundColor;
    public static final int base_privacy_text = R.color.base_privacy_text;
    public static final int base_un_privacy_text = R.color.base_un_privacy_text;
    public static final int editTextColor = R.color.editTextColor;
    public static final int error = R.color.error;
    public static final int itemBackColor = R.color.itemBackColor;
    public static final int success = R.color.success;
    public static final int white = R.color.white;
    public static final int zts = R.color.zts;

    private AttrIds() {
    }
}
