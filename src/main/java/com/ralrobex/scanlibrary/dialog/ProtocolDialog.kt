/*
 * Asks for consent to camera and storage access and reports the user's choice. The constructor
 * inflates the layout and wires both buttons, and touches outside the dialog do not cancel it.
 * Each button first notifies the optional OnDialogClickListener and then dismisses the dialog. The
 * listener is read at click time, so it must be set before the user taps; if none is set, the
 * dialog just closes.
 */
package com.ralrobex.scanlibrary.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.ralrobex.scanlibrary.LayoutIds
import com.ralrobex.scanlibrary.ViewIds

class ProtocolDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    private val context: Context=context
    private var clickListener :OnDialogClickListener?=null
    private var finishOnDismiss: Boolean=false

    init {
        initView()
    }
    fun initView() {
        //初始化布局
        val view = LayoutInflater.from(context).inflate(LayoutIds.camera_dialog_layout, null)
        // The findViewById calls below depend on this content view already being set.
        setContentView(view)

        //关闭弹窗时按标记finish父activity
        setOnDismissListener {
            if(finishOnDismiss){
                (context as Activity).finish()
            }
        }
        //设置点击外部无效
        setCanceledOnTouchOutside(false)
        //设置弹窗描述内容文本
        findViewById<TextView>(ViewIds.protocol_content).text =
            "为了您正常使用该功能，我们将获取您的相机与存储权限"
        //设置弹窗确定按钮点击事件
        findViewById<TextView>(ViewIds.protocol_agree).setOnClickListener {
            // The listener runs before dismiss, so it is called while the dialog is still showing.
            clickListener?.onAgree()
            //关闭弹窗
            this.dismiss()  
        }
        //设置弹窗取消按钮点击事件
        findViewById<TextView>(ViewIds.protocol_cancel).setOnClickListener {
            clickListener?.onCancel()
            //关闭弹窗
            this.dismiss()
        }
    }

    fun setOnDialogClickListener(onDialogClickListener: OnDialogClickListener){
        this.clickListener=onDialogClickListener
    }
    /**
     * Exactly one of these methods fires per button tap.
     */
    interface OnDialogClickListener{
        fun onAgree()
        fun onCancel()
    }

}
