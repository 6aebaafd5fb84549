/*
 * Exposes one shared interstitial ad object built on InterstitialAd with false passed to its
 * constructor. Each override forwards the activity, placement pair and both optional callbacks
 * unchanged to the base class, so the behaviour is the inherited one.
 */
package app.ads.fullscreen

import ad.reward.InterstitialAd
import android.app.Activity

object InterstitialAdController : InterstitialAd(false) {
    override fun showAd(
        activity: Activity,
        placement: Pair<String, String>,
        onSuccess: (() -> Unit)?,
        onFailure: (() -> Unit)?
    ) {
        super.showAd(activity, placement, onSuccess, onFailure)
    }

    override fun loadAndShowAd(
        activity: Activity,
        placement: Pair<String, String>,
        onSuccess: (() -> Unit)?,
        onFailure: (() -> Unit)?
    ) {
        super.loadAndShowAd(activity, placement, onSuccess, onFailure)
    }

    override fun loadAd(
        activity: Activity,
        placement: Pair<String, String>,
        onSuccess: (() -> Unit)?,
        onFailure: (() -> Unit)?
    ) {
        super.loadAd(activity, placement, onSuccess, onFailure)
    }
}
