/*
 * Listens to the accelerometer and the magnetometer only while the screen is resumed, keeping the
 * latest reading of each in its own array. Every event combines the two into a rotation matrix.
 * The azimuth taken from that matrix becomes both the degree text and the needle's rotation. The
 * rotation matrix is used only when getRotationMatrix reports success.
 */
package com.tools.box.tools;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tools.box.R;

/** Shows the heading (degrees from magnetic north) from the accelerometer and the magnetometer. */
public class CompassActivity extends AppCompatActivity implements SensorEventListener {
    /**
     * Latest readings per sensor; until both sensors have reported, one of these arrays still
     * holds zeros.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private final float[] rotation = new float[9];
    private final float[] orientation = new float[3];
    private SensorManager sensorManager;
    private TextView needle;
    private TextView degreeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        needle = findViewById(R.id.needle);
        degreeText = findViewById(R.id.degreeText);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        // Removes this listener from both sensors at once, so readings stop while the screen is
        // not in the foreground.
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only two sensors are registered, so any event that is not from the accelerometer is
        // treated as magnetic.
        System.arraycopy(event.values, 0, event.sensor.getType() == Sensor.TYPE_ACCELEROMETER ? gravity : geomagnetic, 0, 3);
        if (SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            SensorManager.getOrientation(rotation, orientation);
            // Azimuth ranges from -180° to 180°; adding 360 and taking mod 360 maps -90.7 to
            // 269.3, which the cast truncates to 269.
            int degree = (int) (Math.toDegrees(orientation[0]) + 360) % 360;
            degreeText.setText(degree + "°");
            // Turning the needle by the negative heading keeps it aimed at magnetic north as the
            // device rotates.
            needle.setRotation(-degree);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
