/*
 * Launches the tool-list activity under Robolectric with a title extra and a comma-separated extra
 * of tool names. It then checks the toolbar title and that the list holds one row per name.
 * Clicking the second row's button must start an activity with the display-settings action.
 */
package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolsActivityTest {

    @Test
    public void extrasGiveTitleAndButtonsAndTheSystemUiToolOpensDisplaySettings() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolsActivity.class)
                .putExtra("标题", "常用工具").putExtra("功能", "指南针,系统界面调节工具");
        ToolsActivity activity = Robolectric.buildActivity(ToolsActivity.class, intent).setup().get();
        assertEquals("常用工具", activity.toolbar.getTitle().toString());
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        TextView button = activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.button1);
        assertEquals("系统界面调节工具", button.getText().toString());
        // The click only records the started intent in the activity's shadow;
        // getNextStartedActivity then reads it back without any real settings screen opening.
        button.performClick();
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
