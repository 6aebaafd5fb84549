/*
 * Checks the attribution SDK start under Robolectric. An empty app id must leave the log sender
 * untouched. A real id must register its observers, header and config. Each OAID must reach the
 * store both raw and hashed and be reported to a local tracking server. A second start must change
 * nothing.
 */
package ad.sparkbridge

import android.app.Activity
import androidx.startup.InitializationProvider
import app.autotrack.filter.AutoTrackTarget
import app.norrelia.MmkvStore
import applog.internal.AppLogFacade
import device.DeviceOaidService
import fenlaRa.Md5Hasher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.TrackingServer

@RunWith(RobolectricTestRunner::class)
class AttributionTest {

    @Test
    fun initSdkRegistersItsObserversAndStoresEachOaidWithItsMd5() {
        // Runs the androidx startup provider first, so the initializers it declares are in place
        // before initSdk is called.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.jalnovia.zsxty.androidx-startup")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val sender = AppLogFacade.getInstance() as AutoTrackTarget

        // An empty app id does nothing.
        AdSparkInitializer.initSdk(activity, "")
        assertFalse(AppLogFacade.initialized)
        assertTrue(sender.dataObservers.isEmpty())
        assertNull(sender.oaidObserver)
        assertNull(sender.aLinkListener)
        assertTrue(sender.headers.isEmpty())

        // The tracking server is started and installed before the real init, and the finally block
        // stops it even when an assertion fails.
        val server = TrackingServer().start().install()
        try {
            // Stored ahead of init so that an unusable OAID has an Android id to fall back to.
            MmkvStore.mmkv.putString("sp_origin_android_id", "android-id-1")
            val received = mutableListOf<String>()
            AdSparkInitializer.initSdk(activity, "123456") { received.add(it) }

            assertTrue(AppLogFacade.initialized)
            assertEquals(1, sender.dataObservers.size)
            assertNotNull(sender.aLinkListener)
            assertNotNull(sender.oaidObserver)
            // The attribution header is 1, and the config keeps the app key, the log name and
            // encryption with compression.
            assertEquals(1, sender.headers["csj_attribution"])
            assertEquals("123456", sender.config.appKey)
            assertEquals("applog_stats", sender.config.appLogName)
            assertTrue(sender.config.isEncryptAndCompress)
            val did = AppLogFacade.getDid()
            assertTrue(did.isNotEmpty())

            // The device's OAID comes through init and is kept as it is and as its MD5.
            val oaid = DeviceOaidService.getOaid(activity)
            assertEquals(oaid, MmkvStore.mmkv.getString("sp_oaid_origin", ""))
            assertEquals(Md5Hasher.md5(oaid), MmkvStore.mmkv.getString("sp_oaid", ""))
            // No OAID, or the all-zero one, is replaced by the stored Android id.
            sender.onOaidLoaded("00000000-0000-0000-0000-000000000000")
            assertEquals("android-id-1", MmkvStore.mmkv.getString("sp_oaid_origin", ""))
            assertEquals(Md5Hasher.md5("android-id-1"), MmkvStore.mmkv.getString("sp_oaid", ""))
            // The callback sees every OAID in arrival order: the device one from init, then the
            // fallback Android id.
            assertEquals(listOf(oaid, "android-id-1"), received)

            // Each OAID is reported as a key action from the main thread.
            ShadowLooper.idleMainLooper()
            // Two matching key actions are expected, one for the device OAID and one for the
            // fallback value.
            assertTrue(server.await(2))
            assertEquals(2, server.events.count { it["keyAction"] == "通过Adspark获取到oaid回调" })

            // A second init is refused; the device id stays.
            AdSparkInitializer.initSdk(activity, "654321")
            // The app key and device id from the first init must survive, so the second call has
            // to return before reconfiguring anything.
            assertEquals("123456", sender.config.appKey)
            assertEquals(did, AppLogFacade.getDid())
        } finally {
            server.stop()
        }
    }
}
