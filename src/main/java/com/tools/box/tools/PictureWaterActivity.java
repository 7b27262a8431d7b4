/*
 * Picking asks for storage permission with a PictureWaterPermissionCallback, and the picture
 * returned under request code 101 is decoded into picture and shown. The save button is enabled
 * only when decoding gave a bitmap. Saving draws textInput's current text on a mutable copy, shows
 * that copy in place of the original and writes it as PNG through ActivityUtils.saveBitmap. The
 * picture field is never drawn on, so each save starts from the unmarked picture.
 */
package com.tools.box.tools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tools.box.R;
import com.tools.box.utils.ActivityUtils;
import com.tools.box.utils.PermissionUtils;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Draws the typed text on a picked picture, near its bottom left corner, and saves the result. */
public class PictureWaterActivity extends AppCompatActivity {
    Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    private Bitmap picture;
    private ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_water);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        image = findViewById(R.id.image);
        EditText textInput = findViewById(R.id.textInput);
        findViewById(R.id.pickButton).setOnClickListener(v -> PermissionUtils.INSTANCE.requestStorage(this, new PictureWaterPermissionCallback(this)));
        findViewById(R.id.saveButton).setOnClickListener(v -> {
            // A Canvas can only draw on a mutable bitmap, so the text goes on a mutable ARGB_8888
            // copy and picture stays unmarked.
            Bitmap marked = picture.copy(Bitmap.Config.ARGB_8888, true);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xCCFFFFFF);
            paint.setShadowLayer(2, 1, 1, 0x99000000);
            // The text size scales with the picture: a picture 1200 pixels wide gets 100-pixel
            // text.
            paint.setTextSize(marked.getWidth() / 12f);
            // x is half the text size from the left, and the baseline sits half the text size
            // above the bottom. With 100-pixel text that is x=50 and y=height-50.
            new Canvas(marked).drawText(textInput.getText().toString(), paint.getTextSize() / 2, marked.getHeight() - paint.getTextSize() / 2, paint);
            image.setImageBitmap(marked);
            // The .png ending makes saveBitmap write PNG. The name holds only hours, minutes and
            // seconds, so a second save within the same second writes to the same file.
            String path = ActivityUtils.saveBitmap(this, marked, "/工具箱/图片水印/",
                    "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
            // saveBitmap returns null on failure, which shows 保存失败 instead of a path.
            Toast.makeText(this, path == null ? "保存失败" : getString(R.string.已保存到) + path, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 101 || resultCode != RESULT_OK) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            picture = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        image.setImageBitmap(picture);
        // decodeStream returns null for a file it cannot read as a picture, which keeps saving
        // disabled.
        findViewById(R.id.saveButton).setEnabled(picture != null);
    }
}
