package com.jalnovia.zsxty

import android.provider.Settings
import android.view.View
import androidx.fragment.app.DialogFragment
import com.jalnovia.zsxty.ui.SplashActivity
import com.velvadex.adbridge.AdBridge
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
        assertNull(again.supportFragmentManager.findFragmentByTag("agreement"))
    }

    @Test
    fun refusingLeavesWithoutConsent() {
        val splash = tapAgreement(R.id.tv_cancel)
        assertTrue(splash.isFinishing)
        assertFalse(AdBridge.isPrivacyAgree())
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
