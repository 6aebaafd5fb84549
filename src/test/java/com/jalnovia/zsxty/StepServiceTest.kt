package com.jalnovia.zsxty

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.widget.TextView
import app.health.dao.StepBean
import com.jalnovia.zsxty.room.StepDatabase
import com.jalnovia.zsxty.service.StepService
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import kotlin.concurrent.thread

/**
 * Step counting (job 5): the sensor's steps reach the home tab and are stored one row per day.
 */
@RunWith(RobolectricTestRunner::class)
class StepServiceTest {

    @Before
    fun freshDatabase() {
        StepDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ZERO)

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached")
    }

    private fun day(offset: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, offset)
        return SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
    }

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

        val service = Robolectric.buildService(StepService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, StepService::class.java), service.onBind(Intent())
        )
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()

        // The counter counts since boot: the first reading only sets the base.
        for (value in floatArrayOf(5000f, 6500f)) {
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
        assertEquals(1190, today.distance) // metres
        assertEquals(68, today.calories)
    }
}
