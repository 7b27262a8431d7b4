/*
 * Drives MuYuActivity and the screens it opens under Robolectric: tab switching and its fragments,
 * the fish tap counter with its sound and animations, the toolbox buttons, the picked background
 * and the BMI calculator. Each screen is opened through open(), which records its controller so
 * that close() can pause, stop and destroy it. Tests that call close() partway through then open a
 * fresh MuYuActivity to check what is restored. Clicks go through click(), which idles the main
 * looper so posted work finishes before the assertions run.
 */
package com.tools.box;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tools.box.fragment.MutyToolsFragment;
import com.tools.box.tools.DrawActivity;
import com.tools.box.tools.EatActivity;
import com.tools.box.utils.ActivityUtils;
import com.tools.box.utils.MarqueeViewLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MuYuActivityTest {

    // the tabs' fragments are singletons: every screen a test opens is closed again
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Runs after each test and is also called mid-test; clearing the list stops a later call from
     * destroying the same controllers a second time.
     */
    @After
    public void close() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
    }

    /**
     * Builds and sets up the activity, so it is already resumed, and records the controller for
     * close().
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The view must be a TextView, otherwise the cast throws ClassCastException.
     */
    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void tabsAreAddedOnceThenHiddenAndShownAndPermissionResultsReachTheToolbox() {
        // Recreating before any tab click must leave one fragment; visiting tabs 2, 3 and 1 must
        // raise the count to three, with the toolbox fragment hidden and the fish fragment shown
        // again.
        ActivityController<MuYuActivity> recreated = Robolectric.buildActivity(MuYuActivity.class).setup().recreate();
        opened.add(recreated);
        MuYuActivity a = recreated.get();
        assertEquals(1, a.getSupportFragmentManager().getFragments().size());
        click(a, R.id.main_select_tab_2);
        click(a, R.id.main_select_tab_3);
        click(a, R.id.main_select_tab_1);
        assertTrue(a.findViewById(R.id.main_select_img_1).isSelected());
        assertFalse(a.findViewById(R.id.main_select_img_3).isSelected());
        assertEquals(3, a.getSupportFragmentManager().getFragments().size());
        assertTrue(MutyToolsFragment.Companion.getInstance().isHidden());
        assertFalse(MuyuFragment.Companion.getInstance().isHidden());
        // userTv belongs to the settings tab; its fragment is only hidden, so its view is still
        // found.
        assertEquals("用户协议", text(a.findViewById(R.id.userTv)));

        // the fish screen's 设置 after the settings tab was shown: a second screen, its own fragment
        click(a, R.id.tarSet);
        // The intent started by tarSet is replayed into ToolsSettingActivity, which must show its
        // three rows and finish when back is pressed.
        ToolsSettingActivity settings = open(ToolsSettingActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("隐私政策", text(settings.findViewById(R.id.provcyTv)));
        assertEquals("意见反馈", text(settings.findViewById(R.id.feedback_tv)));
        assertEquals("关于我们", text(settings.findViewById(R.id.aboutTv)));
        click(settings, R.id.backIv);
        assertTrue(settings.isFinishing());
        // A separate ToolsSettingActivity that is set up and recreated must also hold exactly one
        // fragment.
        ActivityController<ToolsSettingActivity> again = Robolectric.buildActivity(ToolsSettingActivity.class).setup().recreate();
        opened.add(again);
        assertEquals(1, again.get().getSupportFragmentManager().getFragments().size());

        click(a, R.id.main_select_tab_2);
        // btnBackground requests the storage permission with request code 2; reporting it as
        // granted (0 is PERMISSION_GRANTED) must lead on to an ACTION_PICK intent.
        click(a, R.id.btnBackground);
        assertEquals(2, shadowOf(a).getLastRequestedPermission().requestCode);
        a.onRequestPermissionsResult(2, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{0});
        assertEquals(Intent.ACTION_PICK, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void fishCountsPlaysAnimatesClearsAndTheConfirmedSoundComesBackLater() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer source gets a 60-second duration and no preparation delay, and the
        // create listener collects each player's shadow so the newest one can be inspected.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        MuYuActivity a = open(MuYuActivity.class, null);
        View fish = a.findViewById(R.id.viewVoice);
        // Two taps must make the counter read 2 and start animations on both the fish and the
        // merit label.
        fish.performClick();
        fish.performClick();
        assertEquals("功德数  2", text(a.findViewById(R.id.flupMerit)));
        assertNotNull(fish.getAnimation());
        assertNotNull(a.findViewById(R.id.flupMeritInf).getAnimation());
        // The newest player belongs to the latest tap: it must play muyu1 and be in the STARTED
        // state.
        ShadowMediaPlayer sound = players.get(players.size() - 1);
        assertEquals(R.raw.muyu1, sound.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
        click(a, R.id.flupClear);
        assertEquals("功德数  0", text(a.findViewById(R.id.flupMerit)));

        // flupBg opens a list of 14 sounds; picking position 3 must play muyu4 straight away, and
        // protocol_agree confirms the choice.
        click(a, R.id.flupBg);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView sounds = dialog.findViewById(R.id.audio_select_list);
        assertEquals(14, sounds.getCount());
        sounds.performItemClick(null, 3, 3);
        sound = players.get(players.size() - 1);
        assertEquals(R.raw.muyu4, sound.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
        dialog.findViewById(R.id.protocol_agree).performClick();

        // After close and reopen, the merit label must show the chosen list item and a tap must
        // play muyu4, so the confirmed sound outlives the activity.
        close();
        a = open(MuYuActivity.class, null);
        assertEquals(sounds.getItemAtPosition(3), text(a.findViewById(R.id.flupMeritInf)));
        a.findViewById(R.id.viewVoice).performClick();
        assertEquals(R.raw.muyu4, players.get(players.size() - 1).getSourceResId());
    }

    @Test
    public void toolboxOpensEachTool() {
        MuYuActivity a = open(MuYuActivity.class, null);
        click(a, R.id.main_select_tab_2);
        assertEquals("百宝箱", text(a.findViewById(R.id.tvTitle)));

        // btnEat's intent is replayed into EatActivity to check the local asset page its WebView
        // loaded.
        click(a, R.id.btnEat);
        EatActivity eat = open(EatActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("file:///android_asset/game/jintianchishenme/index.html",
                shadowOf(eat.getBinding().webView).getLastLoadedUrl());

        click(a, R.id.btnTips);
        assertFalse(text(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_input_text)).isEmpty());

        // With empty input, confirming must only show a toast and start nothing; text typed into a
        // second dialog must reach TextLoopActivity as the first marquee line.
        click(a, R.id.btnTextLoop);
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_agree).performClick();
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        click(a, R.id.btnTextLoop);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_input_text)).setText("功德无量");
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_agree).performClick();
        TextLoopActivity loop = open(TextLoopActivity.class, shadowOf(a).getNextStartedActivity());
        View line = ((MarqueeViewLayout) loop.findViewById(R.id.marqueeView)).getChildAt(0);
        assertEquals("功德无量", text(line));
        // Robolectric runs an endless animator through once: the line ends past the left edge
        assertEquals(-line.getWidth(), line.getTranslationX(), 0.5f);

        click(a, R.id.btnCalculator);
        assertEquals(CalculatorActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        click(a, R.id.btnDraw);
        DrawActivity draw = open(DrawActivity.class, shadowOf(a).getNextStartedActivity());
        View board = draw.findViewById(R.id.drawView);
        // A down event at (10, 10) followed by a move to (60, 80) gives a path of two points;
        // btnClear must leave the drawn path with no points.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 60, 80, 0));
        assertEquals(2, strokePoints(board));
        click(draw, R.id.btnClear);
        assertEquals(0, strokePoints(board));
    }

    /**
     * Draws the board onto a 400x400 canvas and counts the points of the first path drawn;
     * getDrawnPath(0) fails if no path is drawn at all, so a count of 0 means an empty path is
     * still drawn.
     */
    private static int strokePoints(View board) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        board.draw(canvas);
        return shadowOf(shadowOf(canvas).getDrawnPath(0)).getPoints().size();
    }

    @Test
    public void pickedBackgroundIsShownAndRestoredOnTheNextVisit() throws Exception {
        // A real 4x4 PNG in the files directory gives the picked URI a decodable file, while the
        // pathless URI's cursor returns null, so that pick must leave no background.
        File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bg.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        Uri picked = Uri.parse("content://pictures.test/1");
        Uri pathless = Uri.parse("content://pictures.test/2");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(picked, pathCursor(png.getPath()));
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(pathless, pathCursor(null));
        // Granting the storage permission up front lets btnBackground go straight to the picker,
        // which receiveResult then answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        MuYuActivity a = open(MuYuActivity.class, null);
        click(a, R.id.main_select_tab_2);
        click(a, R.id.btnBackground);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(pathless));
        assertNull(a.findViewById(R.id.ivBackground).getBackground());
        click(a, R.id.btnBackground);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        assertNotNull(a.findViewById(R.id.ivBackground).getBackground());

        // Reopening and visiting the toolbox tab again must show the background, so the picked
        // image outlives the activity.
        close();
        a = open(MuYuActivity.class, null);
        click(a, R.id.main_select_tab_2);
        assertNotNull(a.findViewById(R.id.ivBackground).getBackground());
    }

    /**
     * A cursor that reports a first row, answers 0 for every column name and returns path from
     * getString; close does nothing.
     */
    private static BaseCursor pathCursor(String path) {
        return new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public String getString(int column) { return path; }
            @Override public void close() { }
        };
    }

    @Test
    public void pickersCoverTheirRangesAndCalculateNeedsHeightAndWeightThenShowsTheAnswer() throws Exception {
        // Calculate checks the height before the weight: with neither picked it asks for the
        // height by toast, and the loading dialog must not stay shown.
        CalculatorActivity c = open(CalculatorActivity.class, null);
        click(c, R.id.calculateButton);
        assertEquals("请选择您的身高", ShadowToast.getTextOfLatestToast());
        assertFalse(ActivityUtils.loadingDialog.isShowing());

        click(c, R.id.heightLayout);
        // The height list has 421 entries from 80 to 500, so index 95 is 80 + 95 = 175; the weight
        // list has 271 entries from 30 to 300, so index 40 is 70.
        pick(421, "80", "500", 95);
        assertEquals("175", text(c.findViewById(R.id.heightText)));
        click(c, R.id.calculateButton);
        assertEquals("请选择您的体重", ShadowToast.getTextOfLatestToast());
        assertFalse(ActivityUtils.loadingDialog.isShowing());

        click(c, R.id.weightLayout);
        pick(271, "30", "300", 40);
        assertEquals("70", text(c.findViewById(R.id.weightText)));
        click(c, R.id.genderLayout);
        pick(2, "男", "女", 1);
        assertEquals("女", text(c.findViewById(R.id.genderText)));
        // For 175 cm and 70 kg: 70 / 1.75² = 22.86, shown as 22.9; the range 56.7–73.2 equals 18.5
        // × 3.0625 = 56.66 and 23.9 × 3.0625 = 73.19.
        assertEquals("BMI：22.9\n正常体重：56.7–73.2 kg\n体型：正常", calculated(c));

        click(c, R.id.genderLayout);
        pick(2, "男", "女", 0);
        click(c, R.id.heightLayout);
        // Index 80 is 160 cm and index 25 is 55 kg: 55 / 2.56 = 21.48, shown as 21.5, and 18.5 ×
        // 2.56 = 47.36 and 23.9 × 2.56 = 61.18 give 47.4–61.2.
        pick(421, "80", "500", 80);
        click(c, R.id.weightLayout);
        pick(271, "30", "300", 25);
        assertEquals("BMI：21.5\n正常体重：47.4–61.2 kg\n体型：正常", calculated(c));
    }

    /** Taps 计算 and waits for the stand-in's answer to replace the loading dialog. */
    private static String calculated(CalculatorActivity c) throws InterruptedException {
        // LocalServices is started before the tap, and then the loop polls at most 500 times, 10
        // ms apart, idling the main looper until the loading dialog closes.
        standin.LocalServices.start();
        click(c, R.id.calculateButton);
        for (int i = 0; i < 500 && ActivityUtils.loadingDialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(ActivityUtils.loadingDialog.isShowing());
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Checks that the latest list dialog has count entries with the given first and last labels,
     * so each picker's whole range is verified; it then clicks index chosen and expects the dialog
     * to close.
     */
    private static void pick(int count, String first, String last, int chosen) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(count, dialog.getListView().getCount());
        assertEquals(first, dialog.getListView().getItemAtPosition(0).toString());
        assertEquals(last, dialog.getListView().getItemAtPosition(count - 1).toString());
        shadowOf(dialog).clickOnItem(chosen);
        assertFalse(dialog.isShowing());
    }
}
