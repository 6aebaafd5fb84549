/*
 * Tests the step detail and goal screens on a fixed 360 by 900 dp screen, so chart pixel positions
 * are predictable. Rows go into a fresh Room database on a background thread, and the detail
 * screen is polled until today's steps show. Its text, circular progress and drawn bar pixels are
 * then checked. A standalone chart drives RoundedBarRenderer directly to check per-bar colours and
 * highlights. The goal test listens on the refreshStepData key to check that only a non-empty goal
 * is saved and announced.
 */
package com.jalnovia.zsxty

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.health.dao.StepBean
import app.storage.kv.MmkvStore
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.highlight.Highlight
import com.jalnovia.zsxty.room.StepDatabase
import com.jalnovia.zsxty.ui.SetStepActivity
import com.jalnovia.zsxty.ui.StepDetailActivity
import com.jalnovia.zsxty.utils.LiveDataBus
import com.jalnovia.zsxty.widget.CircleBarView
import com.jalnovia.zsxty.widget.RoundedBarRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.concurrent.thread

/**
 * Step detail (job 6) and the step goal (job 7).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h900dp")
class StepDetailTest {

    @Before
    fun freshDatabase() = resetDatabase()

    @Test
    fun detailShowsTodayAndTheWeekChart() {
        MmkvStore.instance.setStepCount("6000")
        val dao = StepDatabase.getDatabase(RuntimeEnvironment.getApplication()).stepDao()
        thread {
            dao.insert(StepBean(1500, 60, 1050, day(0)))
            dao.insert(StepBean(4000, 160, 2800, day(-2)))
        }.join()

        val activity = Robolectric.buildActivity(StepDetailActivity::class.java).setup().get()
        // Loading is asynchronous, so the screen is polled until today's 1500 appears before other
        // fields are read.
        waitFor { activity.findViewById<TextView>(R.id.tv_step_num).text.toString() == "1500" }
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        assertEquals("60", text(R.id.tv_calorie))
        // The stored 1050 shows as 1.05 with the kilometre unit added.
        assertEquals("1.05公里", text(R.id.tv_distance))
        assertEquals("目标 6000 步", text(R.id.tv_step_2))
        val progress = activity.findViewById<CircleBarView>(R.id.progress)
        // Progress is the raw step count and max is the goal, so 1500 of 6000 fills a quarter of
        // the arc.
        assertEquals(1500f, progress.progress, 0f)
        assertEquals(6000f, progress.max, 0f)

        val root = activity.window.decorView
        // Renders the whole window to a PNG under target/screens for inspection; nothing is
        // asserted on it.
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(screen))
        val file = File("target/screens/step_detail.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // The bars are drawn by the rounded renderer: blue columns, the tallest two days ago.
        val chart = activity.findViewById<BarChart>(R.id.chart)
        assertTrue(chart.renderer is RoundedBarRenderer)
        // The chart is drawn on its own, so pixel coordinates are relative to the chart view.
        val bitmap = Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)
        chart.draw(Canvas(bitmap))
        // Counts bar pixels in one column: strongly blue and weakly red, which rules out white and
        // light grey, whose red matches their blue.
        fun barHeight(x: Int) = (0 until chart.height).count {
            val pixel = bitmap.getPixel(x, it)
            Color.blue(pixel) > 200 && Color.red(pixel) < 160
        }
        // Seven bars half a slot wide, centred on x = 0..6, across the content width.
        val content = chart.viewPortHandler.contentRect
        // The x range spans -0.25 to 6.25, which is 6.5 wide, so bar i is centred at (i + 0.25) /
        // 6.5 of the content width. For example, bar 4 sits at 4.25 / 6.5, about 65 percent
        // across.
        val heights = (0 until 7).map { barHeight((content.left + (it + 0.25f) / 6.5f * content.width()).toInt()) }
        // Oldest day first: indices 0 to 3 are six to three days ago with no rows, index 4 is two
        // days ago and index 6 is today.
        assertEquals(listOf(0, 0, 0, 0), heights.subList(0, 4))
        // 4000 steps two days ago is more than twice today's 1500, so its bar must be over twice
        // as tall.
        assertTrue(heights.toString(), heights[4] > 0 && heights[6] > 0 && heights[4] > 2 * heights[6])
        assertEquals(0, heights[5])
    }

    @Test
    fun stepsPastTheGoalFillTheArcWithoutOverrunningIt() {
        MmkvStore.instance.setStepCount("6000")
        val dao = StepDatabase.getDatabase(RuntimeEnvironment.getApplication()).stepDao()
        // 9000 steps is 150 percent of the 6000 goal.
        thread { dao.insert(StepBean(9000, 360, 6300, day(0))) }.join()

        val activity = Robolectric.buildActivity(StepDetailActivity::class.java).setup().get()
        waitFor { activity.findViewById<TextView>(R.id.tv_step_num).text.toString() == "9000" }
        val progress = activity.findViewById<CircleBarView>(R.id.progress)
        assertTrue(progress.sweepAngle > 0f)
        // Exact equality means the 1.5 ratio is capped at the full arc.
        assertEquals(progress.sweepAngle, progress.progressSweep, 0f)
    }

    @Test
    fun eachBarKeepsItsColourAndAHighlightStopsAtItsBar() {
        val chart = BarChart(RuntimeEnvironment.getApplication())
        // Built from the chart's own animator and view port handler, so it draws into the same
        // content area.
        val renderer = RoundedBarRenderer(chart, chart.animator, chart.viewPortHandler)
        chart.renderer = renderer
        val set = BarDataSet(listOf(BarEntry(0f, 5f), BarEntry(1f, 10f)), "steps")
        // The list is replaced in place, giving one colour per entry in order.
        set.colors.apply { clear(); add(Color.RED); add(Color.BLUE) }
        chart.data = BarData(set).apply { setBarWidth(0.5f) }
        // layout gives the chart a size without a window, so draw has a content area to fill.
        chart.layout(0, 0, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        chart.draw(canvas)
        // Bar centres at x = 0 and 1 over -0.25..1.25, so at 1/6 and 5/6 of the content width.
        val content = chart.viewPortHandler.contentRect
        val first = (content.left + content.width() / 6).toInt()
        val second = (content.left + content.width() * 5 / 6).toInt()
        // Five pixels above the content bottom is inside both bars.
        val low = (content.bottom - 5).toInt()
        assertEquals(Color.RED, bitmap.getPixel(first, low))
        assertEquals(Color.BLUE, bitmap.getPixel(second, low))

        // The first bar is half as tall as the second; the space above it stays clear.
        renderer.drawHighlighted(canvas, arrayOf(Highlight(0f, 5f, 0)))
        // The first bar reaches about half the content height, so a point one fifth down from the
        // top lies above it; a highlight over the whole column would paint it.
        assertEquals(0, bitmap.getPixel(first, (content.top + content.height() / 5).toInt()))
    }

    @Test
    fun goalIsSavedAndAnEmptyGoalPrompts() {
        var refreshed: String? = null
        // observeForever needs no lifecycle owner, but LiveData hands a new observer its current
        // value, so refreshed is cleared right after to ignore earlier posts.
        LiveDataBus.getInstance().with<String>("refreshStepData").observeForever { refreshed = it }
        refreshed = null

        val empty = Robolectric.buildActivity(SetStepActivity::class.java).setup().get()
        empty.findViewById<View>(R.id.tv_confirm).performClick()
        // Advances the main looper by a second so delayed toasts and posts run.
        idle(1000)
        assertEquals("请输入目标步数", ShadowToast.getTextOfLatestToast())
        assertFalse(empty.isFinishing)
        // An empty goal posts no refresh.
        assertNull(refreshed)

        val activity = Robolectric.buildActivity(SetStepActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edit_1).setText("6000")
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        idle(1000)
        // The goal is stored as the typed string.
        assertEquals("6000", MmkvStore.instance.getStepCount())
        // Saving a goal posts "1" on the refresh key.
        assertEquals("1", refreshed)
        assertTrue(activity.isFinishing)
    }
}
