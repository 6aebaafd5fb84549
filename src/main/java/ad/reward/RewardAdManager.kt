/*
 * Loads and shows rewarded video ads through TTAdSdk, keeping at most one loaded ad per code id in
 * adCache. loadAndShowAd shows a cached ad whose mediation manager is ready, or opens a loading
 * dialog, calls loadRewardAd and shows the ad once the load succeeds. showAd attaches a listener
 * that counts shows, adds the shown eCPM divided by 1000 to a stored LTV value, records the first
 * show of each day and preloads the next ad. When the ad closes, the listener reports whether a
 * reward was verified. The adWorking flag makes loadAndShowAd refuse a new request while one is
 * still being handled.
 */
package ad.reward

import ad.model.AdError
import ad.model.AdStrings
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import app.norrelia.MmkvStore
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.velvadex.adlogic.report.AdEventReporter
import com.velvadex.lib_gromore.AdLogger
import com.velvadex.lib_gromore.LoadingDialogs

object RewardAdManager {


    /**
     * Passed as the ad type to every AdEventReporter call in this object.
     */
    private val adType = AdStrings.rewardVideoAd
    /**
     * Keyed by code id (placement.first); a later load for the same code id replaces the earlier
     * ad.
     */
    private val adCache: MutableMap<String, TTRewardVideoAd> = HashMap()

    /**
     * Set only in loadAndShowAd and cleared through clearAdWorking, which the completion wrappers,
     * the loading dialog callback and showAd all call.
     */
    private var adWorking = false // 控制同一时刻只存在一个广告在显示
    /**
     * Reads the counter that incrementShowCount writes, with a missing key read as 0; a stored
     * count of 2 gives true and 3 gives false.
     */
    val isUnderDailyLimit: Boolean
        get() {
            val count = MmkvStore.mmkv.getInt("sp_ad_reward_show_count", 0)
            return count < 3
        }

    /**
     * Read-then-write with no guard, called from onAdShow each time a rewarded ad is shown.
     */
    fun incrementShowCount() {
        val count = MmkvStore.mmkv.getInt("sp_ad_reward_show_count", 0)
        MmkvStore.mmkv.putInt("sp_ad_reward_show_count", count + 1)
    }

    /**
     * placement.first is the code id and placement.second is the name used in reports; onFailure
     * runs at once if ads are disabled or the code id is empty.
     */
    fun loadRewardAd(
        activity: Activity,
        placement: Pair<String, String>,
        onSuccess: (() -> Unit)? = null,
        onFailure: (() -> Unit)? = null,
    ) {
        if (!AdLogger.isAdEnabled()) {
            onFailure?.invoke()
            return
        }
        val codeId = placement.first
        val adName = placement.second
        if (TextUtils.isEmpty(codeId)) {
            onFailure?.invoke()
            return
        }
        // The slot is built, the load is requested and the events are reported inside the block
        // passed to AdLogger.runOnMain.
        AdLogger.runOnMain {
            AdLogger.log("Reward loadAd $placement")
            AdEventReporter.reportAdReady(adName, codeId, adType)

            // 请求配置
            val adSlot = AdSlot.Builder()
                .setCodeId(codeId) // 广告位id
                .setOrientation(TTAdConstant.VERTICAL) // 必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build()
            val adNative = TTAdSdk.getAdManager().createAdNative(activity)
            adNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, msg: String) {
                    AdLogger.log("reward load fail: $placement errCode: $code, errMsg: $msg")
                    // The caller's failure callback runs before the load failure is reported.
                    onFailure?.invoke()
                    AdEventReporter.reportAdLoadFailure(
                        adName,
                        codeId,
                        adType,
                        AdError(code, msg)
                    )
                }

                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                    AdLogger.log("reward load success: ${ad.mediaExtraInfo}")
                    // The ad is cached before onSuccess runs, because loadAndShowAd's success
                    // callback calls showAd, which looks the ad up in adCache.
                    adCache[codeId] = ad
                    onSuccess?.invoke()
                    AdEventReporter.reportAdLoad(adName, codeId, adType, AdLogger.getLoadPrice(ad.mediationManager))
                }

