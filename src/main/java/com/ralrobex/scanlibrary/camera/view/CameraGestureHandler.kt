/*
 * Serves as a view's touch listener: every event goes first to the scale detector and, unless a
 * pinch is under way, also to the gesture detector, and both report through the one
 * GestureListener set by setGestureListener. scalePercent persists across pinches, so each pinch
 * continues from the last value.
 */
package com.ralrobex.scanlibrary.camera.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

/**
 * Turns the touches on the camera preview into taps, double taps, long presses and pinch zoom.
 * The pinch is reported as a running zoom percent between 0 and 1.
 */
class CameraGestureHandler(context: Context) : View.OnTouchListener {
    private var gestureListener: GestureListener? = null
    private var scalePercent = 0f

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            gestureListener?.onSingleTap(e.x, e.y)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            gestureListener?.onDoubleTap(e.x, e.y)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            gestureListener?.onLongPress(e.x, e.y)
        }
    })

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Each scale step adds scaleFactor minus one and clamps: at 0.3 a step of 1.1 gives
            // 0.4, while at 0 a step of 0.9 gives -0.1, held at 0.
            scalePercent = (scalePercent + detector.scaleFactor - 1f).coerceIn(0f, 1f)
            gestureListener?.onScale(scalePercent)
            return true
        }
    })

    fun setGestureListener(listener: GestureListener) {
        gestureListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // Skipping the tap detector mid-pinch keeps the fingers of a zoom from also counting as
        // taps or a long press.
        if (!scaleDetector.isInProgress) {
            gestureDetector.onTouchEvent(event)
        }
        return true
    }

    interface GestureListener {
        fun onSingleTap(x: Float, y: Float)
        fun onDoubleTap(x: Float, y: Float)
        fun onLongPress(x: Float, y: Float)
        fun onScale(currentPercent: Float)
    }
}
