package com.tools.box;

import com.peltenex.xiuxiu.box.R;

/**
 * Style ids, re-exported from R one per name.
 */
public final class StyleIds {

    public static final int Theme_AppCompat_DayNight_Dialog_Alert = R.style.Theme_AppCompat_DayNight_Dialog_Alert;

    private StyleIds() {
    }
}
