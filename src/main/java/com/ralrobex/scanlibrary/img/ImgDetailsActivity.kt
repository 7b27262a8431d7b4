package com.ralrobex.scanlibrary.img

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import media.model.MediaResponse

/** Shows one picture of the media list full screen. */
class ImgDetailsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = ImageView(this)
        setContentView(imageView)
        val file = intent.getSerializableExtra(EXTRA_FILE) as MediaResponse.Data.MediaFile
        Glide.with(this).load(file.path).into(imageView)
    }

    companion object {
        private const val EXTRA_FILE = "mediaFile"

        /** position is the file's index in the caller's list; this screen shows only the file. */
        fun start(activity: Activity, file: MediaResponse.Data.MediaFile, position: Int) {
            activity.startActivity(Intent(activity, ImgDetailsActivity::class.java).putExtra(EXTRA_FILE, file))
        }
    }
}
