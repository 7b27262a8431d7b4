package com.tools.box.step.service;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;

import com.tools.box.callback.StepCallback;

/**
 * Counts the steps taken since the service started, from the step counter sensor (or, without
 * one, the step detector), and hands each new count to the registered StepCallback.
 */
public class StepService extends Service implements SensorEventListener {

    private final StepBinder binder = new StepBinder();
    private SensorManager sensorManager;
    private StepCallback stepCallback;
    /** The step counter's total (steps since boot) at its first event; -1 until then. */
    private float counterBase = -1;
    private int stepCount;

    public class StepBinder extends Binder {
        public StepService getService() {
            return StepService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor == null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        }
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // The callback belongs to the screen that bound; it is gone once no screen is bound.
        stepCallback = null;
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    public void setStepCallback(StepCallback stepCallback) {
        this.stepCallback = stepCallback;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int count;
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            if (counterBase < 0) {
                counterBase = event.values[0];
            }
            count = (int) (event.values[0] - counterBase);
        } else {
            count = stepCount + 1;
        }
        if (count != stepCount) {
            stepCount = count;
            if (stepCallback != null) {
                stepCallback.onStepChanged(count);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
