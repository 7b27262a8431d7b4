/*
 * Tests the step counter screen (RunningActivity with StepService) and the magnifier screen
 * (MagnifyingActivity) under Robolectric. Two custom shadows replace parts of the camera:
 * ZoomableParameters reports a maximum zoom taken from its static max, and BusyCamera makes
 * opening the camera throw. Each shadow applies only to a test whose @Config names it. The step
 * tests bind the activity to a service built by hand and feed it step-counter sensor events. The
 * magnifier tests switch the camera feature on or off and check how the zoom bar sets camera zoom
 * levels.
 */
package com.tools.box;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.tools.box.step.service.StepService;
import com.tools.box.utils.CameraPreview;
import com.tools.box.utils.RunTipsDialog;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class StepAndMagnifierTest {

    /** Robolectric's camera parameters report no zoom; this camera zooms up to level max. */
    @Implements(Camera.Parameters.class)
    public static class ZoomableParameters extends ShadowCamera.ShadowParameters {
        /**
         * Static, so every Parameters shadow in the running test reads the same value; zoomedTo
         * sets it before building each activity, and it is never reset between tests.
         */
        static int max;

        @Implementation
        protected int getMaxZoom() {
            return max;
        }
    }

    /** A camera that another app holds: opening it fails. */
    @Implements(Camera.class)
    public static class BusyCamera extends ShadowCamera {
        @Implementation
        protected static Camera open() {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Test
    public void stepCounterAsksFirstAndCancelCloses() {
        // The tips dialog is already showing once setup ends; cancel must both finish the activity
        // and dismiss the dialog.
        RunningActivity activity = Robolectric.buildActivity(RunningActivity.class).setup().get();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof RunTipsDialog && tips.isShowing());
        tips.findViewById(R.id.protocol_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(tips.isShowing());
    }

    @Test
    public void agreeStartsCountingAnimatesAndShowsEachStep() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Registers a step-counter sensor and builds StepService directly; binding to its
        // component then hands back this instance's binder, so the activity talks to this very
        // service.
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        StepService service = Robolectric.buildService(StepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class), service.onBind(null));

        ActivityController<RunningActivity> screen = Robolectric.buildActivity(RunningActivity.class).setup();
        RunningActivity activity = screen.get();
        // Counts onAnimationStart calls across both Lottie views; the poll below waits until both
        // have fired.
        AtomicInteger started = new AtomicInteger();
        AnimatorListenerAdapter onStart = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                started.incrementAndGet();
            }
        };
        ((LottieAnimationView) activity.findViewById(R.id.runAnimView)).addAnimatorListener(onStart);
        ((LottieAnimationView) activity.findViewById(R.id.bottomAnimView)).addAnimatorListener(onStart);
        // Agreeing must start StepService and show the 开始记步 toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StepService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("开始记步", ShadowToast.getTextOfLatestToast());
        // Polls at most 500 times, 10 ms apart, idling the main looper each time, because the
        // animations may start only after later posted work.
        for (int i = 0; i < 500 && started.get() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, started.get());

        // Two readings of 1200 and 1203 must show 3 steps, the difference from the first reading
        // rather than the raw counter value.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{1200f}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{1203f}).build());
        assertEquals("运动步数: 3", ((TextView) activity.findViewById(R.id.tvStepCount)).getText().toString());
        // Destroying the screen must unbind the very connection that the activity exposes through
        // getServiceConnection.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(activity.getServiceConnection()));
    }

    @Test
    public void magnifierWithoutCameraToastsAndCloses() {
        // With the camera feature reported absent, setup must show a toast and finish the screen.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, false);
        MagnifyingActivity activity = Robolectric.buildActivity(MagnifyingActivity.class).setup().get();
        assertEquals("暂未监测到手机相机", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(shadows = BusyCamera.class)
    public void magnifierWithABusyCameraStaysOpenWithoutPreview() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        MagnifyingActivity activity = Robolectric.buildActivity(MagnifyingActivity.class).setup().get();
        ((SeekBar) activity.findViewById(R.id.zoomSeekBar)).setProgress(45);
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.previewContainer)).getChildCount());
        assertFalse(activity.isFinishing());
    }

    /**
     * Sets the shadow's max, builds a fresh MagnifyingActivity, moves the bar to progress and
     * returns that activity's camera so its zoom level can be read.
     */
    private static Camera zoomedTo(int maxZoom, int progress) {
        ZoomableParameters.max = maxZoom;
        MagnifyingActivity activity = Robolectric.buildActivity(MagnifyingActivity.class).setup().get();
        ((SeekBar) activity.findViewById(R.id.zoomSeekBar)).setProgress(progress);
        return MagnifyingActivity.getCamera(activity);
    }

    @Test
    @Config(shadows = ZoomableParameters.class)
    public void magnifierPreviewsSeekBarSetsZoomAndLeavingReleasesTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // Registers camera 0 so that opening a camera finds one.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // no zoom levels, and more levels than the bar's 100 steps
        assertEquals(0, zoomedTo(0, 45).getParameters().getZoom());
        assertEquals(45, zoomedTo(150, 45).getParameters().getZoom());
        ZoomableParameters.max = 30;
        ActivityController<MagnifyingActivity> screen = Robolectric.buildActivity(MagnifyingActivity.class).setup();
        MagnifyingActivity activity = screen.get();
        Camera camera = MagnifyingActivity.getCamera(activity);
        CameraPreview preview = (CameraPreview) ((FrameLayout) activity.findViewById(R.id.previewContainer)).getChildAt(0);
        // The fake surface holder never creates a surface by itself, so each registered callback
        // gets surfaceCreated by hand; only after that must the camera be previewing.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        assertTrue(shadowOf(camera).isPreviewing());

        SeekBar zoom = activity.findViewById(R.id.zoomSeekBar);
        // With max 30, progress 45 must land on level 15 and must also request an autofocus.
        zoom.setProgress(45);
        assertEquals(15, camera.getParameters().getZoom());
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
        // Level 30 is the maximum itself and is skipped, so the zoom stays at 15.
        zoom.setProgress(90);
        assertEquals(15, camera.getParameters().getZoom());
        // Leaving the screen must release the camera.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(camera).isReleased());
    }
}
