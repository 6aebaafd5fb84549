/*
 * Exercises the splash screen's agreement dialog. tapAgreement opens the splash activity, finds
 * the dialog tagged "agreement" and taps the given button. Each test then checks the stored
 * consent, what the splash screen started and whether it is finishing. With the sp_advertise flag
 * set, confirming starts the splash ad for a result, and the main screen starts only after that
 * result is handed back.
 */
package com.jalnovia.zsxty

import android.provider.Settings
import android.view.View
import androidx.fragment.app.DialogFragment
import app.norrelia.MmkvStore
import com.jalnovia.zsxty.ui.SplashActivity
import com.velvadex.adbridge.AdBridge
import com.velvadex.adlogic.ui.InsertSplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private fun tapAgreement(id: Int): SplashActivity {
        // The device's Android id, which AdBridge.start reads once consent is given.
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5a1e0c3b9d2f4e61")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // The cast is not nullable, so the test fails here if the dialog is not shown.
        val dialog = splash.supportFragmentManager.findFragmentByTag("agreement") as DialogFragment
        dialog.dialog!!.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
        return splash
    }

    @Test
    fun agreeingRecordsConsentAndOpensTheMainScreen() {
        val splash = tapAgreement(R.id.tv_confirm)
        assertTrue(AdBridge.isPrivacyAgree())
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // A second start skips the agreement.
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The consent from the first start persists, so the second start must not show the dialog.
        assertNull(again.supportFragmentManager.findFragmentByTag("agreement"))
    }

    @Test
    fun withAdsOnTheSplashAdShowsBeforeTheMainScreen() {
        MmkvStore.mmkv.putBoolean("sp_advertise", true)
        val splash = tapAgreement(R.id.tv_confirm)
        // With ads on, the next screen is started for a result, so it is read from the for-result
        // queue.
        val forAd = shadowOf(splash).nextStartedActivityForResult
        assertEquals(InsertSplashActivity::class.java.name, forAd.intent.component!!.className)
        assertEquals(AdConfig().splashPlacementId_first3Times, forAd.intent.getStringExtra("splashPlacementId"))
        // The splash screen stays open while it waits for the ad's result.
        assertFalse(splash.isFinishing)

        val ad = Robolectric.buildActivity(InsertSplashActivity::class.java, forAd.intent).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(ad.isFinishing)
        // The ad screen counts its showings in the key-value store; this was the first.
        assertEquals(1, MmkvStore.mmkv.decodeInt("sp_ad_splash_show_count", 0))
        // Handing the ad's result back is what makes the splash screen start the main screen.
        shadowOf(splash).receiveResult(forAd.intent, shadowOf(ad).resultCode, shadowOf(ad).resultIntent)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun refusingLeavesWithoutConsent() {
        val splash = tapAgreement(R.id.tv_cancel)
        assertTrue(splash.isFinishing)
        assertFalse(AdBridge.isPrivacyAgree())
        // Refusing starts no screen.
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
