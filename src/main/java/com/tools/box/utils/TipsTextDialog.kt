/*
 * Shows a message with confirm and cancel buttons and reports the choice through TipsTextListener.
 * initViews runs from the constructor and stores the message view in tipsView. setTips later
 * replaces that view's text. Pressing agree hands the view's current text to onAgree, then
 * dismisses the dialog.
 */
package com.tools.box.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import com.tools.box.LayoutIds
import com.tools.box.ViewIds

class TipsTextDialog(private var context: Context, themeResId: Int) : Dialog(context, themeResId) {

    private var dialogClickListener: TipsTextListener? = null

    private var finishOnDismiss = false

    /**
     * This is declared before the init block, so its null initializer runs first. If it were
     * declared after the block, it would reset the view that initViews assigns.
     */
    private var tipsView: TextView?=null

    init {
        initViews()
    }

    public fun setDialogClickListener(onDialogClickListener: TipsTextListener) {
        this.dialogClickListener = onDialogClickListener
    }

    public fun setTips(tips: String) {
        // An empty tips string is ignored, so the view keeps the text it already shows.
        if (tipsView != null && !TextUtils.isEmpty(tips)) {
            tipsView!!.text = tips
        }
    }

    fun initViews() {
        val textEntryView = LayoutInflater.from(context).inflate(LayoutIds.tips_text_dialog_layout, null)
        setContentView(textEntryView)
        this.setOnDismissListener {
            if (finishOnDismiss) {
                (context as Activity).finish()
            }
        }
        setCanceledOnTouchOutside(false)
        tipsView = findViewById(ViewIds.dialog_input_text)
        var agree: TextView = findViewById(ViewIds.protocol_agree)
        var cancel: TextView = findViewById(ViewIds.protocol_cancel)
        agree.setOnClickListener {
            if (dialogClickListener != null) {
                // The listener receives whatever the view shows at that moment, for example the
                // string last passed to setTips.
                dialogClickListener!!.onAgree(tipsView?.text.toString())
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

    interface TipsTextListener {
        public fun onAgree(text: String)
        public fun onCancel()
    }
}
