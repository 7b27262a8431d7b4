/*
 * The pick button asks for storage permission through PermissionUtils with a
 * PictureCompressPermissionCallback, and the picked picture comes back to onActivityResult under
 * request code 101. The picture is copied byte for byte into the cache, and ImageCompressUtil
 * writes a compressed copy of that file. The compressed copy is then copied to external storage
 * under a timestamped name, and both sizes and the saved path are shown.
 */
package com.tools.box.tools;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralrobex.scanlibrary.camera.util.ImageCompressUtil;
import com.tools.box.R;
import com.tools.box.utils.PermissionUtils;
import com.tools.box.utils.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;

/**
 * Compresses a picked picture to a lower-quality JPEG, shows its size before and after and saves the
 * compressed file under 工具箱/图片压缩.
 */
public class PictureCompressActivity extends AppCompatActivity {
    /**
     * Asks the system chooser for content of any image type.
     */
    Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    private TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_compress);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        resultText = findViewById(R.id.resultText);
        findViewById(R.id.pickButton).setOnClickListener(v -> PermissionUtils.INSTANCE.requestStorage(this, new PictureCompressPermissionCallback(this)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 101 goes on. Anything else, including a
        // cancelled pick, is ignored.
        if (requestCode != 101 || resultCode != RESULT_OK) {
            return;
        }
        // The fixed name means each pick overwrites the previous cached copy. The compressor is
        // handed this file's path, not the content URI.
        File source = new File(getCacheDir(), "compress.jpg");
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            FilesKt.writeBytes(source, ByteStreamsKt.readBytes(in));
            String compressed = ImageCompressUtil.compressQuality(source.getPath());
            // The compressed file itself is kept: encoding its bitmap again would undo the compression.
            File saved = new File(StorageUtils.getRootPath(), "工具箱/图片压缩/Image-" + System.currentTimeMillis() + ".jpg");
            // Kotlin's copyTo creates the missing parent folders itself. overwrite=true replaces a
            // file of the same name, and the millisecond timestamp in the name keeps separate
            // saves apart.
            FilesKt.copyTo(new File(compressed), saved, true, 8192);
            // Both sizes are read from files on disk, the cached original and the compressed
            // output, in KB.
            resultText.setText("压缩前：" + ImageCompressUtil.getFileSize(source.getPath()) + "KB"
                    + "\n压缩后：" + ImageCompressUtil.getFileSize(compressed) + "KB"
                    + "\n" + getString(R.string.已保存到) + saved.getPath());
        } catch (IOException e) {
            // A failed read, compression or copy shows the exception's message and leaves the
            // previous result text in place.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
