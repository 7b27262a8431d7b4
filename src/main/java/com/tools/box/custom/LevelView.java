package com.tools.box.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bubble level: a circle with a bubble that moves away from its centre as the device tilts.
 * The bubble follows the sine of each angle, so it reaches the rim at 90 degrees, and it never
 * leaves the circle.
 */
public class LevelView extends View {

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float horizontalRad;
    private float verticalRad;

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        rimPaint.setColor(Color.GRAY);
        bubblePaint.setColor(Color.rgb(0x4C, 0xAF, 0x50));
    }

    /** Tilt around the two axes, in radians; 0 and 0 put the bubble in the centre. */
    public void setAngles(float horizontalRad, float verticalRad) {
        this.horizontalRad = horizontalRad;
        this.verticalRad = verticalRad;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float radius = Math.min(width, height) / 2f - rimPaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        float bubbleRadius = radius / 6f;
        float travel = radius - bubbleRadius;

        canvas.drawCircle(cx, cy, radius, rimPaint);
        canvas.drawCircle(cx, cy, bubbleRadius * 1.2f, rimPaint);
        canvas.drawLine(cx - radius, cy, cx + radius, cy, rimPaint);
        canvas.drawLine(cx, cy - radius, cx, cy + radius, rimPaint);

        float dx = (float) Math.sin(horizontalRad) * travel;
        float dy = (float) Math.sin(verticalRad) * travel;
        float distance = (float) Math.hypot(dx, dy);
        if (distance > travel) {
            dx = dx * travel / distance;
            dy = dy * travel / distance;
        }
        canvas.drawCircle(cx + dx, cy + dy, bubbleRadius, bubblePaint);
    }
}
