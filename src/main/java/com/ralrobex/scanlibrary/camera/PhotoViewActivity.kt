/*
 * Builds a black full-screen ImageView in code and, when the app's external pictures folder yields
 * any image paths, loads the last one into it with Glide; otherwise the screen stays black.
 */
package com.ralrobex.scanlibrary.camera

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.Glide
import com.tools.box.image.util.ImageFileUtils

/** Shows the newest picture of the folder that the camera screen's photo button previews. */
class PhotoViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = ImageView(this)
        imageView.setBackgroundColor(Color.BLACK)
        setContentView(imageView)
        val paths = ImageFileUtils.getImagePaths(PathUtils.getExternalAppPicturesPath())
        if (paths.isNotEmpty()) {
            // Which file comes last depends on the order getImagePaths returns.
            Glide.with(this).load(paths.last()).into(imageView)
        }
    }
}
