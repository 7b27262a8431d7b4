/*
 * Runs each simple tool under Robolectric and checks what it displays. The tools are a counter, a
 * light meter and a spirit level fed by Robolectric's sensor shadows, an MD5 hasher, a
 * phone-number lookup, a JSON formatter, a ruler, and two screen colour tests. Sensor tests add
 * the sensor to the shadow SensorManager before the activity is built, so the activity can find it
 * when registering its listener, then push a built event to every listener. Most tools are driven
 * through their view binding; the JSON, level, ruler and screen tests use public fields or view
 * ids.
 */
package com.tools.box.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.tools.box.ViewIds;
import com.tools.box.custom.LevelView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FirstToolsTest {

    /**
     * Shared accessor for the application's sensor service, whose shadow both registers sensors
     * and delivers events.
     */
    private static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    @Test
    public void counterCountsUpDownAndResetsAndBackCloses() {
        JiShuQiActivity activity = Robolectric.buildActivity(JiShuQiActivity.class).setup().get();
        // Two increments and one decrement leave 1. Two more decrements go below zero to -1, so
        // the count is signed. Reset returns it to 0.
        activity.getBinding().incrementButton.performClick();
        activity.getBinding().incrementButton.performClick();
        activity.getBinding().decrementButton.performClick();
        assertEquals("1", activity.getBinding().countText.getText().toString());
        activity.getBinding().decrementButton.performClick();
        activity.getBinding().decrementButton.performClick();
        assertEquals("-1", activity.getBinding().countText.getText().toString());
        activity.getBinding().resetButton.performClick();
        assertEquals("0", activity.getBinding().countText.getText().toString());
        // The title bar's back button must finish the activity.
        activity.getBinding().titleBar.back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lightSensorEventShowsTheIlluminance() {
        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        // Added before setup so that the activity's lookup of a light sensor finds this one.
        shadowOf(sensors()).addSensor(light);
        LightActivity activity = Robolectric.buildActivity(LightActivity.class).setup().get();
        // The event's only value is the illuminance; it must appear with its decimal part, so
        // 321.5 is shown as 321.5.
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder(light, new float[]{321.5f}).build());
        assertEquals("当前光线强度：321.5", activity.getBinding().lightValueText.getText().toString());
    }

    @Test
    public void md5OfTypedTextAndClearEmptiesBoth() {
        MD5Activity activity = Robolectric.buildActivity(MD5Activity.class).setup().get();
        activity.getBinding().inputEditText.setText("hello");
        activity.getBinding().generateButton.performClick();
        // The well-known MD5 digest of "hello", as 32 lowercase hexadecimal characters.
        assertEquals("5d41402abc4b2a76b9719d911017c592", activity.getBinding().outputEditText.getText().toString());
        activity.getBinding().clearButton.performClick();
        assertEquals("", activity.getBinding().inputEditText.getText().toString());
        assertEquals("", activity.getBinding().outputEditText.getText().toString());
    }

    @Test
    public void phoneRegionAndCarrierOfflineAndEmptyInputToasts() {
        PhoneActivity activity = Robolectric.buildActivity(PhoneActivity.class).setup().get();
        // An empty number only shows a toast.
        activity.getBinding().queryButton.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        activity.getBinding().phoneInput.setText("13800138000");
        activity.getBinding().queryButton.performClick();
        // The answer comes back synchronously within the click, with no network setup in this
        // class, and splits into a region line and a carrier line.
        assertEquals("归属地：北京市", activity.getBinding().attributionText.getText().toString());
        assertEquals("运营商：中国移动", activity.getBinding().carrierText.getText().toString());
        // a pasted part of a number, with a space in it
        activity.getBinding().phoneInput.setText("138 0013");
        activity.getBinding().queryButton.performClick();
        // The fragment finds no region, so the label is shown with nothing after it.
        assertEquals("归属地：", activity.getBinding().attributionText.getText().toString());
    }

    @Test
    public void jsonFormatterReindentsCopiesAndRejectsEmptyInput() throws Exception {
        JsonActivity activity = Robolectric.buildActivity(JsonActivity.class).setup().get();
        // Empty input sets the error on the input layout instead of formatting anything.
        activity.button1.performClick();
        assertEquals("请输入Json内容", activity.textInputLayout.getError().toString());

        // The comma inside the string value must stay inside it; only structural commas start new
        // lines in the expected output.
        activity.textInputEditText.setText("{\"a\": 1,\"b\":[\"x, y\",2]}");
        activity.button1.performClick();
        // Formatting finishes asynchronously, so the loop sleeps and idles the main looper for up
        // to 500 rounds until the result card turns visible.
        for (int i = 0; i < 500 && activity.card.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The expected text joins lines with the platform separator, indents four spaces per
        // nesting level and puts a space after each colon.
        String nl = System.lineSeparator();
        String expected = "{" + nl + "    \"a\": 1," + nl + "    \"b\": [" + nl + "        \"x, y\"," + nl
                + "        2" + nl + "    ]" + nl + "}";
        assertEquals(View.VISIBLE, activity.card.getVisibility());
        assertEquals(expected, activity.textView.getText().toString());

        // The copy button places the formatted text on the clipboard and confirms in an alert
        // dialog that must be showing.
        activity.button2.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(expected, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("已成功将内容复制到剪切板", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void levelFollowsAccelerometerAndMagnetometer() {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors()).addSensor(accelerometer);
        shadowOf(sensors()).addSensor(magnetometer);
        LevelActivity activity = Robolectric.buildActivity(LevelActivity.class).setup().get();
        float[] gravity = {3.0f, -4.0f, 8.0f};
        float[] magnetic = {5.0f, 20.0f, -30.0f};
        // Clones keep gravity and magnetic unchanged for the reference computation below, whatever
        // the activity does with the event values.
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, gravity.clone()).build());
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, magnetic.clone()).build());

        float[] r = new float[9];
        float[] o = new float[3];
        // The expected angles use the same SensorManager steps: a rotation matrix from gravity and
        // field, then orientation as azimuth, pitch and roll in radians.
        SensorManager.getRotationMatrix(r, null, gravity, magnetic);
        SensorManager.getOrientation(r, o);
        TextView horizontal = activity.findViewById(ViewIds.tvv_horz);
        TextView vertical = activity.findViewById(ViewIds.tvv_vertical);
        // Horizontal is the negated roll o[2] and vertical is the pitch o[1]. Both are converted
        // to degrees and truncated toward zero by the int cast before the degree sign is added.
        assertEquals((int) Math.toDegrees(-o[2]) + "°", horizontal.getText().toString());
        assertEquals((int) Math.toDegrees(o[1]) + "°", vertical.getText().toString());
        // With these readings the horizontal angle is not zero, so a display left at its initial
        // value cannot pass.
        assertFalse("0°".equals(horizontal.getText().toString()));
        LevelView level = activity.findViewById(ViewIds.levelView);
        // The level view keeps the raw radian angles in private fields, read by reflection and
        // compared within 1e-6.
        assertEquals(-o[2], (float) ReflectionHelpers.getField(level, "horizontalRad"), 1e-6f);
        assertEquals(o[1], (float) ReflectionHelpers.getField(level, "verticalRad"), 1e-6f);
    }

    @Test
    public void rulerShowsCentimetresFullScreen() {
        RulerActivity activity = Robolectric.buildActivity(RulerActivity.class).setup().get();
        assertNotNull(activity.rulerView);
        // The test name ties the ruler's private unitType value 1 to centimetres.
        assertEquals(1, (int) ReflectionHelpers.getField(activity.rulerView, "unitType"));
    }

    @Test
    public void screenTestTapsShowGreenBlueWhiteThenClose() {
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        LinearLayout screen = activity.findViewById(ViewIds.linear1);
        // The first three taps set these backgrounds in this order, and the activity stays open
        // through them.
        int[] expected = {0xFF00FF01, 0xFF0000FE, 0xFFFFFFFF};
        for (int color : expected) {
            screen.performClick();
            assertEquals(color, ((ColorDrawable) screen.getBackground()).getColor());
            assertFalse(activity.isFinishing());
        }
        // A fourth tap finishes the activity.
        screen.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void randomScreenTestShowsInstructionsThenOneOfItsColours() {
        ScreenTestActivity activity = Robolectric.buildActivity(ScreenTestActivity.class).setup().get();
        TextView message = activity.getBinding().messageView;
        // Before any tap, the message view holds instruction text.
        assertTrue(message.getText().toString().startsWith("屏幕会显示不同颜色"));
        List<Integer> colours = Arrays.asList(0xFF000000, 0xFFFFFFFF, 0xFFFF0000, 0xFF00FF00);
        // Each of eight taps clears the message and sets the window's decor background to one of
        // four colours. The pick varies from tap to tap, so only membership in the set is
        // asserted.
        for (int i = 0; i < 8; i++) {
            message.performClick();
            assertEquals("", message.getText().toString());
            int shown = ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor();
            assertTrue(colours.contains(shown));
        }
    }
}
