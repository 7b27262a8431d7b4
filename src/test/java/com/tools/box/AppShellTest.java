/*
 * Walks the app's navigation under Robolectric: the welcome screen with its consent dialog, the
 * home grid in ToolsMainActivity, the settings screen and the generated data-binding mapper.
 * Screens are started through start(), which also idles the main looper. Every click is checked by
 * taking the next started intent that the application shadow recorded. When a click leads to a
 * follow-up screen, the recorded intent is passed into start(), so the new activity gets exactly
 * the extras that the click produced.
 */
package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.tools.box.databinding.FragmentGqzqBinding;
import com.tools.box.fragment.ToolsFragment;
import com.tools.box.setting.AboutToolActivity;
import com.tools.box.setting.PolicyToolsActivity;
import com.tools.box.setting.SettingToolActivity;
import com.tools.box.tools.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppShellTest {

    /**
     * Takes the oldest started intent not yet read from the application shadow; it returns null
     * when nothing was started, which disagreeClosesTheApp relies on.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Clicks the view and returns the class name of the activity that the click started; if the
     * click started nothing, next() returns null and this throws a NullPointerException.
     */
    private static String click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return next().getComponent().getClassName();
    }

    /**
     * Idling the main looper after setup lets work posted during creation run before the test
     * reads the screen.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Looks up the consent dialog by its fragment tag "dialog"; requireView throws if that
     * fragment has no view, and the cast fails if the tag is missing.
     */
    private static View privacy(WelcomeActivity welcome) {
        return ((DialogFragment) welcome.getSupportFragmentManager().findFragmentByTag("dialog")).requireView();
    }

    @Test
    public void firstLaunchAsksConsentAgreeOpensMainAndLaterLaunchSkipsIt() {
        WelcomeActivity welcome = start(WelcomeActivity.class, null);
        assertEquals("v1.0.2 版本", ((TextView) welcome.findViewById(R.id.versionText)).getText().toString());
        TextView content = privacy(welcome).findViewById(R.id.tvContent);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // links[1] is the second clickable span in the consent text, and the characters it covers
        // must read 《隐私政策》.
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        links[1].onClick(content);
        // The intent recorded by that span's click is replayed into PolicyToolsActivity, whose
        // title and WebView URL are then checked.
        PolicyToolsActivity policy = start(PolicyToolsActivity.class, next());
        assertEquals("隐私政策", policy.getBinding().titleTv.getText().toString());
        assertEquals(AppConfig.getPrivacyUrl(), shadowOf(policy.getBinding().webView).getLastLoadedUrl());
        // Agreeing must start ToolsMainActivity and finish the welcome screen; a fresh launch
        // afterwards must show no dialog and go straight on, so the consent outlives the activity
        // instance.
        privacy(welcome).findViewById(R.id.btnAgree).performClick();
        assertEquals("com.tools.box.ToolsMainActivity", next().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        assertNull(start(WelcomeActivity.class, null).getSupportFragmentManager().findFragmentByTag("dialog"));
        assertEquals("com.tools.box.ToolsMainActivity", next().getComponent().getClassName());
    }

    @Test
    public void disagreeClosesTheApp() {
        WelcomeActivity welcome = start(WelcomeActivity.class, null);
        privacy(welcome).findViewById(R.id.btnDisagree).performClick();
        assertNull(next());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void homeGridRowsOpenTheirScreens() {
        // Clears ToolsFragment's shared instance so that nothing left from an earlier test is
        // reused; after recreate() exactly one fragment must be attached, so recreation must not
        // add a second one.
        ToolsFragment.setInstance(null);
        ToolsMainActivity main = Robolectric.buildActivity(ToolsMainActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());
        assertEquals("com.tools.box.setting.SettingToolActivity", click(main, R.id.gqzq_home_setting));
        assertEquals("com.tools.box.tools.QRCodeActivity", click(main, R.id.qr_code_layout));
        // pic_item_1 must put viewFromType 15 into its intent; 0 is only the default returned when
        // the extra is missing.
        main.findViewById(R.id.pic_item_1).performClick();
        assertEquals(15, next().getIntExtra("viewFromType", 0));
        main.findViewById(R.id.car_item_4).performClick();
        // The intent from car_item_4 is replayed into BrowserActivity to check which URL its
        // WebView loaded.
        BrowserActivity browser = start(BrowserActivity.class, next());
        assertEquals("https://tools.miku.ac/c2c", shadowOf((WebView) browser.findViewById(R.id.browserWebView)).getLastLoadedUrl());
    }

    @Test
    public void settingsRowsAboutFeedbackAndBack() {
        // After recreate() the settings screen must still hold one fragment, not two.
        SettingToolActivity settings = Robolectric.buildActivity(SettingToolActivity.class).setup().recreate().get();
        assertEquals(1, settings.getSupportFragmentManager().getFragments().size());
        settings.findViewById(R.id.userTv).performClick();
        // The user agreement row sends its title and URL as the TITLE and CONTENT extras, and
        // these are checked instead of the target class.
        Intent agreement = next();
        assertEquals("用户协议", agreement.getStringExtra("TITLE"));
        assertEquals(AppConfig.getUserAgreementUrl(), agreement.getStringExtra("CONTENT"));
        assertEquals("com.tools.box.setting.AboutToolActivity", click(settings, R.id.aboutTv));
        AboutToolActivity about = start(AboutToolActivity.class, null);
        assertEquals("关于我们", about.getBinding().nameTv.getText().toString());
        assertEquals("V1.0.2", about.getBinding().titleTv.getText().toString());
        assertEquals("com.tools.box.FeedBackActivity", click(settings, R.id.feedback_tv));
        FeedBackActivity feedback = start(FeedBackActivity.class, null);
        // Submitting feedback must make the second feedback layout visible.
        feedback.findViewById(R.id.commit_feed).performClick();
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.feed_back_layout_2).getVisibility());
        settings.findViewById(R.id.backIv).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void dataBindingLayoutsResolveByTag() {
        // getLayoutId maps a tag string such as layout/fragment_gqzq_0 to its layout id.
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        assertEquals(R.layout.fragment_gqzq, mapper.getLayoutId("layout/fragment_gqzq_0"));
        View grid = inflater.inflate(R.layout.fragment_gqzq, null);
        assertEquals(R.id.gqzq_home_setting, ((FragmentGqzqBinding) mapper.getDataBinder(null, grid, R.layout.fragment_gqzq)).gqzqHomeSetting.getId());
        // getDataBinder returns null for the welcome layout, and it throws
        // IllegalArgumentException when the view's tag names a different layout than the id passed
        // in.
        assertNull(mapper.getDataBinder(null, inflater.inflate(R.layout.welcome, null), R.layout.welcome));
        View wrong = inflater.inflate(R.layout.fragment_gqzq, null);
        wrong.setTag("layout/welcome_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, wrong, R.layout.fragment_gqzq));
    }
}
