/*
 * Shows one scan result next to the scanned image, in one of three modes: recognised text with a
 * copy button, a currency name, or a list of recognised items. The views are looked up once in the
 * constructor by initViews(). Each show method toggles which of the list and the scroll area is
 * visible, then loads the path into the same ImageView with Glide. copyContent links the show
 * methods to the copy button, so the button copies whatever text the last showWords or
 * showCurrency stored.
 */
package com.ralrobex.scanlibrary.dialog

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralrobex.scanlibrary.LayoutIds
import com.ralrobex.scanlibrary.ViewIds
import com.ralrobex.scanlibrary.adapter.DiscernAdapter
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean
import com.ralrobex.scanlibrary.bean.DiscernInfoBean
import com.ralrobex.scanlibrary.bean.WordInfoBean

class DiscernTipsDialog(context: Context, themeResId: Int):Dialog(context,themeResId) {
    private val context: Context=context
    private var wordsScrollView: NestedScrollView?=null
    private var recyclerView: RecyclerView?=null
    private var copyTextView: TextView?=null
    private var wordsTextView: TextView?=null
    private var imageView: ImageView?=null
    /**
     * This holds the clipboard text; showWords and showCurrency overwrite it, but showDiscernList
     * leaves it unchanged.
     */
    private var copyContent: String=""

    init {
        initViews()
    }

    private fun initViews() {
        //初始化布局
        val view = LayoutInflater.from(context).inflate(LayoutIds.discerntips_dialog_layout, null)
        setContentView(view)
        recyclerView = view.findViewById(ViewIds.dialog_discern_list)
        copyTextView = view.findViewById(ViewIds.copy_tv)
        wordsScrollView = view.findViewById(ViewIds.words_scroll_view)
        wordsTextView = view.findViewById(ViewIds.words_tv)
        imageView = view.findViewById(ViewIds.discern_img)

        //设置 一键复制文字 点击事件
        copyTextView?.setOnClickListener {
            // Assigning text replaces the current clipboard contents with copyContent.
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.text = copyContent
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
        }
    }

    fun showWords(wordData: WordInfoBean, path:String){
        // Text mode hides the list and shows the scroll area together with the copy button.
        recyclerView?.visibility=View.GONE
        wordsScrollView?.visibility=View.VISIBLE
        copyTextView?.visibility=View.VISIBLE
        val content=StringBuilder()
        try{
            // Each recognised line gets a trailing newline, so lines "A" and "B" give "A\nB\n",
            // and that same string is both displayed and copied.
            for (wordResult in wordData.words_result) {
                content.append(wordResult.words+"\n")
            }
            copyContent=content.toString()
            wordsTextView?.text=content.toString()
            Glide.with(context)
                .load(path)
                .into(imageView!!)
        } catch (e: Exception) {
        }
    }

    fun showCurrency(currencyInfo: CurrencyInfoBean,path:String) {
        recyclerView?.visibility=View.GONE
        wordsScrollView?.visibility=View.VISIBLE
        // The copy button is hidden in this mode even though copyContent is still updated.
        copyTextView?.visibility=View.GONE
        wordsTextView?.visibility=View.VISIBLE

        // An empty name falls back to a failure message, which is both displayed and stored for
        // copying.
        if(TextUtils.isEmpty(currencyInfo.currencyName)){
            copyContent="识别失败"
        }else{
            copyContent=currencyInfo.currencyName
        }
        wordsTextView?.text=copyContent
        Glide.with(context)
            .load(path)
            .into(imageView!!)
    }

    fun showDiscernList(dataList: ArrayList<DiscernInfoBean>,path:String) {
        recyclerView?.visibility=View.VISIBLE
        // List mode hides the scroll area, so the text view from the other modes is not seen.
        wordsScrollView?.visibility=View.GONE
        copyTextView?.visibility=View.GONE

        // A new layout manager and adapter are created on every call, replacing any list shown
        // before.
        recyclerView?.layoutManager=LinearLayoutManager(getContext())
        recyclerView?.adapter= DiscernAdapter(getContext(),dataList)
        Glide.with(context)
            .load(path)
            .into(imageView!!)
    }
}
