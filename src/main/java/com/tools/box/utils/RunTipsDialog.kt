/*
 * Asks whether step counting may start and reports the user's choice through RunTipsListener.
 * Views are inflated and wired from the constructor. Each button notifies the listener, if one is
 * set, before dismissing the dialog.
 */
package com.tools.box.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.tools.box.LayoutIds
import com.tools.box.ViewIds

class RunTipsDialog(private var context: Context, themeResId: Int) : Dialog(context, themeResId) {

    private var dialogClickListener: RunTipsListener? = null

    private var finishOnDismiss = false

    /**
     * The property initializers above run before this block, so initViews sees a null listener and
     * finishOnDismiss set to false.
     */
    init {
        initViews()
    }

    public fun setDialogClickListener(onDialogClickListener: RunTipsListener) {
        this.dialogClickListener = onDialogClickListener
    }

    fun initViews() {
        val textEntryView = LayoutInflater.from(context).inflate(LayoutIds.runtips_dialog_layout, null)
        setContentView(textEntryView)
        this.setOnDismissListener {
            if (finishOnDismiss) {
                (context as Activity).finish()
            }
        }
        // Unlike the other dialogs, this one blocks both the back key and outside taps. The user
        // can close it only with the two buttons, each of which reaches the listener if one is
        // set.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        var content: TextView = findViewById(ViewIds.protocol_content)
        content.setText("是否允许开始记步？")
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

    interface RunTipsListener {
        public fun onAgree()
        public fun onCancel()
    }
}
