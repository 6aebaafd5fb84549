/*
 * Loads, caches and shows full-screen video interstitial ads through the bytedance openadsdk,
 * keyed by the placement id, and reports each ad stage to AdEventReporter. loadAd requests an ad
 * on the main thread and stores the delivered ad in a per-instance map. showAd takes a ready ad
 * from that map, attaches interaction callbacks and displays it. loadAndShowAd either reuses a
 * ready cached ad or loads one and then shows it. A persistent counter in MmkvStore is raised on
 * each display, and a new load for the same id starts after every show.
 */
package ad.reward

import ad.model.AdError
import ad.model.AdStrings
import android.app.Activity
import android.text.TextUtils
import app.norrelia.MmkvStore
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.velvadex.adlogic.report.AdEventReporter
import com.velvadex.lib_gromore.AdLogger

open class InterstitialAd(val isFullInsert: Boolean) {

    /**
     * Keyed by placement.first; a new load for the same id overwrites the entry and nothing here
     * removes entries, so callers check mediationManager.isReady before using one.
     */
    private val ads = HashMap<String, TTFullScreenVideoAd>()
    /**
     * The flag is part of the key, so full and half instances keep separate counts, e.g.
     * "sp_ad_insert_show_count_true".
     */
    private val showCountKey = "sp_ad_insert_show_count_" + isFullInsert

    private val sceneName = if (isFullInsert) {
        AdStrings.interstitialFull
    } else {
        AdStrings.interstitialHalf
    }

    /**
     * Nothing in this class resets the counter, so once three displays are recorded under this key
     * this stays false.
     */
    fun isUnderShowLimit(): Boolean {
        val count = MmkvStore.mmkv.getInt(showCountKey, 0)
        return count < 3
    }

    fun incrementShowCount() {
        val count = MmkvStore.mmkv.getInt(showCountKey, 0)
        MmkvStore.mmkv.putInt(showCountKey, count + 1)
    }


