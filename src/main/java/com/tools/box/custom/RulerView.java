/*
 * Tick spacing comes from the display's xdpi or ydpi, which give pixels per physical inch, not
 * from density, which only scales dp. onDraw takes the longer side as the ruler's axis, draws
 * ticks from the top or left edge and labels each whole unit; setUnitType stores the unit and
 * triggers a redraw.
 */
package com.tools.box.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * A ruler drawn to real size along the long edge of the view, from the display's physical
 * density. Unit type 1 marks centimetres with millimetre ticks; any other unit type marks inches
 * with eighth-inch ticks.
 */
public class RulerView extends View {

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int unitType;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        tickPaint.setColor(Color.BLACK);
        tickPaint.setStrokeWidth(density);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(14 * density);
    }

    /** 1 for centimetres, anything else for inches. */
    public void setUnitType(int unitType) {
        this.unitType = unitType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        boolean vertical = getHeight() >= getWidth();
        // Pixels per inch along the edge the ticks run on.
        float dpi = vertical ? metrics.ydpi : metrics.xdpi;
        float length = vertical ? getHeight() : getWidth();
        float depth = vertical ? getWidth() : getHeight();

        int ticksPerUnit;
        float step;
        if (unitType == 1) {
            ticksPerUnit = 10;
            // 25.4 millimetres make an inch, so at 420 dpi one millimetre step is about 16.5
            // pixels.
            step = dpi / 25.4f;
        } else {
            ticksPerUnit = 8;
            step = dpi / 8f;
        }
        // The long tick is a third of the view's depth but at most a quarter inch; half-unit ticks
        // are 70% of it and the rest 40%.
        float longTick = Math.min(depth / 3f, dpi / 4f);
        float textGap = longTick + textPaint.getTextSize() / 2f;

        // Each position is i * step rather than a running sum, so float error does not build up;
        // the loop ends at the last tick inside the length.
        for (int i = 0; i * step <= length; i++) {
            float position = i * step;
            float tick;
            if (i % ticksPerUnit == 0) {
                tick = longTick;
            } else if (i % (ticksPerUnit / 2) == 0) {
                tick = longTick * 0.7f;
            } else {
                tick = longTick * 0.4f;
            }
            if (vertical) {
                canvas.drawLine(0, position, tick, position, tickPaint);
            } else {
                canvas.drawLine(position, 0, position, tick, tickPaint);
            }
            if (i % ticksPerUnit == 0) {
                String label = String.valueOf(i / ticksPerUnit);
                float textWidth = textPaint.measureText(label);
                if (vertical) {
                    // The baseline is centred on the tick but never less than one text height, so
                    // the 0 label at the top edge is not cut off.
                    canvas.drawText(label, textGap, Math.max(position + textPaint.getTextSize() / 2f, textPaint.getTextSize()), textPaint);
                } else {
                    // Centres the label on its tick, clamped at 0 so the first label starts at the
                    // left edge.
                    canvas.drawText(label, Math.max(position - textWidth / 2f, 0), textGap + textPaint.getTextSize(), textPaint);
                }
            }
        }
    }
}
