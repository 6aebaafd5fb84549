/*
 * Runs the ad layer inside the app under Robolectric. It covers consent and start through
 * AdBridge, insert and reward ads behind click helpers and the back key, and native ads in
 * containers. It also covers a failure report to a local TrackingServer, review mode, the hot
 * splash after a return from the background, deep links, the notification and the recommend
 * switch. Tests read results from show counters in MmkvStore, from lines logged under the AdLogger
 * tag and from started activities. agree must run before any screen is built, and setUp resets
 * ActivityTracker's static counters, which outlive a single test.
 */
package com.velvadex

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.startup.InitializationProvider
import ad.model.AdStrings
import ad.reward.NativeAdManager
import ad.reward.RewardAdManager
import app.norrelia.ActivityTracker
import app.norrelia.MmkvStore
import app.norrelia.NotificationHelper
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.jalnovia.zsxty.R
import com.jalnovia.zsxty.ui.BmiActivity
import com.jalnovia.zsxty.ui.SplashActivity
import com.velvadex.adbridge.AdBridge
import com.velvadex.adlogic.ui.DeeplinkActivity
import com.velvadex.adlogic.ui.FeedActivity
import com.velvadex.adlogic.ui.HotResumeSplashActivity
import com.velvadex.adlogic.utils.clickShowInsertAd
import com.velvadex.adlogic.utils.clickShowRewardAd
import com.velvadex.adlogic.utils.showNativeCornerAd
import com.velvadex.adlogic.view.RecommendAdSwitch
import com.velvadex.adlogic.view.RecommendAdView
import com.velvadex.lib_gromore.AdLogger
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.TrackingServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdFlowTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // AdBridge reads the id through Settings.System, which forwards it to Secure on a device,
        // not in Robolectric.
        Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // Activities other tests left started must not count as a foreground app here.
        listOf("startCount", "stopCount").forEach { name ->
            ActivityTracker::class.java.getDeclaredField(name).apply { isAccessible = true }.setInt(null, 0)
        }
    }

    /** Consent given and the SDK layer started, as the launcher does; optionally out of review mode. */
    private fun agree(ads: Boolean) {
        // Without the sp_advertise flag the app stays in review mode, as
        // inReviewModeEveryClickRunsItsActionWithoutAnAd checks. The privacy flag is set before
        // start.
        if (ads) MmkvStore.mmkv.putBoolean("sp_advertise", true)
        AdBridge.setPrivacyAgree(true)
        AdBridge.start(app)
    }

    /**
     * Runs what is due, advances the main looper clock by ms, then runs again so work posted by
     * the tasks that just ran is not left queued.
     */
    private fun idle(ms: Long = 0) {
        ShadowLooper.idleMainLooper()
        if (ms > 0) ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Counts AdLogger lines containing text. The tests pass a placement id prefix to tell which
     * placement a load used.
     */
    private fun logged(text: String) = ShadowLog.getLogsForTag("AdLogger").count { text in it.msg }

    /**
     * Show counter for key, 0 if it was never written.
     */
    private fun count(key: String) = MmkvStore.mmkv.getInt(key, 0)

    @Test
    fun insertAdButtonShowsTheAdThenRunsItsAction_firstThreeTimesThenRegular() {
        agree(ads = true)
        assertTrue(AdLogger.isAdEnabled())
        val bmi = Robolectric.buildActivity(BmiActivity::class.java).setup().get()
        // The tool screen shows its delayed insert ad a second after it opens.
        idle(1100)
        assertEquals(1, count("sp_ad_insert_show_count_false"))

        val confirm = bmi.findViewById<View>(R.id.tv_confirm)
        val toasts = ShadowToast.shownToastCount()
        confirm.performClick()
        // The click shows the ad at once, raising the counter to 2, while its action is still
        // pending.
        idle()
        assertEquals(2, count("sp_ad_insert_show_count_false"))
        assertEquals(toasts, ShadowToast.shownToastCount()) // the action waits 300 ms after the ad
        idle(350)
        assertEquals("请输入身高", ShadowToast.getTextOfLatestToast())
        assertEquals(toasts + 1, ShadowToast.shownToastCount())

        // A second click on the same view within the interval is dropped: no ad, no action.
        confirm.performClick()
        idle(350)
        assertEquals(2, count("sp_ad_insert_show_count_false"))
        assertEquals(toasts + 1, ShadowToast.shownToastCount())

        // The wait is on the real clock, not the looper's, and goes just past the drop interval
        // before the third click.
        Thread.sleep(TIME_PAST_INTERVAL)
        confirm.performClick()
        idle(350)
        assertEquals(3, count("sp_ad_insert_show_count_false"))
        assertEquals(toasts + 2, ShadowToast.shownToastCount())

        // The fourth show uses the regular placement.
        var ran = 0
        // A fresh view has no earlier click, so this click is not dropped and makes the fourth
        // insert show.
        View(bmi).apply { clickShowInsertAd { ran++ } }.performClick()
        idle(350)
        assertEquals(1, ran)
        assertEquals(4, count("sp_ad_insert_show_count_false"))
        // Shows 1 to 3 went through the first-three placement and show 4 through the regular one,
        // so 3 + 1 = 4 loads in the log.
        assertEquals(3, logged("loadAndShowAd: (YOUR_INSERT_HALF_FIRST3_PLACEMENT_ID"))
        assertEquals(1, logged("loadAndShowAd: (YOUR_INSERT_HALF_PLACEMENT_ID"))
    }

    @Test
    fun rewardButtonAndLeavingAToolScreenGoThroughTheRewardAd() {
        agree(ads = true)
        val bmi = Robolectric.buildActivity(BmiActivity::class.java).setup().get()
        var ran = 0
        // The reward action does not run inside the click; it runs once the ad finishes on the
        // looper.
        View(bmi).apply { clickShowRewardAd { ran++ } }.performClick()
        assertEquals(0, ran)
        idle()
        assertEquals(1, ran)
        assertEquals(1, count("sp_ad_reward_show_count"))

        // Back on a tool screen shows a reward ad first, and the screen finishes only after the
        // looper runs.
        bmi.onBackPressed()
        assertFalse(bmi.isFinishing)
        idle()
        assertTrue(bmi.isFinishing)
        assertEquals(2, count("sp_ad_reward_show_count"))
        // Both shows are within the first three, so both used the first-three reward placement.
        assertEquals(2, logged("RewardAd loadAndShowAd (YOUR_REWARD_FIRST3_PLACEMENT_ID"))
    }

    @Test
    fun theRewardCountsOnlyForAVideoWatchedToTheEnd() {
        agree(ads = true)
        val bmi = Robolectric.buildActivity(BmiActivity::class.java).setup().get()
        val results = mutableListOf<Boolean>()
        // The callback gets true when the video is watched through.
        AdBridge.showRewardAd(bmi) { results.add(it) }
        idle()
        assertEquals(listOf(true), results)

        // The next video is closed before its reward is verified.
        AdBridge.showRewardAd(bmi) { results.add(it) }
        // Reflection reaches the ad waiting in adCache under the first-three placement and then
        // its interaction listener, so the test can play a skip followed by a close.
        val cache = RewardAdManager::class.java.getDeclaredField("adCache").apply { isAccessible = true }.get(null)
        val ad = (cache as Map<*, *>)["YOUR_REWARD_FIRST3_PLACEMENT_ID"] as TTRewardVideoAd
        val listener = TTRewardVideoAd::class.java.getDeclaredField("listener").apply { isAccessible = true }
            .get(ad) as TTRewardVideoAd.RewardAdInteractionListener
        listener.onSkippedVideo()
        listener.onAdClose()
        // With no ready ad nothing is shown.
        RewardAdManager.showAd(bmi, "no-such-slot" to "激励视频广告", null) { results.add(it) }
        // The skipped video reports false. The unknown slot reports false at once, with no idle
        // needed.
        assertEquals(listOf(true, false, false), results)
    }

    @Test
    fun nativeAdFillsItsContainer() {
        agree(ads = true)
        val bmi = Robolectric.buildActivity(BmiActivity::class.java).setup().get()
        val container = FrameLayout(bmi)
        bmi.setContentView(container)
        // The corner ad loads and shows on the looper, so the container is only checked after
        // idle.
        container.showNativeCornerAd()
        idle()
        assertEquals(1, container.childCount)
        assertEquals(1, count("sp_ad_native_show_count"))
        // The corner style is applied once the ad shows.
        assertTrue(container.paddingLeft > 0)
    }

    @Test
    fun aNativeAdThatIsNotLoadedReportsItsFailureUnderItsOwnPlacement() {
        // Reports are sent while the app is in the foreground, which the startup provider tracks.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.jalnovia.zsxty.androidx-startup")
        agree(ads = true)
        val feed = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
        val container = FrameLayout(feed)
        feed.setContentView(container)
        val server = TrackingServer().start().install()
        try {
            NativeAdManager.showAd(feed, "not-loaded" to "原生", container, null, null)
            idle()
            val end = System.currentTimeMillis() + 5000
            // The report arrives without further looper steps, so the test polls the server's
            // events for up to 5 s.
            while (server.events.none { it["eventName"] == AdStrings.adShowFailed } && System.currentTimeMillis() < end) Thread.sleep(20)
            val failure = server.events.single { it["eventName"] == AdStrings.adShowFailed }
            // The failure carries the slot passed to showAd and the feed ad type, not those of
            // another placement.
            assertEquals("not-loaded", failure["placementId"])
            assertEquals(AdStrings.feedAd, failure["adType"])
        } finally {
            server.stop()
        }
    }

    @Test
    fun inReviewModeEveryClickRunsItsActionWithoutAnAd() {
        agree(ads = false)
        // agree does not set sp_advertise here, so review mode is on and ads are off.
        assertTrue(AdBridge.isReviewMode())
        assertFalse(AdLogger.isAdEnabled())
        val bmi = Robolectric.buildActivity(BmiActivity::class.java).setup().get()
        idle(1100)
        var ran = 0
        View(bmi).apply { clickShowRewardAd { ran++ } }.performClick()
        // The reward action runs inside the click, without an idle, since no ad is shown first.
        assertEquals(1, ran)
        View(bmi).apply { clickShowInsertAd { ran++ } }.performClick()
        idle(350)
        assertEquals(2, ran)
        // Back finishes the screen at once, and neither the insert nor the reward counter moves.
        bmi.onBackPressed()
        assertTrue(bmi.isFinishing)
        assertEquals(0, count("sp_ad_insert_show_count_false") + count("sp_ad_reward_show_count"))
    }

    @Test
    fun comingBackFromTheBackgroundShowsTheHotSplashOnce() {
        agree(ads = true)
        val screen = Robolectric.buildActivity(BmiActivity::class.java).setup()
        // A stop followed by a restart is a return from the background and starts
        // HotResumeSplashActivity through the application.
        screen.pause().stop()
        screen.restart().start().resume()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(HotResumeSplashActivity::class.java.name, started.component!!.className)
        // A pause and resume without a stop does not count, so no second splash is started.
        screen.pause().resume()
        assertNull(shadowOf(app).nextStartedActivity)

        val splash = Robolectric.buildActivity(HotResumeSplashActivity::class.java, started).setup()
        // Leaving and coming back while the ad is pending keeps that one ad.
        splash.pause().resume()
        idle()
        // One splash show after the pause and resume, and then the splash screen finishes.
        assertEquals(1, count("sp_ad_splash_show_count"))
        assertTrue(splash.get().isFinishing)
    }

    @Test
    fun deepLinkOpensItsTargetWithItsParameters() {
        // directToTarget=true asks for the target screen itself. The test expects height to arrive
        // there as a string extra.
        val link = "zsxty://open?target=${BmiActivity::class.java.name}&directToTarget=true&height=170"
        val deeplink = Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            .setup().get()
        val next = shadowOf(deeplink).nextStartedActivity
        assertEquals(BmiActivity::class.java.name, next.component!!.className)
        assertEquals("170", next.getStringExtra("height"))
        assertEquals(BmiActivity::class.java.name, next.getStringExtra("target"))
        // The started screen also learns it came from a link. The link alone sets privacy consent,
        // the deep-link flag and dplink as the attribution method.
        assertTrue(next.getBooleanExtra("fromDeeplink", false))
        assertTrue(deeplink.isFinishing)
        assertTrue(AdBridge.isPrivacyAgree())
        assertTrue(MmkvStore.mmkv.getBoolean(AdLogger.deeplinkFlagKey(), false))
        assertEquals("dplink", MmkvStore.mmkv.getString("sp_attribution_method", ""))

        // Without directToTarget the launcher opens, still carrying the target.
        val plain = Robolectric.buildActivity(DeeplinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("zsxty://open?target=x"))).setup().get()
        val launcher = shadowOf(plain).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
        assertEquals("x", launcher.getStringExtra("target"))

        // A target outside the app's own screens is not opened directly.
        val outside = Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW,
            Uri.parse("zsxty://open?target=${FeedActivity::class.java.name}&directToTarget=true"))).setup().get()
        assertEquals(SplashActivity::class.java.name, shadowOf(outside).nextStartedActivity.component!!.className)
    }

    @Test
    fun notificationPostsWithTheLaunchIntent() {
        NotificationHelper.showNotification(app)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification is posted under id 111 on a channel named after the package, and that
        // channel must exist.
        val notification = shadowOf(manager).getNotification(111)
        assertEquals(app.packageName, notification.channelId)
        assertTrue(shadowOf(manager).notificationChannels.any { it.id == app.packageName })
        // The saved content intent opens SplashActivity with from_notification set.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("from_notification", false))
    }

    @Test
    fun theSwitchHidesAndShowsEveryRecommendViewAndIsRemembered() {
        val context = ContextThemeWrapper(app, R.style.AppTheme)
        val views = listOf(RecommendAdView(context), RecommendAdView(context))
        // The SwitchCompat is the second child of RecommendAdSwitch. It starts checked, and every
        // RecommendAdView starts visible.
        val switch = (RecommendAdSwitch(context).getChildAt(1) as SwitchCompat)
        assertTrue(switch.isChecked)
        assertTrue(views.all { it.visibility == View.VISIBLE })

        switch.isChecked = false
        assertTrue(views.all { it.visibility == View.GONE })
        assertFalse(MmkvStore.mmkv.getBoolean("sp_tuijian", true))
        // A new switch and a new view read the stored sp_tuijian value, so the off state carries
        // over.
        assertFalse((RecommendAdSwitch(context).getChildAt(1) as SwitchCompat).isChecked)
        assertEquals(View.GONE, RecommendAdView(context).visibility)

        switch.isChecked = true
        assertTrue(views.all { it.visibility == View.VISIBLE })
        assertTrue(MmkvStore.mmkv.getBoolean("sp_tuijian", false))

        // A view taken off its screen stops following the switch.
        val screen = Robolectric.buildActivity(BmiActivity::class.java).setup().get()
        val shown = RecommendAdView(screen).also { screen.setContentView(it) }
        // Replacing the content detaches the view, and switching off afterwards leaves it visible.
        screen.setContentView(FrameLayout(screen))
        switch.isChecked = false
        assertEquals(View.VISIBLE, shown.visibility)
    }

    private companion object {
        /** Just past the 700 ms in which a second click on the same view is dropped. */
        const val TIME_PAST_INTERVAL = 750L
    }
}
