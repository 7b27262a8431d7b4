/*
 * setLoopText sets the line, and startLoop turns looping on and requests a layout. The animator
 * itself is built in onLayout, so every later layout, such as one caused by new text, rebuilds it
 * from the current widths. measureChildWithMargins measures the text with no width limit.
 * Detaching from the window cancels the animator.
 */
package com.tools.box.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Scrolls one line of text from the right edge to the left, over and over.
 */
public class MarqueeViewLayout extends FrameLayout {

    private final TextView textView;
    private ObjectAnimator animator;
    private boolean looping;

    public MarqueeViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setSingleLine(true);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 96);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    }

    public void setLoopText(String text) {
        textView.setText(text);
    }

    public void startLoop() {
        looping = true;
        requestLayout();
    }

    /** Each layout (re)starts the run from the right edge until the text has left on the left. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!looping) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        // Translation runs from the view's width (text just past the right edge) to minus the
        // text's width (just past the left edge), so the distance is both widths added.
        float distance = getWidth() + textView.getWidth();
        animator = ObjectAnimator.ofFloat(textView, View.TRANSLATION_X, getWidth(), -textView.getWidth());
        // The text takes five milliseconds per density-independent pixel. A 360dp view with a
        // 1000dp line travels 1360dp in 6800 ms, at the same apparent speed on any screen density.
        animator.setDuration((long) (distance / getResources().getDisplayMetrics().density * 5));
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    /** The line keeps its full width instead of wrapping at the screen edge. */
    @Override
    protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
        // An UNSPECIFIED width spec lets the TextView take its whole line width, which can exceed
        // the parent's.
        super.measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), widthUsed, heightSpec, heightUsed);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // looping stays true here, so a later layout after reattaching starts the run again.
            animator.cancel();
        }
    }
}
