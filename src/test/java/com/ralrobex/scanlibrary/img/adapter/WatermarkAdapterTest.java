/*
 * Checks WatermarkAdapter inside a Robolectric activity: it must offer 12 rows, and binding the
 * last row (position 11) must put the two-line text into its LeanTextView. Drawing that view must
 * rotate the canvas by 45 degrees in total.
 */
package com.ralrobex.scanlibrary.img.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.FrameLayout;

import com.ralrobex.scanlibrary.ViewIds;
import com.ralrobex.scanlibrary.img.LeanTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WatermarkAdapterTest {

    @Test
    public void twelveRowsOfTheTextDrawnTiltedBy45Degrees() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WatermarkAdapter adapter = new WatermarkAdapter(activity);
        assertEquals(12, adapter.getItemCount());
        WatermarkAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 11);
        LeanTextView text = holder.itemView.findViewById(ViewIds.lean_text);
        assertEquals("导出到SK卡或删除图片\n下方操作", text.getText().toString());

        float[] rotation = new float[1];
        // The anonymous Canvas adds each rotate() amount into rotation[0] before passing the call
        // on, so the final check sees the sum of every rotation the view applies, not just the
        // last one.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888)) {
            @Override
            public void rotate(float degrees) {
                rotation[0] += degrees;
                super.rotate(degrees);
            }
        };
        // The view is laid out at 200x120, the same size as the bitmap, so draw() has real bounds
        // to paint into.
        text.layout(0, 0, 200, 120);
        text.draw(canvas);
        assertEquals(45f, rotation[0], 0f);
    }
}
