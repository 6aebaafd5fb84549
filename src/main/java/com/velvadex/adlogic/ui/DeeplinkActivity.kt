/*
 * Handles incoming deep links. It records a time through AppUtils and stores a deeplink flag and
 * "dplink" as the attribution method in MMKV. If privacy has not yet been agreed, it starts
 * AdBridge and marks privacy as agreed. It then opens the app's launch activity with the link's
 * query parameters as extras and finishes itself.
 */
package com.velvadex.adlogic.ui

import app.norrelia.AppUtils
import app.norrelia.MmkvStore
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.velvadex.adbridge.AdBridge
import com.velvadex.lib_gromore.AdLogger
import ad.sparkbridge.AdSparkInitializer

class DeeplinkActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.saveAddTime()

        // The store method is picked by the value's type
        val deeplinkFlag: Any = true
        val deeplinkFlagKey = AdLogger.deeplinkFlagKey()
        // The value is true, so the else branch stores a Boolean true under the key.
        when (deeplinkFlag) {
            is Long -> MmkvStore.mmkv.putLong(deeplinkFlagKey, deeplinkFlag)
            is Int -> MmkvStore.mmkv.putInt(deeplinkFlagKey, deeplinkFlag)
            else -> MmkvStore.mmkv.putBoolean(deeplinkFlagKey, true)
        }

        val attributionMethod: Any = "dplink"
        // The value is a String, so the else branch stores "dplink".
        when (attributionMethod) {
            is Long -> MmkvStore.mmkv.putLong("sp_attribution_method", attributionMethod)
            is Int -> MmkvStore.mmkv.putInt("sp_attribution_method", attributionMethod)
            is Boolean -> MmkvStore.mmkv.putBoolean("sp_attribution_method", attributionMethod)
            else -> MmkvStore.mmkv.putString("sp_attribution_method", "dplink")
        }
        
        if (!AdBridge.isPrivacyAgree()) {
            AdBridge.start(application)
            AdBridge.setPrivacyAgree(true)
        }

        val data = intent.data
        val target = data?.getQueryParameter("target")
        // A missing parameter gives false; toBoolean is true only for "true", ignoring case.
        val isDirectToTarget = data?.getQueryParameter("directToTarget")?.toBoolean() ?: false

        // Null when the package has no launcher activity; then nothing is started and this
        // activity only finishes.
        val launchIntent: Intent? = packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent != null) {
            // Only the app's own screens are opened directly; any other target goes to the launcher.
            if (isDirectToTarget && target != null && target.startsWith("$packageName.")) {
                // For a target of the package name plus ".MainActivity", the intent opens that
                // class instead of the launcher one; the AdSpark SDK is initialised only on this
                // path.
                launchIntent.component = (ComponentName(packageName, target))
                AdSparkInitializer.initSdk(this, AdBridge.flavor.adSparkAppId)
            }
            launchIntent.putExtra("target", target)
            // getLaunchIntentForPackage adds FLAG_ACTIVITY_NEW_TASK, which CLEAR_TASK needs, so
            // any existing task is cleared first.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // Each query parameter is copied as a String extra; a parameter that is repeated in
            // the link keeps only its first value.
            data?.queryParameterNames?.forEach { launchIntent.putExtra(it, data.getQueryParameter(it)) }
            launchIntent.putExtra("fromDeeplink", true)
            startActivity(launchIntent)
        }
        finish()
    }

}
