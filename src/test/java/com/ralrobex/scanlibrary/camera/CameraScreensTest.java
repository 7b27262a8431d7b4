/*
 * Robolectric tests for the camera capture screen and the recognition details screen. They run
 * with native graphics so bitmaps really encode, decode and keep their pixel values. waitFor polls
 * a condition while draining the main looper, which lets work posted from background threads
 * finish. addCamera registers fake camera2 devices so a preview can bind, and picture writes a
 * solid-colour image file. The tests drive private state through reflection: they read and write
 * fields such as mCameraInfo and discernToken and call submitRecognition directly. The recognition
 * tests call LocalServices.start first.
 */
package com.ralrobex.scanlibrary.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.*;
import android.util.Size;
import android.view.*;
import android.widget.*;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;

import com.blankj.utilcode.util.PathUtils;
import com.ralrobex.scanlibrary.R;
import com.ralrobex.scanlibrary.bean.DiscernInfoBean;
import com.ralrobex.scanlibrary.camera.util.ImageCompressUtil;
import com.ralrobex.scanlibrary.dialog.PicShowDialog;
import com.tools.box.image.util.ImageFileUtils;

import java.io.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraScreensTest {
    /**
     * Camera first, then storage. The denial test answers in this order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 1500 passes of a 10 ms sleep, about 15 seconds in all. Each pass runs whatever
        // the main looper has queued, and the final assert fails the test if the condition never
        // became true.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Each fake camera gets a lens direction, a LIMITED hardware level, 90° sensor orientation, a
     * 320×240 active array and 4× maximum digital zoom. It is then registered under id with the
     * shadow camera manager.
     */
    private static void addCamera(String id, int facing) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics camera = Shadow.extract(characteristics);
        camera.set(CameraCharacteristics.LENS_FACING, facing);
        camera.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        camera.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        camera.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 320, 240));
        camera.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
        Size size = new Size(320, 240);
        // The same 320×240 size is offered for the default output, for YUV and for the blob
        // format, so every stream has exactly one size to choose.
        camera.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(size).addOutputSize(ImageFormat.YUV_420_888, size).addOutputSize(0x21 /* HAL BLOB: JPEG */, size).build());
        shadowOf((CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE)).addCamera(id, characteristics);
    }

    /**
     * Writes a 64×48 bitmap of one colour as PNG whatever the file's extension, so "a.jpg" below
     * holds PNG bytes. Quality 100 has no effect on lossless PNG. The method returns the same
     * File.
     */
    private static File picture(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void asksOnceThenALaterLaunchWithoutPermissionToastsAndCloses() throws Exception {
        // Storage is marked mounted before the external pictures directory is looked up.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(PathUtils.getExternalAppPicturesPath());
        File older = picture(new File(dir, "b.png"), 0);
        File newer = picture(new File(dir, "a.jpg"), 0);
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);
        Files.writeString(new File(dir, "c.txt").toPath(), "not a picture");
        // Paths come back oldest first by modification time, and the .txt file is left out. b.png
        // at 1,000,000 ms comes before a.jpg at 2,000,000 ms, although its name sorts later.
        assertEquals(Arrays.asList(older.getPath(), newer.getPath()), ImageFileUtils.getImagePaths(dir.getPath()));

        NewMtCameraMaginActivity first = Robolectric.buildActivity(NewMtCameraMaginActivity.class).setup().get();
        // Nothing is granted, so the first launch asks, with the camera permission first in the
        // request.
        assertEquals(Manifest.permission.CAMERA, shadowOf(first).getLastRequestedPermission().requestedPermissions[0]);
        first.findViewById(R.id.photo_view_button).performClick();
        // The photo-view button still opens PhotoViewActivity while the request is unanswered.
        assertEquals(PhotoViewActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // Request code 10 with both entries -1 (PackageManager.PERMISSION_DENIED) makes the
        // activity finish.
        first.onRequestPermissionsResult(10, PERMISSIONS, new int[]{-1, -1});
        assertTrue(first.isFinishing());
        // A second launch, still without permissions, shows the refusal toast and finishes.
        NewMtCameraMaginActivity later = Robolectric.buildActivity(NewMtCameraMaginActivity.class).setup().get();
        assertEquals("没有相机授权与本地存储权限授权，无法使用！", ShadowToast.getTextOfLatestToast());
        assertTrue(later.isFinishing());
    }

    @Test
    public void previewBindsAndTheControlsDriveTheCamera() throws Exception {
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK);
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT);
        // Both permissions are granted up front. mCameraControl becomes non-null only later, so
        // the test waits for it before touching the controls.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        NewMtCameraMaginActivity activity = Robolectric.buildActivity(NewMtCameraMaginActivity.class).setup().get();
        waitFor(() -> ReflectionHelpers.getField(activity, "mCameraControl") != null);
        CameraInfo back = ReflectionHelpers.getField(activity, "mCameraInfo");

        ((SeekBar) activity.findViewById(R.id.linear_zoom)).setProgress(50);
        // Seek bar progress 50 is expected to set linear zoom 0.5 on the bound back camera, within
        // 0.001.
        assertEquals(0.5f, back.getZoomState().getValue().getLinearZoom(), 1e-3f);
        ((SeekBar) activity.findViewById(R.id.light_zoom)).setProgress(255);
        // Brightness progress 255 is expected to give a window brightness of 1.0.
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 1e-3f);

        ImageButton flash = activity.findViewById(R.id.flash_switch_button);
        // Three clicks must show the open, auto and stop icons in that order. Each is checked by
        // the resource its drawable was created from.
        for (int icon : new int[]{R.drawable.open_flash, R.drawable.auto_flash, R.drawable.stop_flash}) {
            flash.performClick();
            assertEquals(icon, shadowOf(flash.getDrawable()).getCreatedFromResId());
        }

        activity.findViewById(R.id.camera_switch_button).performClick();
        // Switching replaces mCameraInfo asynchronously. The wait ends when the new value reports
        // the front lens, which is camera "1".
        waitFor(() -> ((CameraInfo) ReflectionHelpers.getField(activity, "mCameraInfo")).getLensFacing() == CameraSelector.LENS_FACING_FRONT);

        View preview = activity.findViewById(R.id.viewFinder);
        long now = SystemClock.uptimeMillis();
        // A tap at (120, 200): down, then up 50 ms later, followed by 400 ms of main-looper time
        // for the focus indicator to appear.
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 120, 200, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 120, 200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        View focus = activity.findViewById(R.id.focus_view);
        assertEquals(View.VISIBLE, focus.getVisibility());
        // The focus view is centred on the tap's x. With a width of 80, its left edge is 120 − 40
        // = 80, within half a pixel.
        assertEquals(120 - focus.getLayoutParams().width / 2f, focus.getX(), 0.5f);
    }

    @Test
    public void aCompressedPhotoIsRecognisedAndTheDetailsListTheLabels() throws Exception {
        standin.LocalServices.start();
        // With type 15, the test waits until discernToken is set before submitting anything.
        NewMtCameraMaginActivity activity = Robolectric.buildActivity(NewMtCameraMaginActivity.class,
                new Intent().putExtra("viewFromType", 15)).setup().get();
        waitFor(() -> ReflectionHelpers.getField(activity, "discernToken") != null);
        File cache = RuntimeEnvironment.getApplication().getCacheDir();

        File note = new File(cache, "note.jpg");
        Files.writeString(note.toPath(), "plain text");
        // A text file with a .jpg name must produce the "image format error" toast and leave the
        // loading dialog hidden.
        ReflectionHelpers.callInstanceMethod(activity, "submitRecognition", ClassParameter.from(String.class, note.getPath()));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("image format error", ShadowToast.getTextOfLatestToast());
        assertFalse(((Dialog) ReflectionHelpers.getField(activity, "loadingDialog")).isShowing());

        String compressed = ImageCompressUtil.compressQuality(picture(new File(cache, "photo.png"), 0xFF1E88E5).getPath());
        // Compression writes a JPEG beside the source, named with a _compress suffix: photo.png
        // becomes photo_compress.jpg.
        assertEquals(new File(cache, "photo_compress.jpg").getPath(), compressed);
        ReflectionHelpers.callInstanceMethod(activity, "submitRecognition", ClassParameter.from(String.class, compressed));
        // A successful recognition opens the details screen and finishes this activity. The intent
        // carries the compressed path as imageUrl.
        waitFor(activity::isFinishing);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(compressed, details.getStringExtra("imageUrl"));
        // The captured intent is replayed into a real details screen, whose text must start with
        // the expected label line.
        BodyScanDetailsActivity screen = Robolectric.buildActivity(BodyScanDetailsActivity.class, details).setup().get();
        assertTrue(text(screen, R.id.resultTextView).startsWith("识别标签：颜色\n"));
    }

    @Test
    public void aPhotoOfTheDefaultTypeBeforeTheTokenArrivesOnlyToasts() {
        // With the default type and no token, submitting only shows the error toast. The text is
        // read from the toast's own message view, and the loading dialog must not stay up.
        NewMtCameraMaginActivity activity = Robolectric.buildActivity(NewMtCameraMaginActivity.class).setup().get();
        ReflectionHelpers.setField(activity, "discernToken", null);
        ReflectionHelpers.callInstanceMethod(activity, "submitRecognition", ClassParameter.from(String.class, "/sdcard/DCIM/Camera/1.png"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("识别异常，请稍后重试。", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        assertFalse(((Dialog) ReflectionHelpers.getField(activity, "loadingDialog")).isShowing());
    }

    @Test
    public void meituTypesShowTheProcessedPicture() throws Exception {
        standin.LocalServices.start();
        NewMtCameraMaginActivity activity = Robolectric.buildActivity(NewMtCameraMaginActivity.class,
                new Intent().putExtra("viewFromType", 3)).setup().get();
        File photo = picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png"), 0xFFE53935);
        ReflectionHelpers.callInstanceMethod(activity, "submitRecognition", ClassParameter.from(String.class, photo.getPath()));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PicShowDialog);
        ImageView processed = ShadowDialog.getLatestDialog().findViewById(R.id.pic_processed);
        // Alpha is masked off. The pixel at (3, 3) of the processed red picture must equal
        // 0x1AC6CA.
        assertEquals(0x1AC6CA, ((BitmapDrawable) processed.getDrawable()).getBitmap().getPixel(3, 3) & 0xFFFFFF);
    }

    @Test
    public void detailsSkipItemsWithoutALabelAndSayWhenNothingIsLeftAndCloseFinishes() {
        // An item with an empty label is skipped. Each kept item adds a label line, an object line
        // and a blank line.
        DiscernInfoBean unlabelled = new DiscernInfoBean("", "无标签");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyScanDetailsActivity.class)
                .putExtra("scanInfo", new ArrayList<>(Arrays.asList(unlabelled, new DiscernInfoBean("植物", "玫瑰"))));
        BodyScanDetailsActivity screen = Robolectric.buildActivity(BodyScanDetailsActivity.class, intent).setup().get();
        assertEquals("识别标签：植物\n识别物体：玫瑰\n\n", text(screen, R.id.resultTextView));
        screen.findViewById(R.id.closeButton).performClick();
        assertTrue(screen.isFinishing());
        // The same intent is reused with only the unlabelled item, which leaves nothing to list,
        // so the placeholder text shows.
        intent.putExtra("scanInfo", new ArrayList<>(Arrays.asList(unlabelled)));
        screen = Robolectric.buildActivity(BodyScanDetailsActivity.class, intent).setup().get();
        assertEquals("暂无识别到相关标签与物体信息", text(screen, R.id.resultTextView));
    }
}
