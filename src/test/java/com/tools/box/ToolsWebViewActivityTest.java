/*
 * Drives the web-page activity under Robolectric in two ways. With URL and title extras, it must
 * load that URL into its WebView, show the title in the title text and enable JavaScript. Without
 * extras, it must load nothing and leave the title text empty.
 */
package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolsWebViewActivityTest {

    @Test
    public void extrasLoadThePageAndSetTheTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolsWebViewActivity.class)
                .putExtra("webUrl", "file:///android_asset/game/jintianchishenme/index.html")
                .putExtra("webTitle", "今天吃什么");
        ToolsWebViewActivity activity = Robolectric.buildActivity(ToolsWebViewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.webviewContent);
        // Robolectric's WebView shadow does not render pages. It records the last URL handed to
        // the view, so this checks what the activity asked to load.
        assertEquals("file:///android_asset/game/jintianchishenme/index.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("今天吃什么", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
        // JavaScript is checked because the loaded page is a local HTML asset read through a file
        // URL.
        assertEquals(true, web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void withoutUrlNothingLoads() {
        // Built with no intent at all, so neither a URL nor a title is supplied.
        ToolsWebViewActivity activity = Robolectric.buildActivity(ToolsWebViewActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.webviewContent);
        // A null last URL means no load call reached the WebView.
        assertNull(shadowOf(web).getLastLoadedUrl());
        // The missing title must still leave the view showing an empty string, not some
        // placeholder text.
        assertEquals("", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
    }
}