    /**
     * Exits through onFailed when ads are disabled or the id is empty. onLoaded fires only after
     * the ad is put in the map, so a showAd call made from it can find the ad.
     */
    open fun loadAd(activity: Activity, placement: Pair<String, String>, onLoaded: (() -> Unit)? = null, onFailed: (() -> Unit)? = null) {
        if (!AdLogger.isAdEnabled()) {
            onFailed?.invoke()
            return
        }
        val uniqueAdId = placement.first
        val adName = placement.second
        if (TextUtils.isEmpty(uniqueAdId)) {
            onFailed?.invoke()
            return
        }
        AdLogger.runOnMain {
            AdLogger.log("Interstitial_${isFullInsert}_full loadAd: $placement")
            // 上报广告准备加载
            AdEventReporter.reportAdReady(adName, uniqueAdId, sceneName)
            val adSlot = AdSlot.Builder()
                .setCodeId(uniqueAdId)
                .setOrientation(TTAdConstant.VERTICAL)
                .build()
            val adManager = TTAdSdk.getAdManager()
            val ttAdNative = adManager.createAdNative(activity)
            ttAdNative.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String) {
                    AdLogger.log("Interstitial_${isFullInsert}_full onError code = $code msg = $message")
                    // onFailed runs before the failure report is sent.
                    onFailed?.invoke()

                    // 上报广告加载失败
                    AdEventReporter.reportAdLoadFailure(adName, uniqueAdId, sceneName, AdError(code, message))
                }

                override fun onFullScreenVideoCached() {
                    AdLogger.log("Interstitial_${isFullInsert}_full onFullScreenVideoCached")
                }

                override fun onFullScreenVideoAdLoad(ttFullScreenVideoAd: TTFullScreenVideoAd) {
                    AdLogger.log("Interstitial_${isFullInsert}_full onFullScreenVideoLoaded")
                    ttFullScreenVideoAd.let {
                        ads[uniqueAdId] = it
                        onLoaded?.invoke()

                        // 上报广告加载成功
                        val mediationManager = it.mediationManager
                        AdEventReporter.reportAdLoad(adName, uniqueAdId, sceneName, AdLogger.getLoadPrice(mediationManager))
                    }
                }

                // Stores the ad again without calling onLoaded, so the caller is notified once per
                // load.
                override fun onFullScreenVideoCached(ttFullScreenVideoAd: TTFullScreenVideoAd) {
                    AdLogger.log("Interstitial_${isFullInsert}_full onFullScreenVideoCached")
                    ttFullScreenVideoAd.let {
                        ads[uniqueAdId] = it
                    }
                }
            })

            // 上报广告加载请求
            AdEventReporter.reportAdRequest(adName, uniqueAdId, sceneName)
        }
    }

    /**
     * onFailed covers both a failed load and a failed show, because showAd's onClosed is wired to
     * it.
     */
    open fun loadAndShowAd(activity: Activity, placement: Pair<String, String>, onShown: (() -> Unit)? = null, onFailed: (() -> Unit)? = null) {
        if(!AdLogger.isAdEnabled()) {
            AdLogger.log("Interstitial_${isFullInsert}_full loadAndShowAd fail:")
            onFailed?.invoke()
            return
        }

        AdLogger.log("Interstitial_${isFullInsert}_full loadAndShowAd: $placement")
        val onShowFailed: (() -> Unit) = fun() {
            onFailed?.invoke()
        }
        val onShowDone: (() -> Unit) = fun() {
            onShown?.invoke()
        }
        val uniqueAdId = placement.first
        val adName = placement.second

        // A ready cached ad skips the network request, but request and load events are still
        // reported, with the price taken from the cached ad.
        if (ads[uniqueAdId]?.mediationManager?.isReady == true) {
            // 上报广告请求事件
            AdEventReporter.reportAdRequest(adName, uniqueAdId, sceneName)

            // 上报广告加载成功事件
            val ad = ads[uniqueAdId]
            ad?.let {
                val mediationManager = it.mediationManager
                AdEventReporter.reportAdLoad(adName, uniqueAdId, sceneName, AdLogger.getLoadPrice(mediationManager))
            }

            showAd(activity, placement, onShowDone, onShowFailed)
        } else {
            // showAd checks readiness again, so an ad that loaded but is not yet ready goes to its
            // failure branch and ends in onFailed.
            loadAd(activity, placement, onLoaded = fun() {
                showAd(activity, placement, onShowDone, onShowFailed)
            }, onFailed = fun() {
                onShowFailed()
            })
        }
    }

    /**
     * onClosed doubles as the failure callback: it runs when ads are disabled, when no ready ad
     * exists, or when the ad closes.
     */
    open fun showAd(activity: Activity, placement: Pair<String, String>,  onShown: (() -> Unit)?, onClosed: (() -> Unit)?) {
        if(!AdLogger.isAdEnabled()) {
            onClosed?.invoke()
            return
        }

        val now = System.currentTimeMillis()
        // Written on every show attempt while ads are enabled, even if no ad ends up displayed.
        MmkvStore.mmkv.putLong("sp_user_last_operate_time", now)
        AdLogger.log("Interstitial_${isFullInsert}_full showAd: $placement")
        val uniqueAdId = placement.first
        val adName = placement.second

        // takeIf turns a cached but not-ready ad into null, which sends control to the run branch
        // below.
        val ad = ads[uniqueAdId]?.takeIf { it.mediationManager?.isReady == true }
        ad?.let {
            it.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                override fun onAdShow() {
                    AdLogger.log("Interstitial_${isFullInsert}_full onAdShow")
                    // The count rises only when the ad is actually displayed, not when showAd is
                    // called.
                    incrementShowCount()
                    val ecpm = it.mediationManager.showEcpm.ecpm

                    onShown?.let { invoke -> invoke() }
                    // 上报广告显示成功事件
                    AdEventReporter.reportAdShow(adName, uniqueAdId, sceneName, AdLogger.getShowAdPrice(it.mediationManager))

                    // 预加载下一个插屏
                    loadAd(activity, uniqueAdId to "插屏广告预加载")
                }

                override fun onVideoComplete() {
                    AdLogger.log("Interstitial_${isFullInsert}_full onVideoComplete")
                }

                override fun onAdVideoBarClick() {
                    AdLogger.log("Interstitial_${isFullInsert}_full onAdVideoBarClick")
                    // 上报广告点击事件
                    AdEventReporter.reportAdClick(adName, uniqueAdId, sceneName, AdLogger.getShowAdPrice(it.mediationManager))
                }

                override fun onSkippedVideo() {
                    AdLogger.log("Interstitial_${isFullInsert}_full onSkippedVideo")
                }

                override fun onAdClose() {
                    AdLogger.log("Interstitial_${isFullInsert}_full onAdClose")
                    onClosed?.invoke()
                }
            })

            it.showFullScreenVideoAd(activity)
        }?:run {
            onClosed?.invoke()
            AdEventReporter.reportAdFailure(adName, uniqueAdId, sceneName, AdError(110, "自定义异常:广告存在:${ads[uniqueAdId] != null}，isReady:${ads[uniqueAdId]?.mediationManager?.isReady}"))

            AdLogger.log("show error：${ads[uniqueAdId]} -- ${ads[uniqueAdId]?.mediationManager?.isReady}")
        }
    }


}
