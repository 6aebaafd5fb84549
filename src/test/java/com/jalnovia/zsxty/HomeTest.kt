/*
 * Drives the main screen through Robolectric and checks what it shows. Each test resets the Room
 * singleton and seeds step rows on a background thread, with the goal in the key-value store. It
 * then starts MainActivity with the step service bound and reads text views once the main looper
 * has run. Rows come back from Room through the IO thread, so results are polled with waitFor
 * rather than read right after start. Updates posted to the LiveDataBus keys "StepCount" and
 * "refreshBloodData" are flushed with idle before each assertion.
 */
package com.jalnovia.zsxty

import android.widget.TextView
import app.health.dao.StepBean
import app.storage.kv.MmkvStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalnovia.zsxty.room.StepDatabase
import com.jalnovia.zsxty.ui.MoreFragment
import com.jalnovia.zsxty.ui.MyFragment
import com.jalnovia.zsxty.ui.RecordFragment
import com.jalnovia.zsxty.utils.LiveDataBus
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.concurrent.thread

/**
 * The main screen's tabs (job 3) and the home tab (job 4).
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Runs before every test so that StepDatabase.getDatabase builds a new database for this
     * test's application instead of reusing one tied to an earlier test's app.
     */
    @Before
    fun freshDatabase() = resetDatabase()

    /**
     * Returns the view's text as a String, so assertions compare plain strings rather than
     * CharSequence objects.
     */
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun fourTabsSwitchFragments() {
        val activity = startMain()
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        val tabs = listOf(
            R.id.navigation_record to RecordFragment::class.java,
            R.id.navigation_more to MoreFragment::class.java,
            R.id.navigation_my to MyFragment::class.java,
            R.id.navigation_home to FirstFragment::class.java
        )
        for ((item, fragment) in tabs) {
            // Setting selectedItemId goes through the same selection handling as a tap; the
            // fragment transaction it causes only runs once the main looper is idled.
            nav.selectedItemId = item
            idle()
            // Only visible fragments count, so the tab shown before must be hidden and exactly one
            // fragment class is expected per tab.
            val shown = activity.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass }
            assertEquals(listOf(fragment), shown)
            assertEquals(item, nav.selectedItemId)
        }
    }

    @Test
    fun homeShowsTodaysStepsDistanceAndWhatIsLeft() {
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        MmkvStore.instance.setStepCount("6000")
        val dao = StepDatabase.getDatabase(RuntimeEnvironment.getApplication()).stepDao()
        // The insert runs on its own thread and join makes it finish before the screen starts
        // querying.
        thread { dao.insert(StepBean(1500, 60, 1050, today)) }.join()

        val activity = startMain()
        waitFor { activity.text(R.id.tv_step_num) == "1500" }
        // The stored 1050 shows as 1.05, and the remaining goal is 6000 - 1500 = 4500.
        assertEquals("1.05", activity.text(R.id.tv_distance_num))
        assertEquals("目标还差4500步", activity.text(R.id.tv_step_3))

        // Past the goal nothing is left.
        LiveDataBus.getInstance().with<Int>("StepCount").postValue(7500)
        // 7500 is past the 6000 goal, so the remaining count must stop at 0 instead of showing
        // -1500.
        idle()
        assertEquals("目标还差0步", activity.text(R.id.tv_step_3))
    }

    @Test
    fun eachDayTabShowsItsOwnDaysDistance() {
        val dao = StepDatabase.getDatabase(RuntimeEnvironment.getApplication()).stepDao()
        // No rows for 3 and 5 days ago.
        val rows = mapOf(0 to 1050, -1 to 2100, -2 to 5600, -4 to 2940, -6 to 7000)
        // Each offset becomes a yyyy-MM-dd day through day(); steps and calories are 1 because
        // only distance is checked.
        thread { rows.forEach { (offset, distance) -> dao.insert(StepBean(1, 1, distance, day(offset))) } }.join()

        val activity = startMain()
        val home = activity.supportFragmentManager.fragments.filterIsInstance<FirstFragment>().single()
        // The fragment loads its rows asynchronously, so clicking tabs before stepList holds all
        // five rows would read stale distances.
        waitFor { home.stepList.size == rows.size }
        val tabs = listOf(R.id.tv_distance_hint_1, R.id.tv_distance_hint_2, R.id.tv_distance_hint_3, R.id.tv_distance_hint_4,
            R.id.tv_distance_hint_5, R.id.tv_distance_hint_6, R.id.tv_distance_hint_7)
        // Each click is followed by a read of the one shared distance view. Tab n shows the row
        // n-1 days back, 0 where no row exists, 2100 as 2.1 and 7000 as 7.0.
        val shown = tabs.map { activity.findViewById<TextView>(it).performClick(); activity.text(R.id.tv_distance_num) }
        assertEquals(listOf("1.05", "2.1", "5.6", "0", "2.94", "0", "7.0"), shown)
    }

    @Test
    fun aDayTabKeepsItsDistanceWhileTheDaysReload() {
        val dao = StepDatabase.getDatabase(RuntimeEnvironment.getApplication()).stepDao()
        thread { dao.insert(StepBean(1, 1, 1050, day(0))) }.join()
        val activity = startMain()
        val home = activity.supportFragmentManager.fragments.filterIsInstance<FirstFragment>().single()
        waitFor { home.stepList.size == 1 }

        // Holding the database lock stops the reload on the IO thread at its first read.
        val lock = StepDatabase::class.java.getDeclaredField("lock").apply { isAccessible = true }.get(null)!!
        synchronized(lock) {
            // The reload stalls on the lock, and the 200 ms sleep gives the IO thread time to
            // reach it. The click then happens mid-reload and must still find today's 1050 row.
            home.loadChartData()
            Thread.sleep(200)
            activity.findViewById<TextView>(R.id.tv_distance_hint_1).performClick()
            assertEquals("1.05", activity.text(R.id.tv_distance_num))
        }
        // Once the lock is released the reload completes and must leave exactly the one stored
        // row.
        waitFor { home.stepList.size == 1 }
    }

    @Test
    fun healthStateFollowsTheLatestReadings() {
        val activity = startMain()
        // Each case gives systolic, diastolic and blood sugar in that order, with the state text
        // the screen must show.
        val cases = listOf(
            listOf("150", "80", "5.0") to "状态：高血压",
            listOf("", "", "") to "状态：低血压", // missing readings count as 0
            listOf("120", "80", "7.0") to "状态：高血糖",
            listOf("120", "80", "3.5") to "状态：低血糖",
            listOf("120", "80", "5.0") to "状态：正常"
        )
        for ((reading, state) in cases) {
            MmkvStore.instance.setShrink(reading[0])
            MmkvStore.instance.setDiastolicBloodPressure(reading[1])
            MmkvStore.instance.setBloodSugar(reading[2])
            // Posting to this key makes the home tab re-read the three stored values; idle
            // delivers the post.
            LiveDataBus.getInstance().with<String>("refreshBloodData").postValue("1")
            idle()
            // The reading list is the failure message, so a mismatch names its case.
            assertEquals(reading.toString(), state, activity.text(R.id.tv_state))
        }
        // The last case left 120 as the systolic value, which the view shows as stored.
        assertEquals("120", activity.text(R.id.tv_shrink))
    }
}
