/*
 * Drives the blood-reading and BMI screens under Robolectric, with a fresh database for each test.
 * Helpers type values into the input screens and press confirm. Readings added from the home tab
 * must update the stored latest values and the status line, and must appear in the record tab
 * newest first. An empty field must keep the screen open with a prompt, and BMI values must land
 * in the expected bands.
 */
package com.jalnovia.zsxty

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.storage.kv.MmkvStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalnovia.zsxty.ui.BloodAddActivity
import com.jalnovia.zsxty.ui.BmiActivity
import com.jalnovia.zsxty.ui.RecordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BloodTest {

    @Before
    fun freshDatabase() = resetDatabase()

    /**
     * Fills the shrink, diastolic and sugar fields in that order and confirms; with a null intent
     * the activity is built as if started directly.
     */
    private fun addReading(intent: Intent?, shrink: String, diastolic: String, sugar: String): Activity {
        val activity = Robolectric.buildActivity(BloodAddActivity::class.java, intent).setup().get()
        activity.findViewById<TextView>(R.id.edit_1).text = shrink
        activity.findViewById<TextView>(R.id.edit_2).text = diastolic
        activity.findViewById<TextView>(R.id.edit_3).text = sugar
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        idle(500)
        return activity
    }

    // The home tab's add button, then the reading typed in and confirmed.
    private fun addFromHome(main: MainActivity, shrink: String, diastolic: String, sugar: String) {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_home
        idle(1000)
        main.findViewById<View>(R.id.iv_add).performClick()
        idle()
        // The add button must start BloodAddActivity, and its intent is then used to build that
        // screen, so any extras the home tab passed reach it.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(BloodAddActivity::class.java.name, intent.component!!.className)
        val activity = addReading(intent, shrink, diastolic, sugar)
        // Waits until the add screen closes itself, the sign that confirm was accepted.
        waitFor { activity.isFinishing }
        idle()
    }

    private fun recordRows(main: MainActivity, count: Int): List<String> {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_record
        idle()
        // single() fails if the record tab holds no RecordFragment or more than one.
        val record = main.supportFragmentManager.fragments.filterIsInstance<RecordFragment>().single()
        val recycler = record.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The adapter is awaited to reach the expected count before layout, since rows may arrive
        // after the tab opens.
        waitFor { record.adapter.itemCount == count }
        // RecyclerView creates its child views only during layout, so it is measured and laid out
        // at 1080 by 2000 before the children are read.
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 2000)
        return (0 until recycler.childCount).map {
            val row = recycler.getChildAt(it)
            row.findViewById<TextView>(R.id.tv_pressure).text.toString() + " " +
                    row.findViewById<TextView>(R.id.tv_blood_sugar).text
        }
    }

    @Test
    fun readingsShowOnHomeAndInTheRecordTabNewestFirst() {
        val main = startMain()
        addFromHome(main, "120", "80", "5.0")
        assertEquals("120", MmkvStore.instance.shrink)
        assertEquals("80", MmkvStore.instance.diastolicBloodPressure)
        assertEquals("5.0", MmkvStore.instance.bloodSugar)
        // The stored latest values are the raw strings typed in, and 120/80 gives the normal (正常)
        // status.
        assertEquals("状态：正常", main.findViewById<TextView>(R.id.tv_state).text.toString())
        assertEquals(listOf("血压 120/80 mmHg 血糖 5.0 mmol/L"), recordRows(main, 1))

        Thread.sleep(1100) // a later reading: its stored time is at least a second on
        addFromHome(main, "85", "55", "4.5")
        // 85/55 gives the low blood pressure status, and the record tab lists it above the earlier
        // reading.
        assertEquals("状态：低血压", main.findViewById<TextView>(R.id.tv_state).text.toString())
        assertEquals(
            listOf("血压 85/55 mmHg 血糖 4.5 mmol/L", "血压 120/80 mmHg 血糖 5.0 mmol/L"),
            recordRows(main, 2)
        )
    }

    @Test
    fun anEmptyFieldPromptsAndStaysOpen() {
        val activity = addReading(null, "120", "", "5.0")
        // The prompt asks for the diastolic value, the one left empty, and the screen stays open.
        assertEquals("请输入舒张压", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    private fun bmi(height: String, weight: String): Pair<String, String> {
        val activity = Robolectric.buildActivity(BmiActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.edit_1).text = height
        activity.findViewById<TextView>(R.id.edit_2).text = weight
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        idle(500)
        return activity.findViewById<TextView>(R.id.tv_bmi_num).text.toString() to
                activity.findViewById<TextView>(R.id.tv_content_4).text.toString()
    }

    @Test
    fun bmiShowsValueAndBand() {
        val activity = Robolectric.buildActivity(BmiActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        idle(500)
        assertEquals("请输入身高", ShadowToast.getTextOfLatestToast())
        // With no height entered, the result panel is not shown.
        assertTrue(activity.findViewById<View>(R.id.cl_content).visibility != View.VISIBLE)

        // 65 / 1.70² = 65 / 2.89 ≈ 22.49, shown with two decimals and in the normal band.
        assertEquals("22.49" to "正常", bmi("170", "65"))
    }

    @Test
    fun bmiBandEdges() {
        // At 200 cm the BMI is weight / 4, so the band edges are reached exactly.
        assertEquals("18.50" to "消瘦", bmi("200", "74"))
        // 18.50 still counts as 消瘦 and 24.75 as 正常, while 25.00 and 30.00 already fall in 超重 and
        // 肥胖, so 18.5 belongs to the lower band and 25 and 30 to the upper ones.
        assertEquals("24.75" to "正常", bmi("200", "99"))
        assertEquals("25.00" to "超重", bmi("200", "100"))
        assertEquals("30.00" to "肥胖", bmi("200", "120"))
    }
}
