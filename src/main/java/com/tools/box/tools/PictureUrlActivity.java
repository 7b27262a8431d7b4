/*
 * The pick button requests storage permission with a PictureUrlPermissionCallback, and the picked
 * picture returns to onActivityResult under request code 101. Its bytes are read whole and checked
 * to be a picture by decoding only the bounds. They are then written into urlText as a data: URL,
 * and only then is the copy button enabled. Copying puts whatever urlText shows onto the
 * clipboard.
 */
package com.tools.box.tools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tools.box.R;
import com.tools.box.utils.PermissionUtils;

import java.io.IOException;
import java.io.InputStream;

import kotlin.io.ByteStreamsKt;

/** Shows a picked picture as a data: URL (base64) and copies it. */
public class PictureUrlActivity extends AppCompatActivity {
    Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    private TextView urlText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_url);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        urlText = findViewById(R.id.urlText);
        findViewById(R.id.pickButton).setOnClickListener(v -> PermissionUtils.INSTANCE.requestStorage(this, new PictureUrlPermissionCallback(this)));
        // The label "url" only describes the clip. The copied text is urlText's content at the
        // moment of the tap.
        findViewById(R.id.copyButton).setOnClickListener(v -> {
            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("url", urlText.getText()));
            Toast.makeText(this, R.string.复制成功, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 101 is handled.
        if (requestCode != 101 || resultCode != RESULT_OK) {
            return;
        }
        byte[] bytes;
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            // The whole file is read into memory because both the MIME check and the Base64 text
            // need all of its bytes.
            bytes = ByteStreamsKt.readBytes(in);
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Decoding only the bounds gives the picture's MIME type, or null when it is no picture.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (options.outMimeType == null) {
            Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
            return;
        }
        // For example, PNG bytes give "data:image/png;base64," followed by the encoded bytes, and
        // NO_WRAP keeps it all on one line.
        urlText.setText("data:" + options.outMimeType + ";base64," + Base64.encodeToString(bytes, Base64.NO_WRAP));
        // The button is enabled only once a data URL has been produced.
        findViewById(R.id.copyButton).setEnabled(true);
    }
}
