/*
 * Shows ads around this activity's lifecycle: one second after creation a half-screen interstitial
 * appears, and pressing back shows a rewarded or half-screen interstitial ad before the default
 * back handling runs. Every ad call goes through AdBridge with the activity reference stored in
 * onCreate, so the ad methods need onCreate to have run first.
 */
package com.velvadex.adlogic.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.velvadex.adbridge.AdBridge
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BridgeBaseAdActivity : BridgeImmBarActivity() {
    lateinit var activity: AppCompatActivity

    /**
     * 返回广告类型, true:激励广告  false: 插屏广告
     */
    var backPressAdEnabled: Boolean = true

    /**
     * 延时半屏插屏
     */
    fun showInsertAdDelay() {
        // Launched in lifecycleScope, so the delayed ad is cancelled if the activity is destroyed
        // within that second.
        lifecycleScope.launch {
            delay(1000)
            showInsertAd()
        }
    }

    override fun onBackPressed() {
        // The default back action runs only inside the ad callback, so the screen closes only once
        // AdBridge calls it back.
        if (backPressAdEnabled) showRewardAd {
            super.onBackPressed()
        } else showInsertAd {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        showInsertAdDelay()
    }

    /**
     * 激励广告
     */
    fun showRewardAd(callback: (() -> Unit)?) {
        AdBridge.showRewardAd(activity) {
            callback?.invoke()
        }

    }

    /**
     * 半屏插屏广告
     */
    fun showInsertAd(callback: (() -> Unit)? = null) {
        AdBridge.showHalfInsertAd(activity, callback)
    }

}
