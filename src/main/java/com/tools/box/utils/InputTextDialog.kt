/*
 * A modal dialog that collects one line of text and reports the result through
 * DialogClickListener. The constructor inflates the layout and wires both buttons. The listener is
 * looked up only when a button is pressed, so it may be set any time after construction. Each
 * button calls the listener first and then dismisses the dialog.
 */
package com.tools.box.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import com.tools.box.LayoutIds
import com.tools.box.ViewIds

class InputTextDialog(private var context: Context, themeResId: Int) : Dialog(context, themeResId) {

    private var dialogClickListener: DialogClickListener? = null

    private var finishOnDismiss = false

    /**
     * This runs after the property initializers above, so the listener is null and finishOnDismiss
     * is false when the views are wired.
     */
    init {
        initViews()
    }

    public fun setDialogClickListener(onDialogClickListener: DialogClickListener) {
        this.dialogClickListener = onDialogClickListener
    }

    fun initViews() {
        val textEntryView = LayoutInflater.from(context).inflate(LayoutIds.input_text_dialog_layout, null)
        setContentView(textEntryView)
        this.setOnDismissListener {
            if (finishOnDismiss) {
                (context as Activity).finish()
            }
        }
        // Outside taps are ignored, but the back key can still cancel the dialog. That dismisses
        // it without calling onCancel.
        setCanceledOnTouchOutside(false)
        var contentInput: EditText = findViewById(ViewIds.dialog_input_text)
        var agree: TextView = findViewById(ViewIds.protocol_agree)
        var cancel: TextView = findViewById(ViewIds.protocol_cancel)
        agree.setOnClickListener {
            if (dialogClickListener != null) {
                dialogClickListener!!.onAgree(contentInput.text.toString())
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

    interface DialogClickListener {
        public fun onAgree(text: String)
        public fun onCancel()
    }
}
