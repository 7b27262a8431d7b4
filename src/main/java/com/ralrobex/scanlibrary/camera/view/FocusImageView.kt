package com.ralrobex.scanlibrary.camera.view

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Focus mark of the camera preview: a white ring centred on the tapped point while focusing,
 * green after a successful focus and red after a failed one; the result stays for a second.
 */
class FocusImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private val hide = Runnable { visibility = GONE }

    init {
        visibility = GONE
    }

    fun startFocus(point: Point) {
        removeCallbacks(hide)
        x = point.x - layoutParams.width / 2f
        y = point.y - layoutParams.height / 2f
        setImageDrawable(ring(Color.WHITE))
        visibility = VISIBLE
    }

    fun onFocusSuccess() = showResult(Color.GREEN)

    fun onFocusFailed() = showResult(Color.RED)

    private fun showResult(color: Int) {
        setImageDrawable(ring(color))
        removeCallbacks(hide)
        postDelayed(hide, 1000)
    }

    private fun ring(color: Int) = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setStroke((2 * resources.displayMetrics.density).toInt(), color)
    }
}
