/*
 * Exercises two tools under Robolectric: the app manager and the video-to-audio extractor. For the
 * app manager, a custom package-manager shadow holds back the package listing so the test can type
 * into the search box before the list arrives. The extractor is fed tracks through Robolectric's
 * media-extractor shadow. Shared helpers pump the main looper until a condition holds, read the
 * latest alert message, lay out the list to reach its first row, and choose a numbered action from
 * that row's dialog. The app-manager test walks actions 0 to 5 in order, checking the started
 * intent, clipboard contents or saved file for each.
 */
package com.tools.box.tools;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.*;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import com.tools.box.ResString;
import com.tools.box.ViewIds;
import com.tools.box.utils.StorageUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AppManagerAndAudioTest {

    /** A package manager whose list of installed packages waits until the test lets it go. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class SlowPackages extends ShadowApplicationPackageManager {
        /**
         * Set to a fresh latch by the test before the activity is built. getInstalledPackages
         * awaits it, so the listing stays blocked until the test counts it down.
         */
        static CountDownLatch listed;

        @Override
        @Implementation
        public List<PackageInfo> getInstalledPackages(int flags) {
            try {
                // Waits at most ten seconds. The returned boolean is ignored, so after a timeout
                // the listing goes ahead anyway.
                listed.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Rewrapped unchecked because the overridden method cannot declare
                // InterruptedException.
                throw new IllegalStateException(e);
            }
            return super.getInstalledPackages(flags);
        }
    }

    /**
     * Polls up to 500 rounds, sleeping 10 ms and running pending main-looper tasks each round,
     * which gives background work about five seconds to post its result. The final assertTrue
     * fails the test if the condition never became true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns an empty string when no alert dialog has been shown yet, so callers can compare or
     * call endsWith without a null check.
     */
    private static String message() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? "" : shadowOf(dialog).getMessage().toString();
    }

    /**
     * Measures and lays out the list at a fixed 1080 by 1920 pixels before reading child 0, so the
     * row views exist and reflect the current filter.
     */
    private static View firstRow(AppActivity activity) {
        activity.rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.rv.layout(0, 0, 1080, 1920);
        return activity.rv.getChildAt(0);
    }

    /**
     * Opens the first row's action dialog through its card, checks the given index in the choice
     * list, confirms with the positive button and idles the looper. It then pops the next started
     * intent, so each call sees only the intent its own action started; callers ignore the result
     * for the copy and save actions.
     */
    private static Intent choose(AppActivity activity, int action) {
        firstRow(activity).findViewById(ViewIds.cardview1).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().setItemChecked(action, true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    @Config(shadows = SlowPackages.class)
    public void appManagerListsFiltersAndRunsEachRowAction() throws Exception {
        // A new latch per test; until countDown below, the activity's package listing cannot
        // finish.
        SlowPackages.listed = new CountDownLatch(1);
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getFilesDir(), "notes.apk");
        // Known bytes are written so the save action (index 3) can be compared byte for byte
        // against the copy it makes.
        Files.write(apk.toPath(), "APK-BYTES".getBytes());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.notes";
        info.versionName = "1.2";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "Demo Notes";
        info.applicationInfo.sourceDir = apk.getPath();
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.installPackage(info);
        // Registering a MAIN/LAUNCHER activity gives the package a launch target, which action 0
        // is expected to start.
        ComponentName main = new ComponentName(info.packageName, "com.example.notes.Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);

        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        SearchView search = (SearchView) activity.toolbar.getMenu().findItem(ViewIds.app_bar_search).getActionView();
        // typed and cleared while the list is still loading
        search.setQuery("demo", false);
        search.setQuery("", false);
        // Releases the listing only after the query was typed and cleared. The adapter therefore
        // arrives while the query is empty, and the next assertion requires every package, not a
        // filtered subset.
        SlowPackages.listed.countDown();
        await(() -> activity.rv.getAdapter() != null);
        // The expected total comes from the same package manager, so it counts whatever
        // Robolectric installs by default besides the demo package.
        int all = app.getPackageManager().getInstalledPackages(0).size();
        assertEquals(all, activity.rv.getAdapter().getItemCount());
        search.setQuery("demo", false);
        // The query is lowercase while the label is "Demo Notes", and exactly one row remains, so
        // the match ignores case.
        assertEquals(1, activity.rv.getAdapter().getItemCount());
        assertEquals("Demo Notes", ((TextView) firstRow(activity).findViewById(ViewIds.song)).getText().toString());

        // Indices follow the dialog's list order: 0 launch, 1 uninstall, 2 copy package name, 3
        // save APK, 4 app details, 5 share.
        assertEquals(main, choose(activity, 0).getComponent());
        Intent uninstall = choose(activity, 1);
        assertEquals(Intent.ACTION_DELETE + " package:com.example.notes", uninstall.getAction() + " " + uninstall.getData());
        choose(activity, 2);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("com.example.notes", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已成功将内容复制到剪切板", message());
        choose(activity, 3);
        // The copy is named package-version.apk under the tool's folder in shared storage; here
        // com.example.notes and 1.2 give com.example.notes-1.2.apk.
        File copy = new File(StorageUtils.getRootPath() + "/工具箱/应用管理/安装包/com.example.notes-1.2.apk");
        // Saving finishes asynchronously, so the test waits for the alert whose message ends with
        // the target path.
        await(() -> message().endsWith(copy.getPath()));
        assertEquals(activity.getString(ResString.已保存到) + copy.getPath(), message());
        assertArrayEquals("APK-BYTES".getBytes(), Files.readAllBytes(copy.toPath()));
        Intent details = choose(activity, 4);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS package:com.example.notes", details.getAction() + " " + details.getData());
        Intent share = choose(activity, 5);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The stream extra is a URI with this authority, so the APK is shared through a content
        // provider rather than a raw file path.
        assertEquals("com.example.app.apkextract", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        // Clearing the query must bring back the full list.
        search.setQuery("", false);
        assertEquals(all, activity.rv.getAdapter().getItemCount());
    }

    @Test
    public void videoToAudioWarnsThenPicksAndWritesTheAudioTrack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted up front, so the extractor proceeds without asking
        // for them.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ExtractAudioActivity activity = Robolectric.buildActivity(ExtractAudioActivity.class).setup().get();
        // Converting before any video is chosen must only show the warning dialog.
        activity.button2.performClick();
        assertEquals("温馨提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals("请先选择视频", message());

        String video = new File(app.getFilesDir(), "clip.mp4").getPath();
        byte[] audio = "AAC-FRAMES".getBytes();
        // Two tracks at the same path, video first and audio second. The output must hold only the
        // audio bytes, so the extractor has to pick the audio track rather than track 0.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video), MediaFormat.createVideoFormat("video/avc", 320, 240), new byte[]{9, 9});
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video), MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), audio);
        activity.button1.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("video/*", pick.intent.getType());
        // The result carries two clip items, and the displayed path is the first one's, so only
        // the first picked video is used.
        ClipData clips = ClipData.newRawUri("", Uri.fromFile(new File(video)));
        clips.addItem(new ClipData.Item(Uri.fromFile(new File(app.getFilesDir(), "other.mp4"))));
        Intent picked = new Intent();
        picked.setClipData(clips);
        // The picked result must reveal the card and show the path of the chosen video.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        assertEquals(View.VISIBLE, activity.card.getVisibility());
        assertEquals(video, activity.lj.getText().toString());

        activity.button2.performClick();
        // Robolectric's media-scanner shadow records each path passed to scanFile; a non-empty set
        // means the audio file was written and handed to the scanner.
        await(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        String saved = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        String dir = StorageUtils.getRootPath() + "/工具箱/视频提取音频/";
        // The name after the folder must be "Audio-", eight digits, three two-digit groups and
        // three digits, all dash-separated, ending in .mp3. The message argument shows the actual
        // path if the match fails.
        assertTrue(saved, saved.startsWith(dir) && saved.substring(dir.length()).matches("Audio-\\d{8}-\\d\\d-\\d\\d-\\d\\d-\\d{3}\\.mp3"));
        // The file must hold exactly the audio track's sample bytes, with nothing from the video
        // track.
        assertArrayEquals(audio, Files.readAllBytes(new File(saved).toPath()));
        // The completion listener is called directly with the saved path to check the saved-to
        // message it shows.
        new ScanCompletedListener(activity, new File(saved).getName()).onScanCompleted(saved, null);
        assertEquals(activity.getString(ResString.已保存到) + saved, message());
    }
}
