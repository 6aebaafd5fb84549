/*
 * Checks the reporting layer in three ways. An app start, a key action and an ad show all reach a
 * local TrackingServer with the same app-wide fields. The price type is chosen from the bidding
 * type and the price. A TrackBean's parameter map drops null fields. The sending test first sets
 * up the startup provider and a foreground screen, since reports go out only while the app is in
 * the foreground.
 */
package com.velvadex.adlogic

import ad.model.AdMediationEcpm
import ad.model.AdStrings
import android.media.AudioManager
import androidx.startup.InitializationProvider
import com.velvadex.adlogic.report.AdEventReporter
import com.velvadex.adlogic.report.AppStartReporter
import com.velvadex.adlogic.report.KeyActionReporter
import com.velvadex.adlogic.report.TrackBean
import com.velvadex.adlogic.report.TrackReporter
import com.velvadex.adlogic.ui.FeedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.TrackingServer

@RunWith(RobolectricTestRunner::class)
class ReportingTest {

    @Test
    fun appStartKeyActionAndAdEventReachTheTrackingServer() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.jalnovia.zsxty.androidx-startup")
        // Reports are sent while the app is in the foreground.
        Robolectric.buildActivity(FeedActivity::class.java).setup()
        val audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)
        // With the ringer in vibrate mode, every event is expected to carry has_vibrator = true.
        audio.ringerMode = AudioManager.RINGER_MODE_VIBRATE
        val server = TrackingServer().start().install()
        try {
            AppStartReporter.instance.reportAppShow("热启动", 1, "桌面图标")
            KeyActionReporter.reportKeyAction("通过Adspark获取到oaid回调")
            AdEventReporter.reportAdShow(
                adName = "开屏", codeId = "100", adType = "开屏广告",
                adPrice = AdMediationEcpm(slotId = "slot", sdkName = "pangle", reqBiddingType = 0, ecpm = "1234")
            )
            // Three reports were made, and await(3) must return true before the events are read.
            assertTrue(server.await(3))
            for (event in server.events) {
                assertEquals("com.jalnovia.zsxty", event["package_name"])
                assertEquals("计步健康", event["app_name"])
                assertEquals("true", event["has_vibrator"])
            }
            val start = server.events.single { it["eventName"] == "app启动" }
            assertEquals("热启动", start["startType"])
            assertEquals("true", start["startIsReboot"])
            val key = server.events.single { it.containsKey("keyAction") }
            assertEquals("通过Adspark获取到oaid回调", key["keyAction"])
            val ad = server.events.single { it["eventName"] == AdStrings.adShow }
            assertEquals("开屏", ad["adName"])
            assertEquals("标准价格", ad["pricingType"])
            // The ecpm string 1234 is reported as 12.34, a hundredth of it.
            assertEquals("12.34", ad["sdkEcpm"])
        } finally {
            server.stop()
        }
    }

    @Test
    fun priceTypeIsFallbackStandardOrBidding() {
        // Bidding type 0 with no price or a zero price is the fallback, and with a positive price
        // it is standard. Type 1 is bidding even without a price.
        assertEquals("兜底", AdEventReporter.priceType(0, null))
        assertEquals("兜底", AdEventReporter.priceType(0, "0.00"))
        assertEquals("标准价格", AdEventReporter.priceType(0, "85"))
        assertEquals("Bidding", AdEventReporter.priceType(1, null))
    }

    @Test
    fun paramMapLeavesOutNullFields() {
        val map = with(TrackReporter) { TrackBean.AdData(eventName = "点击广告", code = 0, eventMsg = "").toParamMap() }
        // code becomes the string 0 and the empty eventMsg stays; only null fields are left out.
        assertEquals(mapOf("eventName" to "点击广告", "code" to "0", "eventMsg" to ""), map)
    }
}
