package com.ralrobex.scanlibrary.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ralrobex.scanlibrary.R

/** Shows a photo next to the picture that the image service made of it. */
class PicShowDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    private val originalView: ImageView
    private val processedView: ImageView

    init {
        setContentView(R.layout.pic_show_dialog_layout)
        originalView = findViewById(R.id.pic_original)
        processedView = findViewById(R.id.pic_processed)
    }

    /** mediaData is the processed picture, Base64 encoded. */
    fun showPictures(path: String, mediaData: String) {
        Glide.with(context).load(path).into(originalView)
        val bytes = Base64.decode(mediaData, Base64.DEFAULT)
        processedView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
    }
}