                override fun onRewardVideoCached() {
                    AdLogger.log("reward cached success")
                }

                // Stores the ad under the same code id again, so the cache holds the instance
                // passed with this cache notification.
                override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                    AdLogger.log("reward cached success 2")
                    adCache[codeId] = ad
                }
            })
            // The request event is reported only after loadRewardVideoAd has been called.
            AdEventReporter.reportAdRequest(adName, codeId, adType)
        }
    }

    /**
     * Holds the dialog opened on the load path; both completion wrappers in loadAndShowAd dismiss
     * it.
     */
    private var loadingDialog: Dialog? = null
    /**
     * onEcpm receives the shown eCPM when the ad appears, and onFinished receives the reward
     * validity when it closes, or false on any failure or refusal.
     */
    fun loadAndShowAd(
        activity: Activity,
        placement: Pair<String, String>,
        onEcpm: ((Float) -> Unit)? = null,
        onFinished: ((Boolean) -> Unit)? = null
    ) {
      AdLogger.log("RewardAd loadAndShowAd $placement")
        // Ads must be enabled and no request may be in progress; otherwise the else branch calls
        // onFinished(false) right away.
        if (AdLogger.isAdEnabled() and !adWorking) {
            AdLogger.log("hasAdWorking:" + adWorking)
            adWorking = true
            // Both wrappers clear the flag and dismiss the dialog before forwarding, so the show
            // path and the close path each release the request.
            val dismissAndCall = { result: Boolean ->
                clearAdWorking()
                loadingDialog?.dismiss()
                onFinished?.invoke(result)
            }
            val dismissAndReportEcpm : (Float) -> Unit = { result: Float ->
                clearAdWorking()
                loadingDialog?.dismiss()
                onEcpm?.invoke(result)
            }

            val codeId = placement.first
            val adName = placement.second

            // This is the fast path: a cached ad that is ready gets request and load events
            // reported, as a fresh load would, and is shown without a dialog.
            adCache[codeId]?.mediationManager?.takeIf { it.isReady }?.let {
                AdEventReporter.reportAdRequest(adName, codeId, adType)
                adCache[codeId]?.let { cached ->
                    AdEventReporter.reportAdLoad(adName, codeId, adType, AdLogger.getLoadPrice(cached.mediationManager))
                }
                showAd(activity, placement,
                    onReward = dismissAndReportEcpm,
                    onClose = { dismissAndCall(it) }
                )
                return
            }

            // The callback passed to LoadingDialogs.show clears adWorking.
            loadingDialog = LoadingDialogs.show(activity) { clearAdWorking() }
            // A successful load leads straight to showAd. A failed load calls
            // LoadingDialogs.onLoadFailed and then finishes with false.
            loadRewardAd(activity, placement, {
                showAd(activity, placement, onReward = dismissAndReportEcpm, onClose = { dismissAndCall(it) })
            }, {
                LoadingDialogs.onLoadFailed(activity)
                dismissAndCall(false)
            })
        } else {
          AdLogger.log("RewardAd loadAndShowAd fail: " + "hasAdWorking: " + adWorking)
            onFinished?.invoke(false)
        }
    }

    fun clearAdWorking() {
        adWorking = false
    }

    /**
     * onReward is called from onAdShow with the eCPM, and onClose gets the reward validity. If ads
     * are disabled, onClose(false) is called and nothing is shown.
     */
    fun showAd(
        activity: Activity,
        placement: Pair<String, String>,
        onReward: ((Float) -> Unit)?,
        onClose: ((Boolean) -> Unit)?
    ) {
        if (!AdLogger.isAdEnabled()) {
            onClose?.invoke(false)
            return
        }
        MmkvStore.mmkv.putLong(
            "sp_user_last_operate_time",
            System.currentTimeMillis()
        )
        val codeId = placement.first
        val adName = placement.second
        AdLogger.log("RewardAd showAd $codeId")
        // ok is the cached ad only if its mediation manager reports isReady == true; otherwise it
        // is null.
        val ok = adCache[codeId]
            ?.takeIf { it.mediationManager?.isReady == true }
            ?.also { rewardAd ->
                rewardAd.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    // Set by the reward callbacks; a skipped or early-closed video leaves it false.
                    var rewardValid = false

                    override fun onAdShow() {
                        AdLogger.log("reward show")
                        incrementShowCount()
                        // A null eCPM counts as 0. For example, an eCPM of 25 adds 0.025 to the
                        // stored sp_main_ltv_cent value.
                        val ecpm = rewardAd.mediationManager
                            .showEcpm.ecpm?.toFloat() ?: 0f
                        val revenue = ecpm / 1000
                        val ltv = MmkvStore.mmkv.getFloat("sp_main_ltv_cent", 0.000f)
                        val ltvUpdate = ltv + revenue
                        MmkvStore.mmkv.putFloat("sp_main_ltv_cent", ltvUpdate)
                        onReward?.invoke(ecpm)
                        AdEventReporter.reportAdShow(adName, codeId, adType, AdLogger.getShowAdPrice(rewardAd.mediationManager))
                        // If no show was stored, lastShowTime is 0, isToday is false and this show
                        // is recorded; later shows on the same day leave both keys unchanged.
                        val lastShowTime = MmkvStore.mmkv.getLong(AdLogger.lastShowTimeKey(), 0L)
                        val isToday = DateUtils.isToday(lastShowTime)
                        // 当天首次展示时记录展示时间和 eCPM
                        if (!isToday) {
                            MmkvStore.mmkv.putLong(AdLogger.lastShowTimeKey(), System.currentTimeMillis())
                            MmkvStore.mmkv.putFloat(AdLogger.todayFirstEcpmKey(), ecpm)
                        }
                        // Preloads the same code id under a fixed name with no callbacks, so the
                        // next call can take the cached fast path.
                        loadRewardAd(activity, placement.first to "激励视频预加载")
                    }

                    override fun onAdVideoBarClick() {
                        AdLogger.log("reward click")
                        AdEventReporter.reportAdClick(adName, codeId, adType, AdLogger.getShowAdPrice(rewardAd.mediationManager))
                    }

                    override fun onAdClose() {
                        AdLogger.log("reward close")
                        // Passes false unless onRewardVerify or onRewardArrived reported a valid
                        // reward before the ad closed.
                        onClose?.invoke(rewardValid)
                    }

                    override fun onVideoComplete() {
                        AdLogger.log("reward onVideoComplete")
                    }

                    override fun onVideoError() {
                        AdLogger.log("reward onVideoError")
                        AdEventReporter.reportVideoError(adName, codeId, adType)
                    }

                    // Both this callback and onRewardArrived write rewardValid, so whichever runs
                    // last decides the value.
                    override fun onRewardVerify(
                        isRewardValid: Boolean,
                        rewardType: Int,
                        rewardName: String,
                        rewardAmount: Int,
                        rewardId: String,
                    ) {
                        AdLogger.log("reward onRewardVerify")
                        rewardValid = isRewardValid
                    }

                    override fun onRewardArrived(
                        isRewardValid: Boolean,
                        rewardType: Int,
                        extraInfo: Bundle,
                    ) {
                        AdLogger.log("reward onRewardArrived")
                        rewardValid = isRewardValid
                    }

                    override fun onSkippedVideo() {
                        AdLogger.log("reward onSkippedVideo")
                    }
                })
                rewardAd.showRewardVideoAd(activity)
                AdLogger.log("request showRewardVideoAd : $activity")
                // The flag is cleared as soon as the show is requested, not when the ad closes.
                clearAdWorking()
            }
        // With no ready ad, onClose still runs so the caller's completion and dialog dismissal
        // happen; from loadAndShowAd this ends in onFinished(false).
        if (ok == null) {
            onClose?.invoke(false)
            // Reports code 110 with a message stating whether a cached entry existed and its
            // isReady value.
            AdEventReporter.reportAdFailure(
                adName,
                codeId,
                adType,
                AdError(110, "自定义异常:广告存在:${adCache[codeId] != null}，isReady:${adCache[codeId]?.mediationManager?.isReady}")
            )
            AdLogger.log("show error：${adCache[codeId]} -- ${adCache[codeId]?.mediationManager?.isReady}")
        }
    }
}
