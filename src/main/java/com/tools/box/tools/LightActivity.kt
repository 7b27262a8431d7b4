/*
 * Shows the reading of the device's default light sensor on screen. onCreate inflates the view
 * binding, wires the back button and registers this activity as the sensor listener.
 * onSensorChanged then writes each new reading into a text view until onDestroy unregisters the
 * listener.
 */
package com.tools.box.tools

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import com.tools.box.base.BaseActivity
import com.tools.box.databinding.ActivityLightBinding

class LightActivity : BaseActivity(), SensorEventListener {
    private var sensorManager: SensorManager? = null
    private var _binding: ActivityLightBinding? = null

    /**
     * Throws if read before onCreate assigns _binding.
     */
    val binding: ActivityLightBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityLightBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.backButton.setOnClickListener {
            this.onCloseClicked(this, it)
        }
        binding.titleBar.titleText.text = "光线检测"
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // If the device has no light sensor, the sensor passed here is null, no readings arrive
        // and the value text is never set.
        sensorManager?.registerListener(this, sensorManager?.getDefaultSensor(Sensor.TYPE_LIGHT), SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onDestroy() {
        super.onDestroy()
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // For a light sensor, the first value is the illuminance in lux.
        val value: Float = event?.values!!.get(0)
        binding.lightValueText.text = "当前光线强度：" + value.toString()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    private fun onCloseClicked(lightActivity: LightActivity, it: View) {
        lightActivity.finish()
    }
}
