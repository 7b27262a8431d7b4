/*
 * Checks the process-wide lifecycle owner once its initializer provider has been started by hand.
 * The owner must report ON_CREATE at once, then follow a single activity through start, resume,
 * pause and stop. One observer collects the events in order, and the test compares them as whole
 * lists after each step.
 */
package androidx.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.tools.box.tools.JiShuQiActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Runs in a JVM of its own (see pom.xml): the process-wide owner counts every activity of the JVM. */
@RunWith(RobolectricTestRunner.class)
public class ProcessLifecycleOwnerTest {

    @Test
    public void followsActivitiesThroughStartResumePauseStop() {
        // Robolectric does not start the manifest's providers: start the declared initializer.
        ProviderInfo declared = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveContentProvider("com.peltenex.xiuxiu.box.lifecycle-process", 0);
        assertEquals(ProcessLifecycleOwnerInitializer.class.getName(), declared.name);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // The owner is read reflectively from its static instance field.
        ProcessLifecycleOwner owner = ReflectionHelpers.getStaticField(ProcessLifecycleOwner.class, "instance");
        List<Lifecycle.Event> events = new ArrayList<>();
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> events.add(event));
        // A newly added observer is brought up to the owner's current state, so ON_CREATE arrives
        // during addObserver itself.
        assertEquals(Arrays.asList(Lifecycle.Event.ON_CREATE), events);

        ActivityController<JiShuQiActivity> controller = Robolectric.buildActivity(JiShuQiActivity.class).setup();
        // setup creates, starts and resumes the activity, and the owner echoes ON_START and
        // ON_RESUME.
        assertEquals(Arrays.asList(Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME), events);

        controller.pause().stop();
        // The owner reports pause and stop through a delayed main-looper message, so nothing shows
        // until the clock advances. One second covers that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME,
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP), events);
    }
}
