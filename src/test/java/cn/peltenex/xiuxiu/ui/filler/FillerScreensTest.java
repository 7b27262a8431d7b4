/*
 * Launches each listed numbered filler activity by class name. For each one it checks that the
 * first view of the layout is a TextView reading "Filler" followed by that number.
 */
package cn.peltenex.xiuxiu.ui.filler;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FillerScreensTest {

    @Test
    public void eachFillerShowsItsLayout() throws Exception {
        // The numbers skip values. Each must match an existing class, or Class.forName fails the
        // test.
        int[] numbers = {1, 7, 10, 11, 12, 13, 14, 15, 20, 21, 24, 25, 26, 27, 29, 33, 36, 38, 42, 45, 48, 49};
        for (int n : numbers) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName("cn.peltenex.xiuxiu.ui.filler.Filler" + n + "Activity");
            Activity activity = Robolectric.buildActivity(type).setup().get();
            ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            // For n = 7 the expected text is "Filler 7".
            assertEquals("Filler " + n, ((TextView) root.getChildAt(0)).getText().toString());
        }
    }
}
