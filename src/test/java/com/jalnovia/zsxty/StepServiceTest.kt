/*
 * Checks that step-counter readings reach the home screen's step count and are added to today's
 * stored row, while other days' rows stay as they were. A shadow step-counter sensor is registered
 * before the main screen starts. Rows are seeded on a worker thread, then two readings go to the
 * listeners. The test polls the displayed count before reading the table back.
 */
package com.jalnovia.zsxty

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.widget.TextView
import app.health.dao.StepBean
import com.jalnovia.zsxty.room.StepDatabase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import kotlin.concurrent.thread

/**
 * Step counting (job 5): the sensor's steps reach the home tab and are stored one row per day.
 */
@RunWith(RobolectricTestRunner::class)
class StepServiceTest {

    @Before
    fun freshDatabase() = resetDatabase()

    @Test
    fun sensorStepsShowOnHomeAndAreStoredForTheDay() {
        val app = RuntimeEnvironment.getApplication()
        val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sensorManager).addSensor(counter)
        val dao = StepDatabase.getDatabase(app).stepDao()
        // Yesterday's row, and today's row from before the service started.
        thread {
            dao.insert(StepBean(3000, 120, 2100, day(-1)))
            dao.insert(StepBean(200, 8, 140, day(0)))
        }.join()

        val main = startMain()

        // The counter counts since boot: the first reading only sets the base.
        for (value in floatArrayOf(5000f, 6500f)) {
            // 5000 sets the base and 6500 adds 1500 steps. On top of the seeded 200 that gives the
            // 1700 that the view and today's row must show.
            shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(counter).setTimestamp(1L)
                    .setValues(floatArrayOf(value)).build()
            )
        }
        waitFor { main.findViewById<TextView>(R.id.tv_step_num).text.toString() == "1700" }

        var rows = emptyList<StepBean>()
        thread { rows = dao.queryList() }.join()
        val byDay = rows.associateBy { it.today }
        assertEquals(2, rows.size)
        assertEquals(3000, byDay.getValue(day(-1)).count)
        val today = byDay.getValue(day(0))
        assertEquals(1700, today.count)
        // 1190 and 68 are 1700 × 0.7 and 1700 × 0.04, the same ratios as the seeded 140 and 8 for
        // 200 steps.
        assertEquals(1190, today.distance) // metres
        assertEquals(68, today.calories)
    }
}
