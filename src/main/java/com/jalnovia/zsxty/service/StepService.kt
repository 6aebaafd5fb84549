package com.jalnovia.zsxty.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.health.dao.StepBean
import com.jalnovia.zsxty.room.StepDatabase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Executors

/**
 * Counts the step sensor's steps into one StepBean per day (yyyy-MM-dd) and reports today's count
 * to the UI listener.
 */
class StepService : Service(), SensorEventListener {

    /**
     * In-process binder: the bound activity reaches the service through it.
     */
    inner class StepBinder : Binder() {
        val service: StepService
            get() = this@StepService
    }

    companion object {
        // Average stride in metres; distance is stored in metres.
        const val STRIDE_METRES = 0.7f

        // Energy used per step in kcal.
        const val CALORIES_PER_STEP = 0.04f
    }

    private val binder = StepBinder()
    private var uiListener: StepUiListener? = null
    private var sensorManager: SensorManager? = null

    // Database work runs here, one task at a time, off the main thread.
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    // Last value of the cumulative step counter; -1 until the first reading after start, which
    // only sets the base.
    private var lastCounterValue = -1f

    // Today's row, touched only on the executor.
    private var todayBean: StepBean? = null

    fun setUiListener(listener: StepUiListener) {
        uiListener = listener
    }

    override fun onCreate() {
        super.onCreate()
        val manager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager = manager
        val sensor = manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
            ?: manager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
        if (sensor != null) {
            manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onDestroy() {
        sensorManager?.unregisterListener(this)
        executor.shutdown()
        super.onDestroy()
    }

    override fun onSensorChanged(event: SensorEvent) {
        val steps = when (event.sensor.type) {
            Sensor.TYPE_STEP_COUNTER -> {
                val value = event.values[0]
                // The counter runs since boot: only the growth since the last reading is new. A
                // smaller value means the device restarted, so the whole value is new.
                val delta = when {
                    lastCounterValue < 0 -> 0f
                    value >= lastCounterValue -> value - lastCounterValue
                    else -> value
                }
                lastCounterValue = value
                delta.toInt()
            }
            // Each detector event is one step.
            Sensor.TYPE_STEP_DETECTOR -> event.values[0].toInt()
            else -> 0
        }
        if (steps > 0) {
            addSteps(steps)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    private fun addSteps(steps: Int) {
        executor.execute {
            val dao = StepDatabase.getDatabase(this).stepDao()
            val bean = currentDayBean()
            bean.count += steps
            bean.distance = (bean.count * STRIDE_METRES).toInt()
            bean.calories = (bean.count * CALORIES_PER_STEP).toInt()
            dao.update(bean)
            val count = bean.count
            mainHandler.post { uiListener?.updateUi(count) }
        }
    }

    /**
     * The row of the current day, read or created on the first step of each day.
     */
    private fun currentDayBean(): StepBean {
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis()))
        todayBean?.let {
            if (it.today == today) return it
        }
        val dao = StepDatabase.getDatabase(this).stepDao()
        val bean = dao.getStepByDay(today) ?: StepBean(0, 0, 0, today).also {
            it.stepId = dao.insert(it)
        }
        todayBean = bean
        return bean
    }
}
