/*
 * Detects shakes from accelerometer samples and reports them to a ShakeListener. start registers
 * for sensor updates and stop unregisters. onSensorChanged compares each sample taken more than
 * 200 ms after the last one with that previous sample, calls onStillness for slow changes and
 * calls onShake once enough fast samples have built up, keeping the last time, values and count
 * between calls.
 */
package sensors.shake

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.abs

class ShakeDetector(
    private val context: Context,
    private val shakeListener: ShakeListener
) : SensorEventListener {

    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var lastSampleTime: Long = 0L
    private var lastShakeTime: Long = 0L
    private var shakeCount: Long = 0L
    private var lastX: Float = -1f
    private var lastY: Float = -1f
    private var lastZ: Float = -1f

    fun stop() {
        // Unregisters only when start obtained both a manager and a sensor, then clears the
        // manager.
        sensorManager?.let {
            accelerometer?.let { s ->
                sensorManager?.unregisterListener(this, s)
                sensorManager = null
            }
        }
    }

    fun start() {
        sensorManager = (context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        sensorManager?.let {
            accelerometer = it.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            // Registration also fails when the device has no accelerometer
            if (!it.registerListener(
                    this,
                    accelerometer,
                    SensorManager.SENSOR_DELAY_NORMAL
                )
            ) {
                // Leaves no registration behind before telling the listener that start failed.
                it.unregisterListener(this, accelerometer)
                shakeListener.onStartFailed()
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        /* no-op */
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type != Sensor.TYPE_ACCELEROMETER) return
        val cTime = System.currentTimeMillis()
        // The first sample sees lastSampleTime 0, so the huge interval makes the speed near zero
        // and reports stillness.
        if (cTime - lastSampleTime > 200) {
            // For example, a change of 0.5 in the summed axes over 250 ms gives 0.5 / 250 * 10000
            // = 20, which is below the threshold of 150.
            val speed = abs(
                event.values[0] + event.values[1] + event.values[2] - lastX - lastY - lastZ
            ) / (cTime - lastSampleTime) * 10000
            if (speed > SHAKE_THRESHOLD) {
                if (cTime - lastShakeTime > 100) {
                    lastShakeTime = cTime
                    // The count goes 0, 1, 2 over the first fast samples, and the third fires
                    // onShake and leaves the count at 1, so later shakes fire on every second fast
                    // sample. Slow samples don't reset the count.
                    if (shakeCount > 1) {
                        shakeListener.onShake(speed)
                        shakeCount = 0
                    }
                    shakeCount++
                }
            } else {
                shakeListener.onStillness()
            }
            lastSampleTime = cTime
            lastX = event.values[0]
            lastY = event.values[1]
            lastZ = event.values[2]
        }
    }

    interface ShakeListener {
        /**
         * onShake and onStillness default to doing nothing, so implementers only have to provide
         * onStartFailed.
         */
        fun onShake(force: Float) { /* no-op */ }
        fun onStillness() { /* no-op */ }
        fun onStartFailed()
    }

    private companion object {
        const val SHAKE_THRESHOLD = 150
    }
}
