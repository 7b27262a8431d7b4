/*
 * Lets the user pick an image through the system chooser, decodes it at full size and shows it.
 * Only after a successful decode is a touch listener installed. That listener maps each touch
 * point back into bitmap pixel coordinates and shows the pixel's colour as a swatch and hex text.
 */
package com.tools.box.tools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tools.box.R;

import java.io.IOException;
import java.io.InputStream;

/** Shows a picked picture; a tap on it shows the colour of the pixel under the finger. */
public class ColorPickerActivity extends AppCompatActivity {
    private ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_picker);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        image = findViewById(R.id.image);
        // Request code 101 ties the chooser's result back to onActivityResult, and any image MIME
        // type is accepted.
        findViewById(R.id.pickButton).setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 101));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests and cancelled picks return here, leaving any earlier picture and listener
        // in place.
        if (requestCode != 101 || resultCode != RESULT_OK) {
            return;
        }
        Bitmap bitmap;
        // try-with-resources closes the stream even when decoding fails; an IOException is
        // reported as a toast.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // decodeStream returns null when the content cannot be decoded as an image.
        if (bitmap == null) {
            Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
            return;
        }
        image.setImageBitmap(bitmap);
        View swatch = findViewById(R.id.swatch);
        TextView colorText = findViewById(R.id.colorText);
        // Each successful pick replaces the listener, so touches always read from the bitmap
        // currently shown.
        image.setOnTouchListener((v, event) -> {
            // The view's image matrix maps picture pixels to view points; its inverse maps the tap back.
            Matrix inverse = new Matrix();
            // The inverse is rebuilt on every event, so it follows any later change to how the
            // image is scaled in the view.
            image.getImageMatrix().invert(inverse);
            float[] point = {event.getX(), event.getY()};
            inverse.mapPoints(point);
            int x = (int) point[0];
            int y = (int) point[1];
            // Touches on empty margins map outside the bitmap and are ignored. At 2x scale with no
            // offset, view point (50, 80) maps to pixel (25, 40).
            if (x >= 0 && y >= 0 && x < bitmap.getWidth() && y < bitmap.getHeight()) {
                int color = bitmap.getPixel(x, y);
                swatch.setBackgroundColor(color);
                // The mask drops alpha, so opaque red 0xFFFF0000 prints as #FF0000.
                colorText.setText(String.format("#%06X", color & 0xFFFFFF));
            }
            // Returning true claims the gesture, so move events keep arriving and the colour
            // follows the finger.
            return true;
        });
    }
}
