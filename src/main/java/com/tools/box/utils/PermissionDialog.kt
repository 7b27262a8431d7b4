/*
 * Asks the user to accept a storage permission request, with explanatory text set in code. The
 * layout and both buttons are wired from the constructor. Agree and cancel each call the matching
 * PermissionListener method, if one is set by then, and then dismiss the dialog.
 */
package com.tools.box.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.tools.box.LayoutIds
import com.tools.box.ViewIds

class PermissionDialog(private var context: Context, themeResId: Int) : Dialog(context, themeResId) {

    private var dialogClickListener: PermissionListener? = null

    private var finishOnDismiss = false

    init {
        initViews()
    }

    public fun setDialogClickListener(onDialogClickListener: PermissionListener) {
        this.dialogClickListener = onDialogClickListener
    }

    fun initViews() {
        val textEntryView = LayoutInflater.from(context).inflate(LayoutIds.premiss_dialog_layout, null)
        setContentView(textEntryView)
        // Context is cast to Activity only when finishOnDismiss is true, so only then must the
        // dialog be built with an Activity.
        this.setOnDismissListener {
            if (finishOnDismiss) {
                (context as Activity).finish()
            }
        }
        // The back key can still cancel the dialog, which dismisses it without reaching the
        // listener.
        setCanceledOnTouchOutside(false)
        var content: TextView = findViewById(ViewIds.protocol_content)
        content.setText("为了您浏览咨询及缓存文件，我们会申请存储权限")
        var agree: TextView = findViewById(ViewIds.protocol_agree)
        var cancel: TextView = findViewById(ViewIds.protocol_cancel)
        agree.setOnClickListener {
            if (dialogClickListener != null) {
                dialogClickListener!!.onAgree()
            }
            dismiss()
        }
        cancel.setOnClickListener {
            if (dialogClickListener != null) {
                dialogClickListener!!.onCancel()
            }
            dismiss()
        }
    }

    interface PermissionListener {
        public fun onAgree()
        public fun onCancel()
    }
}
