/*
 * Checks the QR activity in both directions under native graphics. Typed text must render to a
 * bitmap that ZXing decodes back to the same text. A picked picture holding a QR code must be read
 * into the result text once storage permission is granted. The activity is built in a field
 * initializer, so each test gets a fresh one because JUnit creates a new instance per test method.
 */
package com.tools.box.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tools.box.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeActivityTest {

    private final QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class).setup().get();

    @Test
    public void emptyTextIsAnErrorAndTypedTextBecomesAQrCode() throws Exception {
        EditText input = activity.findViewById(R.id.qrInput);
        // Generating with empty input sets an error on the input field.
        activity.findViewById(R.id.generateButton).performClick();
        assertEquals("请输入内容", input.getError().toString());
        input.setText("百宝箱 https://example.com");
        activity.findViewById(R.id.generateButton).performClick();
        Bitmap image = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.qrImage)).getDrawable()).getBitmap();
        // The displayed bitmap's ARGB pixels feed ZXing's luminance source and hybrid binarizer,
        // so the decode checks exactly what is shown, non-ASCII characters included.
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        BinaryBitmap read = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
        assertEquals("百宝箱 https://example.com", new MultiFormatReader().decode(read).getText());
    }

    @Test
    public void storageDeniedToastsThenGrantedPicksAndReadsTheQrPicture() throws Exception {
        activity.findViewById(R.id.pickButton).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Both permissions answered as denied (-1, PERMISSION_DENIED) show the toast. A pick is
        // still started with the permission request's code, as the next assertion records.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        assertEquals("请您检查您的存储权限", ShadowToast.getTextOfLatestToast());
        assertEquals(asked.requestCode, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        activity.findViewById(R.id.pickButton).performClick();
        asked = shadowOf(activity).getLastRequestedPermission();
        // Both answered as granted (0, PERMISSION_GRANTED) start an ACTION_PICK with request code
        // 101.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A 300 by 300 QR code is drawn pixel by pixel, black where the matrix bit is set. Index i
        // maps to x = i % 300 and y = i / 300, so i = 301 is pixel (1, 1).
        BitMatrix matrix = new QRCodeWriter().encode("picked text 42", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 300 * 300; i++) {
            picture.setPixel(i % 300, i / 300, matrix.get(i % 300, i / 300) ? 0xFF000000 : 0xFFFFFFFF);
        }
        // Saved as a PNG in the cache directory and returned as a file URI, so the activity loads
        // and decodes the picture from that file.
        File file = new File(activity.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals("picked text 42", ((TextView) activity.findViewById(R.id.resultText)).getText().toString());
    }
}
