/*
 * Robolectric tests that drive each tool screen through its views and check what it shows: the
 * search list and its filter, the compass heading from fake sensor events, the vibration length,
 * the colour under a tap, JPEG compression, watermarking and base64 data URLs. The picture tests
 * share pick(), which writes a two-coloured PNG to a temp file and hands it to the screen as the
 * result of its pick request. Graphics run in native mode so Bitmap pixels are real; only the
 * compression test switches to legacy mode.
 */
package com.tools.box.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Base64;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.tools.box.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolScreensTest {

    // A PNG whose left half is one colour and right half another, picked through the screen's button.
    private static File pick(Activity activity, int w, int h, int left, int right) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // One loop walks all w*h pixels: x % w is the column and x / w the row. For example, with
        // w = 100, index 150 is (50, 1), and 50 < 50 is false, so it takes the right colour;
        // columns 0 to 49 take the left one.
        for (int x = 0; x < w * h; x++) {
            bitmap.setPixel(x % w, x / w, x % w < w / 2 ? left : right);
        }
        File file = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.pickButton).performClick();
        // The click must have started an activity for result with request code 101, or the next
        // line's receiveResult has no request to answer.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, request.requestCode);
        // Delivers RESULT_OK with the file's URI to the activity, as a picker app would, so the
        // screen loads the file before pick() returns.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Returned so a caller can compare the screen's output with the exact bytes written.
        return file;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void searchShowsNineToolsFiltersByNameAndOpensOne() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Before any filtering the list holds all nine tools.
        assertEquals(9, activity.rv.getAdapter().getItemCount());
        activity.edittext1.setText("图片");
        // Polls up to 500 times, 10 ms apart (about five seconds), running main-looper work until
        // the filter leaves three items. The extra second then lets the RecyclerView lay out its
        // rows, so the next line can find a view holder at position 1.
        for (int i = 0; i < 500 && activity.rv.getAdapter().getItemCount() != 3; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView button = activity.rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.button1);
        // Of the three items left by the filter, the one at position 1 must be the colour picker,
        // and clicking it must start that activity.
        assertEquals("图片取色", button.getText().toString());
        button.performClick();
        assertEquals(ColorPickerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void compassShowsHeadingFromSensors() {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetometer);
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        // Gravity along +z alone means the phone lies flat, face up.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.81f}).build());
        // Lying flat with north to the phone's left: its top points east.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{-30, 0, -40}).build());
        // Facing the phone's top means facing east, so the heading reads 90°. The needle turns the
        // other way, to -90, so it keeps pointing north.
        assertEquals("90°", text(activity, R.id.degreeText));
        assertEquals(-90f, activity.findViewById(R.id.needle).getRotation(), 0.01f);
    }

    @Test
    public void vibratorButtonVibrates() {
        VibratorActivity activity = Robolectric.buildActivity(VibratorActivity.class).setup().get();
        activity.findViewById(R.id.vibrateButton).performClick();
        // A single click must ask the vibrator for 500 ms.
        assertEquals(500, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void colourPickerShowsThePixelUnderTheTap() throws Exception {
        // visible() lays the views out, so the ImageView has a real width and height for computing
        // tap positions.
        ColorPickerActivity activity = Robolectric.buildActivity(ColorPickerActivity.class).setup().visible().get();
        pick(activity, 100, 100, Color.RED, Color.BLUE);
        // Runs the work queued on the main thread after the result, before the view is measured
        // for the taps.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView image = activity.findViewById(R.id.image);
        // A tap 75% of the way across lands in the right, blue half of the picture, and one at 25%
        // lands in the red half. The colour is shown as uppercase #RRGGBB.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, image.getWidth() * 0.75f, image.getHeight() / 2f, 0));
        assertEquals("#0000FF", text(activity, R.id.colorText));
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, image.getWidth() * 0.25f, image.getHeight() / 2f, 0));
        assertEquals("#FF0000", text(activity, R.id.colorText));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void compressionShowsSizesAndSavesTheJpeg() throws Exception {
        PictureCompressActivity activity = Robolectric.buildActivity(PictureCompressActivity.class).setup().get();
        pick(activity, 300, 300, Color.RED, Color.GREEN);
        // The result text has three lines: the size before, the size after, and the saved path
        // after its prefix.
        String[] lines = text(activity, R.id.resultText).split("\n");
        File saved = new File(lines[2].substring("已保存到：".length()));
        assertTrue(lines[0].startsWith("压缩前：") && saved.getPath().contains("工具箱/图片压缩"));
        // The size after is the saved file's length in whole KB, rounded down: a 5000-byte file
        // shows as "压缩后：4KB".
        assertEquals("压缩后：" + saved.length() / 1024 + "KB", lines[1]);
        byte[] jpeg = Files.readAllBytes(saved.toPath());
        // A JPEG starts with the bytes FF D8.
        assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | (jpeg[1] & 0xFF));
    }

    @Test
    public void watermarkDrawsTheTextAndSaves() throws Exception {
        PictureWaterActivity activity = Robolectric.buildActivity(PictureWaterActivity.class).setup().get();
        // The picture is all black, so any pixel that is not black after saving must come from the
        // drawn watermark text.
        pick(activity, 240, 120, Color.BLACK, Color.BLACK);
        ((TextView) activity.findViewById(R.id.textInput)).setText("百宝箱");
        activity.findViewById(R.id.saveButton).performClick();
        Bitmap marked = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image)).getDrawable()).getBitmap();
        int lit = 0;
        for (int x = 0; x < 240 * 120; x++) {
            lit += marked.getPixel(x % 240, x / 240) != Color.BLACK ? 1 : 0;
        }
        assertTrue(lit > 20);
        String toast = ShadowToast.getTextOfLatestToast();
        // substring(5) removes the five characters of "已保存到："; the rest must name a file that is
        // not empty.
        assertTrue(toast, toast.startsWith("已保存到：") && new File(toast.substring(5)).length() > 0);
    }

    @Test
    public void pictureBecomesADataUrlThatCopies() throws Exception {
        PictureUrlActivity activity = Robolectric.buildActivity(PictureUrlActivity.class).setup().get();
        File file = pick(activity, 4, 4, Color.RED, Color.BLUE);
        String url = text(activity, R.id.urlText);
        assertTrue(url.startsWith("data:image/png;base64,"));
        // 22 is the length of "data:image/png;base64,". The decoded bytes must equal the file byte
        // for byte, so the screen has to encode the picked file as it is, not re-encode the
        // picture.
        assertArrayEquals(Files.readAllBytes(file.toPath()), Base64.decode(url.substring(22), Base64.DEFAULT));
        activity.findViewById(R.id.copyButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button must put exactly the shown URL on the clipboard.
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
