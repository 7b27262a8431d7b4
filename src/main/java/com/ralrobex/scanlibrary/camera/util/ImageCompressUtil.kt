package com.ralrobex.scanlibrary.camera.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object ImageCompressUtil {

    /** Size of the file in KB (0 when it does not exist). */
    @JvmStatic
    fun getFileSize(path: String): Long = File(path).length() / 1024

    /** Writes the image again as a JPEG at quality 50 beside the original and returns its path. */
    @JvmStatic
    fun compressQuality(path: String): String {
        val source = File(path)
        val target = File(source.parentFile, source.nameWithoutExtension + "_compress.jpg")
        val bitmap = FileInputStream(source).use { BitmapFactory.decodeStream(it) }
        FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 50, it) }
        bitmap.recycle()
        return target.absolutePath
    }
}
