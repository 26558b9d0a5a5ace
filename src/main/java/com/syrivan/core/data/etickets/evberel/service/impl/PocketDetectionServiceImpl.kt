/*
 * Keeps the latest proximity reading in a process-wide singleton so other threads can poll
 * `inPocket`. `startMonitoring` registers the listener and `stopMonitoring` removes it. Both are
 * synchronized on the instance, so the `monitoring` flag and the actual registration change
 * together, and a repeated start or stop does nothing. If there is no proximity sensor, or
 * registration fails, `monitoring` stays false and `inPocket` keeps its last value, which is false
 * until a reading arrives.
 */
package com.syrivan.core.data.etickets.evberel.service.impl

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/** Tells from the proximity sensor whether the phone is in a pocket (something covers it). */
class PocketDetectionServiceImpl private constructor() : SensorEventListener {
    /**
     * Written on the sensor callback thread and read from others, so it is volatile rather than
     * guarded by the instance lock.
     */
    @Volatile
    var inPocket: Boolean = false
        private set
    private var monitoring = false

    @Synchronized
    fun startMonitoring(context: Context) {
        if (monitoring) return
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // With no proximity sensor the method returns before touching the flag, so a later call
        // tries again.
        val proximity = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) ?: return
        // The flag takes registerListener's result, so a refused registration leaves monitoring
        // false and a later start retries.
        monitoring = sensorManager.registerListener(this, proximity, SensorManager.SENSOR_DELAY_NORMAL)
    }

    @Synchronized
    fun stopMonitoring(context: Context) {
        if (!monitoring) return
        (context.getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(this)
        monitoring = false
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Anything below the sensor's maximum range counts as covered. With a range of 5.0, a
        // value of 0.0 gives true and a value of 5.0 gives false.
        inPocket = event.values[0] < event.sensor.maximumRange
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    companion object {
        /**
         * Created eagerly with the companion, so every caller of getInstance shares this one
         * listener and its state.
         */
        private val instance = PocketDetectionServiceImpl()

        @JvmStatic
        fun getInstance(): PocketDetectionServiceImpl = instance
    }
}
