/*
 * Re-exports the single menu resource id from R for this package.
 */
package com.tools.box;

import com.peltenex.xiuxiu.box.R;

/**
 * Menu ids.
 */
public final class MenuIds {

    public static final int menu_app = R.menu.menu_app;

    private MenuIds() {
    }
}
