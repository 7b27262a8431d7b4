/*
 * Re-exports the dialog style id from R for this package.
 */
package com.tools.box;

import com.peltenex.xiuxiu.box.R;

/**
 * Dialog theme.
 */
public final class Styles {

    public static final int dialog = R.style.dialog;

    private Styles() {
    }
}
