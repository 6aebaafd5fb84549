/*
 * Shows an interstitial-style splash ad in the layout's container when one is cached for the
 * placement, and otherwise returns at once. Every exit goes through finishWithResult, so the
 * caller gets RESULT_OK with an empty intent when ads are off, when no ad is ready, when the ad
 * closes, or when the page resumes more than three times.
 */
package com.velvadex.adlogic.ui

import ad.reward.SplashAdManager
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.velvadex.adbridge.AdBridge
import com.velvadex.lib_gromore.AdLogger
import com.velvadex.lib_gromore.R

/**
 * 插屏样式开屏Activity。
 */
class InsertSplashActivity : BridgeImmBarActivity() {
    /**
     * Counts onResume calls; the fourth call closes the page.
     */
    private var resumeCount = 0
    private fun finishWithResult() {
        setResult(RESULT_OK, Intent())
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_insert_splash)
        initImmersionBar()
        if (!AdLogger.isAdEnabled()) {
            finishWithResult()
            return
        }
        // A missing extra gives an empty id, which is paired with the style label to form the
        // SplashAdManager cache key.
        val placementId = intent.getStringExtra("splashPlacementId") ?: ""
        val cacheKey = placementId to "插屏样式开屏"
        // 广告未准备好，直接返回结果
        if (!SplashAdManager.isAdReady(
                cacheKey
            )) {
            finishWithResult()
            return
        }
        // 广告已准备好，显示广告
        val container = findViewById<FrameLayout>(R.id.ad_container)
        AdBridge.showSplashAd(this, container, false,
            {

            },
            {
                finishWithResult()
            }
        )
    }

    override fun onResume() {
        super.onResume()
        resumeCount++
        if (resumeCount > 3) {
            finishWithResult()
        }
    }

    companion object
}
