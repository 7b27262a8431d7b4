/*
 * The screen has two separate paths. Generating encodes qrInput's text with QRCodeWriter into a
 * BitMatrix and paints it pixel by pixel into a Bitmap for qrImage. Picking asks for storage
 * permission with a QrCodePermissionCallback. The picture returned under request code 101 is
 * turned into a luminance source and handed to MultiFormatReader, and the decoded text goes into
 * resultText.
 */
package com.tools.box.tools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tools.box.R;
import com.tools.box.utils.PermissionUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

/**
 * Makes a QR code from typed text, and reads the text of a QR code in a picked picture.
 */
public class QRCodeActivity extends AppCompatActivity {
    /**
     * ACTION_PICK on the external images collection returns a MediaStore image URI.
     */
    Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    private EditText input;
    private ImageView qrImage;
    private TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        input = findViewById(R.id.qrInput);
        qrImage = findViewById(R.id.qrImage);
        resultText = findViewById(R.id.resultText);
        findViewById(R.id.generateButton).setOnClickListener(v -> generate());
        findViewById(R.id.pickButton).setOnClickListener(v -> PermissionUtils.INSTANCE.requestStorage(this, new QrCodePermissionCallback(this)));
    }

    private void generate() {
        String text = input.getText().toString();
        // Empty text is refused before encoding, with an error shown on the field.
        if (text.isEmpty()) {
            input.setError("请输入内容");
            return;
        }
        try {
            // The size asks for at least 600 by 600, and the returned matrix's own width and
            // height are read below. The UTF-8 hint lets non-ASCII text such as Chinese be
            // encoded.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 600, 600,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row at index y*width+x, so in a 600-wide matrix
                    // cell (10, 2) lands at 1210. Set cells are black and the rest white.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            qrImage.setImageBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
        } catch (WriterException e) {
            // A WriterException, such as text too long for a QR code, shows its message on the
            // input field.
            input.setError(e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 101 || resultCode != RESULT_OK) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            // getPixels fills ARGB ints row by row with a stride equal to the width, the layout
            // RGBLuminanceSource takes.
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // HybridBinarizer thresholds the luminance by local blocks, which copes with uneven
            // lighting in photos.
            BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            // Without hints, MultiFormatReader tries every format it supports, so the text of a
            // barcode is shown as well as that of a QR code.
            resultText.setText(new MultiFormatReader().decode(image).getText());
        } catch (IOException | ReaderException e) {
            // A failed read and every ReaderException, including no code found, end in this same
            // message.
            resultText.setText("未识别到二维码");
        }
    }
}
