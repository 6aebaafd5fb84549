/*
 * Drives three tool screens under Robolectric. The more tab's five icons each start their own
 * screen. The clean screen plays a sound while showing progress, then returns to idle with a
 * vibration when done. The network screen lists connection facts taken from shadowed system
 * services. Each test builds its own screens and steps the main looper through idle() so posted
 * and delayed work runs.
 */
package com.jalnovia.zsxty

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Vibrator
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalnovia.zsxty.ui.CleanActivity
import com.jalnovia.zsxty.ui.ImgActivity
import com.jalnovia.zsxty.ui.LongImgActivity
import com.jalnovia.zsxty.ui.MoreFragment
import com.jalnovia.zsxty.ui.NetworkActivity
import com.jalnovia.zsxty.ui.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class ToolsTest {

    @Test
    fun moreTabOpensEachTool() {
        // A plain FragmentActivity hosts the fragment, and commitNow attaches it at once so
        // requireView works on the following lines.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MoreFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val entries = listOf(
            R.id.iv_more_1 to CleanActivity::class.java,
            R.id.iv_more_2 to ImgActivity::class.java,
            R.id.iv_more_3 to LongImgActivity::class.java,
            R.id.iv_more_4 to NetworkActivity::class.java,
            R.id.iv_more_5 to FeedbackActivity::class.java
        )
        for ((id, screen) in entries) {
            fragment.requireView().findViewById<View>(id).performClick()
            idle(500)
            // nextStartedActivity takes the oldest recorded start off the queue, so each click is
            // checked against the start it made.
            assertEquals(screen.name, shadowOf(host).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun cleanPlaysToFullProgressThenReturnsToIdle() {
        // The shadow player does not decode audio: give every source the sound's 3 s length.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val activity = Robolectric.buildActivity(CleanActivity::class.java).setup().get()
        val progress = activity.findViewById<TextView>(R.id.tv_progress)
        val idleView = activity.findViewById<View>(R.id.idle_view)
        val cleaningView = activity.findViewById<View>(R.id.cleaning_view)

        activity.findViewById<View>(R.id.tv_confirm).performClick()
        idle(300)
        assertEquals(View.VISIBLE, cleaningView.visibility)
        assertEquals(View.GONE, idleView.visibility)
        assertTrue(activity.mediaPlayer!!.isPlaying)

        val shown = mutableListOf<String>()
        // Five one-second steps reach past the 3 s length. A reading is kept only while the
        // progress label is visible, so the finished state adds nothing.
        repeat(5) {
            idle(1000)
            if (progress.visibility == View.VISIBLE) shown += progress.text.toString()
        }
        // One tick a second through the 3 s sound: about a third, two thirds, then done.
        val percents = shown.map { it.removeSuffix("%").toInt() }
        // Two readings remain, near 33 and 67; each range leaves a few points either way for where
        // a tick lands.
        assertEquals(2, percents.size)
        assertTrue(percents.toString(), percents[0] in 30..40 && percents[1] in 63..73)
        val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // The shadow vibrator records the duration of the last vibration, which must be 500 ms.
        assertEquals(500L, shadowOf(vibrator).milliseconds)
        // At 100% the screen is idle again.
        assertEquals(View.GONE, cleaningView.visibility)
        assertEquals(View.VISIBLE, idleView.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_confirm).visibility)
    }

    @Test
    fun networkInfoListsSixRowsOfThisMachine() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // An active, connected Wi-Fi network; rows 3 and 4 below depend on this type.
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED
            )
        )
        val tm = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(tm).setNetworkOperatorName("TestNet")

        val activity = Robolectric.buildActivity(NetworkActivity::class.java).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.mRv)
        idle()
        // Without a measure and layout pass the RecyclerView has no child rows. The test reads
        // only laid-out rows and expects all six within these bounds.
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 2000)
        val rows = (0 until recycler.childCount).map {
            val row = recycler.getChildAt(it)
            row.findViewById<TextView>(R.id.title_text).text.toString() + "=" +
                    row.findViewById<TextView>(R.id.content_text).text
        }
        assertEquals(6, rows.size)
        // Rows 1 and 2 are not checked; the others come from the connected state, the Wi-Fi type
        // and the operator name set above.
        assertEquals("网络连接=已经连接", rows[0])
        assertEquals("正在使用移动数据=否", rows[3])
        assertEquals("正在使用WiFi数据=是", rows[4])
        assertEquals("运营商=TestNet", rows[5])
    }
}
