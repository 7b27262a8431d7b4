package com.ralrobex.scanlibrary;

import com.peltenex.xiuxiu.box.R;

/**
 * Dialog theme of the scan library.
 */
public final class StyleIds {

    public static final int dialog = R.style.dialog;

    private StyleIds() {
    }
}
