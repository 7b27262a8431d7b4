/*
 * The pick button first asks for storage permission through PermissionUtils, and only a grant
 * opens the system picker under PICK_PICTURE. The picked result is decoded into sourceImage, the
 * loading dialog is shown, and a PictureColorizer task is started with this activity passed as
 * both of its arguments. The static encodeImage and decodeImage helpers turn a Bitmap into Base64
 * JPEG text and Base64 text back into a Bitmap.
 */
package com.tools.box.tools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.box.LayoutIds;
import com.tools.box.ViewIds;
import com.tools.box.utils.ActivityUtils;
import com.tools.box.utils.PermissionUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Colourises a picked photo: PictureColorizer posts it to Baidu's colourize endpoint and shows the
 * picture that comes back in the card.
 */
public class PictureColoringActivity extends AppCompatActivity {
    /**
     * onActivityResult checks this request code to tell the picker's answer apart from any other
     * result.
     */
    static final int PICK_PICTURE = 1;

    String encodedImage;
    Bitmap sourceImage;
    ViewGroup root;
    View card1;
    ImageView imageview1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_picture_coloring);
        root = findViewById(ViewIds.root);
        card1 = findViewById(ViewIds.card);
        imageview1 = findViewById(ViewIds.imageView);
        findViewById(ViewIds.button1).setOnClickListener(v -> PermissionUtils.INSTANCE.requestStorage(this,
                new PermissionUtils.StoragePermission.Callback() {
                    // The picker is opened only after the permission is granted, so a denial never
                    // reaches onActivityResult.
                    @Override
                    public void onStoragePermissionGranted() {
                        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PICTURE);
                    }

                    // A denial does nothing: the picker stays closed and no message is shown.
                    @Override
                    public void onStoragePermissionDenied() {
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request or a result without an Intent ends here, before any
        // loading dialog appears.
        if (requestCode != PICK_PICTURE || resultCode != RESULT_OK || data == null) {
            return;
        }
        // try-with-resources closes the stream. An IOException returns before showLoading, so no
        // dialog is left open by a failed read.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            sourceImage = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return;
        }
        // The dialog is not dismissed in this class, so it stays up while the PictureColorizer
        // task runs.
        ActivityUtils.showLoading(this);
        new PictureColorizer(this, this).execute();
    }

    /** The picture as a JPEG in Base64, the form Baidu's image endpoints take. */
    static String encodeImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 95 of 100. NO_WRAP on the next line keeps the Base64 text on one line.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    static Bitmap decodeImage(String base64) {
        // decodeByteArray returns null when the decoded bytes hold no picture it can read.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
