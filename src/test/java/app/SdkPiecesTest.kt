/*
 * Robolectric tests for small SDK pieces: the GDT and Kuaishou ad bridges, the monitor's session
 * sampling, and duration formatting and ordering. They also cover value-based cache signatures and
 * their disk keys, bidding-loss codes, the dynamic-adapter and version checks, the network request
 * record, and value sets with defaults. Each test builds its inputs directly and asserts the
 * outputs.
 */
package app

import android.content.res.Configuration
import app.ads.kuaishou.AdUtils
import app.autotrack.filter.NetworkRequest
import app.autotrack.filter.RequestContext
import app.ads.kuaishou.KsNativeVideoBridge
import app.concurrent.GdtNativeAdLoader
import app.concurrent.MediationAdapterUtils
import app.monitor.sampling.MonitorSampling
import app.signature.AppVersionSignature
import app.signature.EmptySignature
import app.signature.ObjectKey
import app.signature.UiModeSignature
import app.value.ResultBuilder
import app.value.ValueGetter
import app.value.ValueSetBuilder
import applog.internal.AppConfig
import com.bytedance.msdk.adapter.gdt.GdtDrawLoader
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.BiddingLossReason
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet
import com.kwad.sdk.api.KsNativeAd
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import time.Duration
import time.durationOfMillis
import time.durationOfNormalized
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URL
import java.nio.ByteBuffer
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class SdkPiecesTest {

    @Test
    fun sdkCallsReachTheirAds() {
        // The mediation SDK asks the GDT adapter for native ads; the one ad comes back as a bridge.
        val drawLoader = GdtDrawLoader()
        // One ad is asked for, so exactly one should come back; main-thread work queued by the
        // load runs only after idleMainLooper.
        val slot = MediationAdSlotValueSet().apply { adnId = "gdt-slot"; adCount = 1; gdtMaxVideoDuration = 30 }
        GdtNativeAdLoader(drawLoader).load(RuntimeEnvironment.getApplication(), slot)
        ShadowLooper.idleMainLooper()
        assertEquals(1, drawLoader.loadedAds.size)

        // The video callbacks reach the Kuaishou ad; any other method code is ignored.
        val reports = mutableListOf<String>()
        val bridge = KsNativeVideoBridge(object : KsNativeAd {
            override fun reportAdVideoPlayStart() { reports.add("start") }
            override fun reportAdVideoPlayEnd() { reports.add("end") }
        })
        bridge.call(8165, null, Any::class.java)
        bridge.call(1, null, Any::class.java)
        bridge.call(8168, null, Any::class.java)
        // The expected list holds start then end in call order, so the call with code 1 between
        // them must add nothing.
        assertEquals(listOf("start", "end"), reports)
    }

    @Test
    fun samplingBucketIsTheSessionHashModHundred() {
        // floorMod keeps the bucket in 0..99 even for a negative hash code; a hash of -7 gives 93,
        // where % would give -7.
        val bucket = Math.floorMod(MonitorSampling.sessionId.hashCode(), 100)
        assertEquals(bucket < 5, MonitorSampling.sampled)
        val before = MonitorSampling.samplingPercent
        try {
            // Setting the percent to bucket + 1 and then to bucket brackets the rule: the session
            // is sampled exactly when its bucket is below the percent.
            MonitorSampling.samplingPercent = bucket + 1
            assertTrue(MonitorSampling.shouldSample())
            MonitorSampling.samplingPercent = bucket
            assertFalse(MonitorSampling.shouldSample())
        } finally {
            // samplingPercent is shared static state, so it is put back for the other tests.
            MonitorSampling.samplingPercent = before
        }
    }

    @Test
    fun durationFormatsAndCompares() {
        fun nanos(n: Long) = durationOfNormalized(n, 0)
        val hour = 3_600_000_000_000L
        // Sub-second values print in the largest unit that fits, with trailing zeros dropped;
        // 1_234_567 ns is 1.234567ms and 1_500 ns is 1.5us.
        assertEquals("0s", nanos(0).toString())
        assertEquals("1.5us", nanos(1_500).toString())
        assertEquals("1.234567ms", nanos(1_234_567).toString())
        assertEquals("1.5s", nanos(1_500_000_000).toString())
        // From an hour up, the value prints as whole units; hour * 3 / 2 is 5_400_000_000_000 ns,
        // which prints as 1h 30m.
        assertEquals("1h 30m", nanos(hour * 3 / 2).toString())
        // A negative value with several parts is wrapped in -( ), while a single-part one just
        // takes a leading minus, as -5s shows.
        assertEquals("-(1h 30m)", nanos(-hour * 3 / 2).toString())
        assertEquals("-5s", nanos(-5_000_000_000).toString())
        assertEquals("1d 0h 5m", nanos(hour * 24 + hour / 12).toString())
        // The test expects this millisecond count, and its negative, to print as Infinity and
        // -Infinity.
        val infinite = durationOfMillis(4611686018427387903L)
        assertEquals("Infinity", infinite.toString())
        assertEquals("-Infinity", durationOfMillis(-4611686018427387903L).toString())

        // A millisecond value is always beyond the nanosecond range, so the unit decides.
        val longest = nanos(4611686018426999999L)
        // 4611686018427 ms is 4611686018427000000 ns, one nanosecond above longest, so the
        // expected order also holds by value.
        val millis = durationOfMillis(4611686018427L)
        val items: List<Duration> = listOf(infinite, millis, longest, nanos(1), nanos(-1), durationOfMillis(-4611686018427L))
        // The list is written from largest to smallest, so sorting it must give its reverse.
        assertEquals(items.reversed(), items.sorted())
        assertEquals(0, nanos(7).compareTo(nanos(7)))
    }

    @Test
    fun signaturesCompareByValueAndWriteTheirDiskKeys() {
        fun digest(block: (MessageDigest) -> Unit) = MessageDigest.getInstance("SHA-256").also(block).digest()

        // ObjectKey equality and hash follow the wrapped object, so a String 7 and an Int 7 are
        // different keys.
        assertEquals(ObjectKey("7"), ObjectKey("7"))
        assertEquals(ObjectKey("7").hashCode(), ObjectKey("7").hashCode())
        assertNotEquals(ObjectKey("7"), ObjectKey(7))
        // The disk key of a String key equals the digest of its bytes, and the empty signature
        // feeds nothing, so it matches a digest of no input.
        assertArrayEquals(digest { it.update("7".toByteArray()) }, digest { ObjectKey("7").updateDiskCacheKey(it) })
        assertArrayEquals(digest { }, digest { EmptySignature.getInstance().updateDiskCacheKey(it) })

        val app = RuntimeEnvironment.getApplication()
        val version = AppVersionSignature.get(app)
        // get returns the same instance for a second call on the same context, equal to a key made
        // from the package's versionCode as text.
        assertSame(version, AppVersionSignature.get(app))
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        assertEquals(ObjectKey(info.versionCode.toString()), version)

        // Only the night bits of the UI mode count, and they follow the version key's bytes.
        val night = UiModeSignature(Configuration.UI_MODE_NIGHT_YES, version)
        assertEquals(night, UiModeSignature(Configuration.UI_MODE_NIGHT_YES, ObjectKey(info.versionCode.toString())))
        assertEquals(night.hashCode(), UiModeSignature(Configuration.UI_MODE_NIGHT_YES, version).hashCode())
        assertNotEquals(night, UiModeSignature(Configuration.UI_MODE_NIGHT_NO, version))
        // The mode goes in as four bytes in ByteBuffer's default big-endian order, so this digest
        // built by hand must match the signature's own.
        assertArrayEquals(
            digest { version.updateDiskCacheKey(it); it.update(ByteBuffer.allocate(4).putInt(Configuration.UI_MODE_NIGHT_YES).array()) },
            digest { night.updateDiskCacheKey(it) })
        val mode = app.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        assertEquals(UiModeSignature(mode, version), UiModeSignature.of(app))
    }

    @Test
    fun biddingLossCodesDynamicAdapterAndVersionChecks() {
        // A null reason gets 10001, the same code as OTHER.
        assertEquals(1, MediationAdapterUtils.getBiddingLossCode(BiddingLossReason.LOW_PRICE))
        assertEquals(101, MediationAdapterUtils.getBiddingLossCode(BiddingLossReason.TIME_OUT))
        assertEquals(2, MediationAdapterUtils.getBiddingLossCode(BiddingLossReason.NO_AD))
        assertEquals(10001, MediationAdapterUtils.getBiddingLossCode(BiddingLossReason.OTHER))
        assertEquals(10001, MediationAdapterUtils.getBiddingLossCode(null))

        fun slot(extra: Map<String, Any>?) = MediationAdSlotValueSet().apply { extraObject = extra }
        for (check in listOf(MediationAdapterUtils::isDynamicAdapter, AdUtils::isDynamicAdapter)) {
            // Only an Int 1 under dynamic_adapter_type counts; a Long 1, a String "1", another
            // number or no extras at all all give false.
            assertTrue(check(slot(mapOf("dynamic_adapter_type" to 1))))
            assertFalse(check(slot(mapOf("dynamic_adapter_type" to 1L))))
            assertFalse(check(slot(mapOf("dynamic_adapter_type" to "1"))))
            assertFalse(check(slot(mapOf("dynamic_adapter_type" to 2))))
            assertFalse(check(slot(null)))
        }
        // The stand-in SDKs are at 1.10.0; the parts compare as numbers.
        for (atLeast in listOf(MediationAdapterUtils::isSdkVersionAtLeast, AdUtils::isSdkVersionAtLeast)) {
            // Parts compare as numbers, so 1.9.2 passes because 9 < 10 in the second part, even
            // though "9" sorts after "1" as text; 1.10.1 is above the SDK version.
            assertTrue(atLeast("1.9.2"))
            assertFalse(atLeast("1.10.1"))
        }
    }

    @Test
    fun networkRecordKeepsItsFieldsOnceTheConnectionIsOpen() {
        // Port 0 lets the system pick a free loopback port; with a backlog of 1, connect completes
        // even though the socket never accepts.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            val url = "http://${server.inetAddress.hostAddress}:${server.localPort}/event"
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connect()
            val record = NetworkRequest(RequestContext(AppConfig("key", "secret")), connection, "n1", url,
                JSONObject().put("a", 1), 1, 5L).fetch() as JSONObject
            // Disconnecting before the checks shows that the record's fields do not depend on the
            // live connection.
            connection.disconnect()
            assertEquals("n1", record.getString("nid"))
            assertEquals(url, record.getString("url"))
            assertEquals(1, record.getJSONObject("data").getInt("a"))
            assertEquals(0, record.getJSONObject("header").length())
        }
    }

    @Test
    fun valueSetFallsBackToItsDefaults() {
        val defaults = ValueSetBuilder.create().putInt(1, 10).putString(2, "default").putLong(3, 30L).build()
        // The builder starts from the defaults, then overrides key 1, stores null at 2, a Long at
        // 4 and a lazy getter at 5.
        val builder = ValueSetBuilder.withDefaults(defaults)
            .putInt(1, 11).putObject(2, null).putLong(4, 40L).putObject(5, ValueGetter { "made" })
        val values = builder.build()

        assertEquals(11, values.intValue(1, -1))
        // A stored null falls back to the defaults; a value of the wrong type does not.
        assertEquals("default", values.stringValue(2))
        assertEquals(30L, values.longValue(3))
        assertEquals(-1, values.intValue(4, -1))
        assertEquals("made", values.stringValue(5))
        assertNull(values.stringValue(6))
        // A missing key gives null for strings and 0.0 for doubles.
        assertEquals(0.0, values.doubleValue(6), 0.0)
        // Size counts keys 1 to 5 across the builder and its defaults, and key 2 counts as present
        // even though its value is null.
        assertEquals(5, values.size())
        assertTrue(values.containsKey(2))

        val result = ResultBuilder.create().build()
        assertFalse(result.isSuccess)
        assertEquals(-1, result.code())
        assertTrue(result.values().isEmpty)
        // The empty bridge answers call 0 with the asked type's default: 0 for Integer and null
        // for String.
        assertEquals(0, ValueSetBuilder.EMPTY_BRIDGE.call(0, null, Int::class.javaObjectType))
        assertNull(ValueSetBuilder.EMPTY_BRIDGE.call(0, null, String::class.java))
    }
}
