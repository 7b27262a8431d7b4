package com.ralrobex.scanlibrary.img

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import media.model.MediaResponse

/** Plays one video of the media list. */
class VideoDetailsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val videoView = VideoView(this)
        setContentView(videoView)
        val file = intent.getSerializableExtra(EXTRA_FILE) as MediaResponse.Data.MediaFile
        videoView.setMediaController(MediaController(this))
        videoView.setVideoPath(file.path)
        videoView.start()
    }

    companion object {
        private const val EXTRA_FILE = "mediaFile"

        /** position is the file's index in the caller's list; this screen plays only the file. */
        fun start(activity: Activity, file: MediaResponse.Data.MediaFile, position: Int) {
            activity.startActivity(Intent(activity, VideoDetailsActivity::class.java).putExtra(EXTRA_FILE, file))
        }
    }
}
