/*
 * Shows one interstitial ad on hot start and closes when the ad flow calls back. Both start and
 * onCreate check whether ads are enabled.
 */
package com.velvadex.adlogic.ui

import app.ads.fullscreen.InterstitialAdController
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.velvadex.adbridge.AdBridge
import com.velvadex.lib_gromore.AdLogger

// 热启动时展示插屏广告
class HotResumeInsertActivity : BridgeImmBarActivity() {
    companion object {
        fun start(activity: Activity, insertPlacementId: String) {
            if (AdLogger.isAdEnabled())
                activity.startActivity(
                    Intent(activity, HotResumeInsertActivity::class.java)
                        .putExtra("insertPlacementId", insertPlacementId)
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked again because the activity can be launched without going through start.
        if (!AdLogger.isAdEnabled()) {
            finish()
            return
        }

        // Takes insertPlacementId first, then splashPlacementId, then the flavor's
        // insertHalfPlacementId.
        val insertPlacementId = intent.getStringExtra("insertPlacementId") ?:
        intent.getStringExtra("splashPlacementId") ?:
        AdBridge.flavor.insertHalfPlacementId

        // finish() is passed as the callback, so the activity closes when the controller calls it.
        InterstitialAdController.showAd(
            this@HotResumeInsertActivity,
            insertPlacementId to "热启动插屏",
            null,
            { finish() }
        )

    }
}
