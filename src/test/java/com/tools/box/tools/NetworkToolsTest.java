/*
 * Tests the network-backed tools under Robolectric with native graphics: phone attribution,
 * extracting pictures from a web page, and colourising a picked picture. LocalServices is started
 * before every test, and the hosts requested here are expected to answer from it. A looper-pumping
 * await waits for the asynchronous results, and latestNotice picks out the result alert while
 * skipping progress dialogs. The busy flag from ActivityUtils must be set as soon as each request
 * starts and cleared once its result or error is shown.
 */
package com.tools.box.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.tools.box.ViewIds;
import com.tools.box.utils.ActivityUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.LocalServices;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetworkToolsTest {

    /** The device's media scanner, which reports each file back off the main thread. */
    @Implements(MediaScannerConnection.class)
    public static class ScannerShadow {
        /**
         * Calls the callback once per path, synchronously on the calling thread, with a file URI
         * for that path; the context and MIME types are not used.
         */
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                callback.onScanCompleted(path, Uri.fromFile(new File(path)));
            }
        }
    }

    @Before
    public void startServers() {
        // Runs before each test, ahead of any activity being built.
        LocalServices.start();
    }

    /**
     * Each round advances the main looper by 50 ms, so tasks posted with a short delay run as well
     * as immediate ones.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    private static AlertDialog latestNotice() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Progress dialogs and dismissed or absent dialogs count as no notice, so waiting on this
        // ignores the loading indicator and any notice already closed.
        return dialog instanceof ProgressDialog || dialog == null || !dialog.isShowing() ? null : dialog;
    }

    @Test
    public void phoneAttributionShowsTheAnswerAndCopiesIt() throws Exception {
        PhoneAttributionActivity activity = Robolectric.buildActivity(PhoneAttributionActivity.class).setup().get();
        // With empty input the error is set and the result card stays hidden.
        activity.fab.performClick();
        assertEquals("请输入手机号", activity.textInputLayout.getError().toString());
        assertEquals(View.GONE, activity.card.getVisibility());

        activity.textInputEditText.setText("13800138000");
        activity.fab.performClick();
        // The answer arrives asynchronously and must mention both the typed number and the region.
        await(() -> activity.card.getVisibility() == View.VISIBLE);
        String answer = activity.textView.getText().toString();
        assertTrue(answer, answer.contains("13800138000") && answer.contains("北京"));

        activity.copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(answer, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已成功将内容复制到剪切板", shadowOf(latestNotice()).getMessage().toString());
    }

    @Test
    @Config(shadows = ScannerShadow.class)
    public void webPicturesFillTheGridAndTheTappedOneIsSaved() throws Exception {
        WebPictureActivity activity = Robolectric.buildActivity(WebPictureActivity.class).setup().get();
        // An empty address sets the error without starting a request.
        activity.fab.performClick();
        assertEquals("请输入网址", activity.textInputLayout.getError().toString());

        // A missing page yields a failure notice naming the HTTP status and URL. It is dismissed
        // so that the next await sees only a newly shown notice.
        activity.textInputEditText.setText("http://pictures.toolbox.test/gone.html");
        activity.fab.performClick();
        await(() -> latestNotice() != null);
        assertEquals("提取失败：HTTP 404 http://pictures.toolbox.test/gone.html", shadowOf(latestNotice()).getMessage().toString());
        latestNotice().dismiss();
        // Text without a scheme fails before any request, and the failure message follows the same
        // prefix.
        activity.textInputEditText.setText("www.pictures.test");
        activity.fab.performClick();
        await(() -> latestNotice() != null);
        assertTrue(shadowOf(latestNotice()).getMessage().toString().startsWith("提取失败：Expected URL scheme"));
        latestNotice().dismiss();

        // The address sits inside surrounding text and the tool picks it out; the busy flag is
        // already set when the click returns.
        activity.textInputEditText.setText("图片都在 http://pictures.toolbox.test/ 这一页");
        activity.fab.performClick();
        assertTrue(ActivityUtils.isBusy(activity));
        // Waits until image items exist and the grid has laid out rows, then requires the busy
        // flag to be cleared.
        await(() -> !activity.imageItems.isEmpty() && activity.rv.getChildCount() > 0);
        assertFalse(ActivityUtils.isBusy(activity));
        // Every extracted image URL must point at the page's host.
        for (HashMap<String, Object> item : activity.imageItems) {
            assertTrue(item.get("img").toString().startsWith("http://pictures.toolbox.test/"));
        }

        // Tapping a card opens a preview dialog, and that dialog's button2 starts the save, again
        // marking the activity busy.
        activity.rv.getChildAt(0).findViewById(ViewIds.cardview1).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        preview.findViewById(ViewIds.button2).performClick();
        assertTrue(ActivityUtils.isBusy(activity));
        await(() -> latestNotice() != null);
        assertFalse(ActivityUtils.isBusy(activity));
        String report = shadowOf(latestNotice()).getMessage().toString();
        // The notice is the saved-to prefix followed by an absolute path, so the path starts at
        // the first slash.
        String path = report.substring(report.indexOf('/'));
        assertTrue(report, report.startsWith("已保存到") && path.contains("/工具箱/网页图片提取/Image-"));
        // The saved image file must be non-empty.
        assertTrue(path, new File(path).length() > 0);
    }

    @Test
    public void pickedPictureIsSentAndTheColouredOneShowsInTheCard() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PictureColoringActivity activity = Robolectric.buildActivity(PictureColoringActivity.class).setup().get();
        // button1 starts an ACTION_GET_CONTENT pick for a result.
        activity.findViewById(ViewIds.button1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        // A 40 by 30 solid grey PNG is registered for the content URI, so the activity reads the
        // picked picture from the content resolver.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Returning the URI starts sending the picture, and the activity is busy at once.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertTrue(ActivityUtils.isBusy(activity));

        await(() -> activity.card1.getVisibility() == View.VISIBLE);
        Bitmap shown = ((BitmapDrawable) activity.imageview1.getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        // Grey has equal channels, so red exceeding blue by more than 20 at pixel (5, 5) shows
        // that a recoloured picture came back rather than the input.
        assertTrue(Color.red(shown.getPixel(5, 5)) > Color.blue(shown.getPixel(5, 5)) + 20); // grey came back tinted
        assertFalse(ActivityUtils.isBusy(activity));

        // Puts a Base64 value into the encoded image field that the colouring request answers with
        // an image format error. onPostExecute is then called directly to exercise the failure
        // path.
        activity.encodedImage = "bm90IGEgcGljdHVyZQ==";
        // Loading is shown first so the test can check that the failure path clears it.
        ActivityUtils.showLoading(activity);
        new PictureColorizer(activity, activity).onPostExecute();
        await(() -> latestNotice() != null);
        assertEquals("上色失败：image format error", shadowOf(latestNotice()).getMessage().toString());
        assertFalse(ActivityUtils.isBusy(activity));
    }
}
