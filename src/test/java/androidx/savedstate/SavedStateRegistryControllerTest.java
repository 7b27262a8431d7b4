/*
 * Registers a saved-state provider on a live activity, recreates the activity, and checks that the
 * new instance gets back the bundle that provider produced under the same key.
 */
package androidx.savedstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.os.Bundle;

import com.tools.box.tools.JiShuQiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SavedStateRegistryControllerTest {

    @Test
    public void savedStateSurvivesRecreation() {
        ActivityController<JiShuQiActivity> controller = Robolectric.buildActivity(JiShuQiActivity.class).setup();
        JiShuQiActivity first = controller.get();
        // The provider runs when the first instance saves its state during recreate, not at
        // registration.
        first.getSavedStateRegistry().registerSavedStateProvider("counter", () -> {
            Bundle state = new Bundle();
            state.putString("note", "kept");
            return state;
        });
        controller.recreate();
        JiShuQiActivity second = controller.get();
        assertNotSame(first, second);
        // Consuming removes the entry, so a second call with the same key would return null.
        Bundle restored = second.getSavedStateRegistry().consumeRestoredStateForKey("counter");
        assertEquals("kept", restored.getString("note"));
    }
}
