package com.ralrobex.scanlibrary.dialog

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/** The loading dialog of the camera screen (unrelated to lib.statusbar.core.StatusBarHelper). */
class StatusBarHelper(activity: Activity, themeResId: Int) : Dialog(activity, themeResId) {
    init {
        setContentView(ProgressBar(activity))
    }
}
