/*
 * Bubble-level screen driven by the accelerometer and the magnetic field sensor. Both listeners
 * are registered in `onResume` and removed in `onPause` and `onStop`. Each reading replaces the
 * stored copy for its sensor type. Both copies are then combined into a rotation matrix and
 * orientation angles, which feed `LevelView` and two degree labels. The azimuth is passed along
 * but is not displayed.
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

import com.tools.box.AttrIds;
import com.tools.box.LayoutIds;
import com.tools.box.ResString;
import com.tools.box.ViewIds;
import com.tools.box.custom.LevelView;

import lib.statusbar.core.StatusBarHelper;

public class LevelActivity extends AppCompatActivity implements SensorEventListener {
    private LevelView levelView;
    private TextView horizontalValueText;
    private TextView verticalValueText;

    private SensorManager sensorManager;
    private Sensor magneticSensor;
    private Sensor accelerometer;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * These hold the latest values from each sensor. They start as zeros, so results computed
     * before both sensors have reported are not meaningful.
     */
    private float[] accelerometerValues = new float[3];
    private float[] magneticValues = new float[3];
    private float[] rotationMatrix = new float[9];
    private float[] orientation = new float[3];
    Toolbar toolbar;
    /**
     * The angles arrive in radians; `LevelView` gets them as they are. The labels convert them to
     * degrees and truncate toward zero, so 0.5 rad becomes 28.6° and is shown as "28°".
     */
    private void updateLevel(float eulerZ, float eulerX, float eulerY) {
		levelView.setAngles(eulerZ, eulerX);
		
		horizontalValueText.setText(String.valueOf((int) Math.toDegrees(eulerZ))+"°");
		verticalValueText.setText(String.valueOf((int) Math.toDegrees(eulerX))+"°");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_level);

        toolbar = findViewById(ViewIds.toolbar);
        
		StatusBarHelper bar = StatusBarHelper.create(this);
		bar.setTransparent(true);
		bar.setStatusBarColor(AttrIds.appbarColor);
		bar.setBackgroundColor(AttrIds.backgroundColor);
		bar.setLightStatusBar(true);
		bar.apply();
			
		toolbar.setTitle(getString(ResString.水平仪));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		toolbar.setNavigationOnClickListener(v -> {
			onBackPressed();
        });
        levelView = (LevelView) findViewById(ViewIds.levelView);
        horizontalValueText = (TextView) findViewById(ViewIds.tvv_horz);
        verticalValueText = (TextView) findViewById(ViewIds.tvv_vertical);
        // Only the manager is fetched here; the sensors are looked up and registered in
        // `onResume`.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

    }

    @Override
    protected void onPause() {
        // Unregistering stops sensor callbacks while the screen is not in the foreground.
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
        case Sensor.TYPE_ACCELEROMETER:
            // Each reading is copied because the framework may reuse the event's values array.
            accelerometerValues = event.values.clone();
            break;
        case Sensor.TYPE_MAGNETIC_FIELD:
            magneticValues = event.values.clone();
            break;
        }

        // The inclination matrix is not needed, so null is passed for it.
        SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magneticValues);
        SensorManager.getOrientation(rotationMatrix, orientation);
        // `orientation` holds azimuth, pitch and roll. Roll is negated to become the horizontal
        // angle, and pitch becomes the vertical one.
        updateLevel(-orientation[2], orientation[1], orientation[0]);

    }

    @Override
    protected void onStop() {
        sensorManager.unregisterListener(this);
        super.onStop();
    }
}
