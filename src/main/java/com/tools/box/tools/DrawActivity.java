/*
 * Finger drawing screen. BoardView appends touch points to a single Path and redraws after each
 * point. The clear button resets that Path. Every stroke shares one round-capped black paint.
 */
package com.tools.box.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tools.box.R;
import com.tools.box.base.BaseActivity;

/**
 * 简易画板: draw with a finger; the button clears the board.
 */
public final class DrawActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);
        BoardView board = findViewById(R.id.drawView);
        // Calls clear on the board, which empties the path and redraws it blank.
        findViewById(R.id.btnClear).setOnClickListener(v -> board.clear());
    }

    public static final class BoardView extends View {
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public BoardView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // A 6 dp stroke converted to pixels; on a density-3 screen it is 18 px wide.
            paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        }

        void clear() {
            path.reset();
            invalidate();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // moveTo starts a new subpath, so a new stroke is not joined to the last one
                    // by a straight line.
                    path.moveTo(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    path.lineTo(event.getX(), event.getY());
                    break;
                // Other actions, such as lifting the finger, skip the redraw but still return
                // true.
                default:
                    return true;
            }
            // Redraws after every added point so the line tracks the finger.
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The whole path is drawn each time, so drawing cost grows with every stroke until the
            // board is cleared.
            canvas.drawPath(path, paint);
        }
    }
}
