/*
 * Derives one process-wide lifecycle from the callbacks of every activity, held in a single static
 * instance. Start and resume arrive through the ReportFragment listener attached when each
 * activity is created, while pause and stop arrive through the application callbacks. Two counters
 * track how many activities are started and resumed, and pauseSent and stopSent record what the
 * registry last received, so each event goes out once per transition. init must run before any
 * activity callback, because it creates the handler and registers those callbacks.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

public class ProcessLifecycleOwner implements LifecycleOwner {

    private int startedCounter = 0;
    private int resumedCounter = 0;
    /**
     * Both flags start true, so the first activity to start and resume dispatches ON_START and
     * ON_RESUME.
     */
    private boolean pauseSent = true;
    private boolean stopSent = true;
    private Handler handler;
    private static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();
    private final LifecycleRegistry registry = new LifecycleRegistry(this);

    private ProcessLifecycleOwner() {}

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    static void init(Context context) {
        instance.attach(context);
    }

    void activityStarted() {
        startedCounter++;
        if (startedCounter == 1 && stopSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            stopSent = false;
        }
    }

    void activityResumed() {
        resumedCounter++;
        if (resumedCounter == 1) {
            if (pauseSent) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                pauseSent = false;
            } else {
                // A delayed pause is still pending here, so removing it keeps the process resumed
                // without sending a second ON_RESUME. Example: one activity pauses at t=0 and
                // another resumes at t=300, so the runnable due at t=700 never runs.
                handler.removeCallbacks(delayedPauseRunnable);
            }
        }
    }

    void activityPaused() {
        resumedCounter--;
        if (resumedCounter == 0) {
            // Pause and stop are dispatched late, so a resume that follows soon can cancel them.
            handler.postDelayed(delayedPauseRunnable, 700);
        }
    }

    void activityStopped() {
        startedCounter--;
        dispatchStopIfNeeded();
    }

    ReportFragment.ActivityInitializationListener initializationListener =
            new ReportFragment.ActivityInitializationListener() {
                @Override
                public void onCreate() {
                }

                @Override
                public void onStart() {
                    activityStarted();
                }

                @Override
                public void onResume() {
                    activityResumed();
                }
            };

    void attach(Context context) {
        handler = new Handler();
        // ON_CREATE is sent once, before any activity callback is registered.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        Application app = (Application) context.getApplicationContext();
        app.registerActivityLifecycleCallbacks(new EmptyActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ReportFragment.get(activity).setProcessListener(initializationListener);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                activityPaused();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityStopped();
            }
        });
    }

    void dispatchPauseIfNeeded() {
        if (resumedCounter == 0) {
            pauseSent = true;
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
    }

    void dispatchStopIfNeeded() {
        // Stop waits until a pause has been sent; while the delayed pause is pending, the runnable
        // sends stop right after it.
        if (startedCounter == 0 && pauseSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            stopSent = true;
        }
    }

    private Runnable delayedPauseRunnable = new Runnable() {
        @Override
        public void run() {
            dispatchPauseIfNeeded();
            dispatchStopIfNeeded();
        }
    };
}
