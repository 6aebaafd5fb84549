/*
 * Loads, caches and shows full-screen splash ads through the ad SDK, keyed by the code ID that is
 * the first element of each placement pair; the second element is the name sent with every report.
 * showAd goes through loadAndShowAd, which shows a ready cached ad or preloads one and shows it
 * from the render callback. fetchAd stores each rendered ad in adCache, and showCachedAd takes it
 * out, attaches its view and wires the show, close and click callbacks. A persisted show counter,
 * raised on each display, decides canShowSplash.
 */
package ad.reward

import ad.model.AdError
import ad.model.AdStrings
import app.norrelia.MmkvStore
import app.norrelia.ScreenUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.velvadex.adlogic.report.AdEventReporter
import com.velvadex.lib_gromore.AdLogger
import callback.Callback
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup

object SplashAdManager {

    /**
     * Maps code ID to the last rendered ad. A new render for the same code ID overwrites the
     * entry, and showCachedAd removes it once shown. Values can be null because the render
     * callback stores whatever it receives.
     */
    private val adCache: MutableMap<String, CSJSplashAd?> = HashMap()
    private val adType = AdStrings.splashAd

    /**
     * Called from onSplashAdShow, so the stored value counts splash displays, not loads.
     */
    fun incrementShowCount() {

        var count = MmkvStore.mmkv.decodeInt("sp_ad_splash_show_count", 0)
        count++
        MmkvStore.mmkv.encodeInt("sp_ad_splash_show_count", count)
    }

    /**
     * 展示广告
     * @param adContainer 广告容器视图
     */
    fun showAd(
        activity: Activity,
        placement: Pair<String, String>,
        adContainer: ViewGroup,
        ifRemove: Boolean,
        onAdDisplay: Callback<Unit>?,
        onAdClose: Callback<Unit>?
    ) {

        // The same placement is passed as both the one to show and the one to preload after
        // display, so each display refills the cache for this code ID.
        loadAndShowAd(activity, placement, placement, adContainer, ifRemove, onAdDisplay, onAdClose)
    }
    /**
     * 预加载广告 (不显示，只加载并缓存)
     */
    fun preloadAd(
        context: Context,
        placement: Pair<String, String>,
        onAdPreLoadSuccess: Callback<Unit>? = null,
        onAdFailedToShow: Callback<Unit>? = null
    ) {
        val width = ScreenUtils.getScreenWidth(context)
        val height = ScreenUtils.getRealScreenHeight(context)
        // The slot's accepted image size is the full width and height taken from ScreenUtils.
        fetchAd(context, placement, width, height, onAdPreLoadSuccess, onAdFailedToShow)
    }

    // 加载开屏广告
    private fun fetchAd(
        context: Context,
        placement: Pair<String, String>,
        width: Int,
        height: Int,
        onAdPreLoadSuccess: Callback<Unit>?,
        onAdFailedToShow: Callback<Unit>?
    ) {

        // While AdLogger.isLoading is set, no request is made and the failure callback fires at
        // once; from loadAndShowAd that is the caller's onAdClose.
        if (AdLogger.isLoading) {
            onAdFailedToShow?.invoke()
            return
        }

        val codeId = placement.first
        val adName = placement.second
        // An empty code ID ends the load with the failure callback before anything is reported.
        if (TextUtils.isEmpty(codeId)) {
            onAdFailedToShow?.invoke()
            return
        }
        AdLogger.runOnMain {

            AdLogger.log("Splash loadAd : $placement")

            // Reports for one load come in this order: ready, then request right after
            // loadSplashAd is called, then load failure, render failure or load when the SDK
            // answers.
            AdEventReporter.reportAdReady(
                adName = adName, codeId = codeId, adType = adType
            )

            val adSlot = AdSlot.Builder().setCodeId(codeId).setImageAcceptedSize(width, height)
                .build()
            val ttAdNative = TTAdSdk.getAdManager().createAdNative(context)
            // Success is signalled on render, not on load. onSplashLoadSuccess only logs, and the
            // ad is cached and onAdPreLoadSuccess is fired in onSplashRenderSuccess.
            ttAdNative.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
                override fun onSplashLoadFail(error: CSJAdError) {
                    //请求失败回调
                    AdLogger.log(
                        "onSplashLoadFail, " + "id: " + codeId + ", errCode: " + error.code + ", errMsg: " + error.msg
                    )
                    onAdFailedToShow?.invoke()
                    AdEventReporter.reportAdLoadFailure(
                        adName = adName,
                        codeId = codeId,
                        adType = adType,
                        AdError(
                            error.code, error.msg
                        )
                    )
                }

                override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                    //开屏广告渲染成功后缓存
                    AdLogger.log("onSplashRenderSuccess: " + if (ad != null) ad.mediaExtraInfo else null)
                    // The ad is stored even when it is null, and the success callback runs either
                    // way. The load report goes out only for a non-null ad.
                    adCache[codeId] = ad
                    onAdPreLoadSuccess?.invoke()

                    ad?.let {
                        AdEventReporter.reportAdLoad(
                            adName = adName,
                            codeId = codeId,
                            adType = adType,
                            adPrice = AdLogger.getLoadPrice(it.mediationManager)
                        )
                    }
                }

                // A render failure leaves adCache untouched, so an earlier ad for this code ID
                // stays in it.
                override fun onSplashRenderFail(splashAd: CSJSplashAd, error: CSJAdError) {
                    AdLogger.log(
                        "onSplashRenderFail," + "errCode: " + error.code + ", errMsg: " + error.msg
                    )
                    onAdFailedToShow?.invoke()
                    AdEventReporter.reportAdFailure(
                        adName = adName,
                        codeId = codeId,
                        adType = adType,
                        AdError(
                            error.code, error.msg
                        )
                    )
                }

                override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                    AdLogger.log("onSplashLoadSuccess")
                }
            }, 5000)

            // 上报广告请求事件
            AdEventReporter.reportAdRequest(
                adName = adName, codeId = codeId, adType = adType
            )
        }
    }

    fun canShowSplash(): Boolean {
        // Stored counts of 0, 1 and 2 allow a splash, and 3 or more do not. Nothing in this object
        // resets the count.
        return MmkvStore.mmkv.decodeInt("sp_ad_splash_show_count", 0) < 3
    }

    /**
     * 加载并展示开屏广告
     */
    private fun loadAndShowAd(
        activity: Activity,
        placement: Pair<String, String>,
        prePlacement: Pair<String, String>,
        adContainer: ViewGroup,
        ifRemove: Boolean,
        onAdDisplay: Callback<Unit>?,
        onAdClose: Callback<Unit>?
    ) {
        // With ads disabled, the flow ends as if the ad had closed, so the caller carries on from
        // onAdClose.
        if (!AdLogger.isAdEnabled()) {
            onAdClose?.invoke()
            return
        }
        val codeId = placement.first
        val adName = placement.second
        AdLogger.log("Splash loadAndShowAd: $placement")
        // 检查缓存
        if (adCache[codeId]?.mediationManager?.isReady == true) {

            // A ready cached ad skips the SDK request, but request and load are still reported, so
            // a cached show produces the same reports as a fresh load.
            AdEventReporter.reportAdRequest(adName, codeId, adType)

            adCache[codeId]?.let {
                AdEventReporter.reportAdLoad(
                    adName, codeId, adType, AdLogger.getLoadPrice(it.mediationManager)
                )
            }
            showCachedAd(
                activity, placement, prePlacement, adContainer, ifRemove, onAdDisplay, onAdClose
            )
            return
        } else { // 加载广告
            // On a cache miss, showing is chained to the load: showCachedAd runs from
            // onSplashRenderSuccess. A skipped load, an empty code ID, a load failure or a render
            // failure calls onAdClose instead.
            preloadAd(activity, placement, {
                showCachedAd(
                    activity, placement, prePlacement, adContainer, ifRemove, onAdDisplay, onAdClose
                )
            }, onAdFailedToShow = onAdClose)
            return
        }
    }

    // 展示已经缓存成功的 splashAd
    fun showCachedAd(
        activity: Activity,
        placement: Pair<String, String>,
        prePlacement: Pair<String, String>,
        adContainer: ViewGroup,
        ifRemove: Boolean,
        onAdDisplay: Callback<Unit>?,
        onAdClose: Callback<Unit>?
    ) {
        // Checked again because showCachedAd is public, and when reached from loadAndShowAd it may
        // run later, after a load finishes.
        if (!AdLogger.isAdEnabled()) {
            onAdClose?.invoke()
            return
        }


        // The last-operation time is written before the readiness check, so it is updated even
        // when no ad is shown.
        MmkvStore.mmkv.encodeLong("sp_user_last_operate_time", System.currentTimeMillis())

        AdLogger.log("Spalsh showAd $placement")
        //展示广告，并且传入广告展示的容器
        val codeId = placement.first
        val adName = placement.second

        // An entry whose mediation manager is not ready is treated like a missing one. It goes to
        // the failure branch and stays in the cache.
        var splashAd: CSJSplashAd? = adCache[codeId]
        if (adCache[codeId]?.mediationManager?.isReady != true) {
            splashAd = null
        }

        var isShow = false
        splashAd?.let {
            isShow = true
            // A shown ad is not shown again, so it leaves the cache and does not keep this page.
            adCache.remove(codeId)

            it.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                override fun onSplashAdShow(ad: CSJSplashAd?) {

                    AdLogger.log("onSplashAdShow")

                    // Counted on display, so canShowSplash only tightens after an ad actually
                    // appears.
                    incrementShowCount()

                    val price = it.mediationManager.showEcpm.ecpm
                    // If the showing ecpm is null, 0.00f is kept; otherwise it is converted with
                    // toFloat.
                    var ecpm = 0.00f
                    price?.let {
                        ecpm = price.toFloat()
                    }
                    onAdDisplay?.invoke()

                    // Only the first display of a calendar day writes both keys. A stored time
                    // that is not today, including the default 0, is replaced by now, and this
                    // ad's ecpm is saved. Later displays that day leave both keys alone.
                    val showTime = MmkvStore.mmkv.decodeLong(AdLogger.lastShowTimeKey(), 0)
                    val isToday = DateUtils.isToday(showTime)
                    if (!isToday) {
                        MmkvStore.mmkv.encodeLong(
                            AdLogger.lastShowTimeKey(),
                            System.currentTimeMillis()
                        )
                        MmkvStore.mmkv.encodeFloat(AdLogger.todayFirstEcpmKey(), ecpm)
                    }

                    // Reported after onAdDisplay. The preload that follows passes no callbacks, so
                    // its result shows up only in adCache.
                    AdEventReporter.reportAdShow(
                        adName = adName,
                        codeId = codeId,
                        adType = adType,
                        adPrice = AdLogger.getShowAdPrice(it.mediationManager)
                    )

                    //预加载下一个
                    preloadAd(activity, prePlacement)
                }

                override fun onSplashAdClose(ad: CSJSplashAd?, closeCode: Int) {
                    AdLogger.log("onSplashAdClose：$closeCode")
                    // Close codes only choose a log message. Every code, including unlisted ones,
                    // goes on to the same removal and callback.
                    when (closeCode) {
                        1 -> AdLogger.log("开屏广告点击跳过")
                        2 -> AdLogger.log("开屏广告点击倒计时结束")
                        3 -> AdLogger.log("点击跳转")
                    }
                    // With ifRemove set, the container is detached before onAdClose runs, so the
                    // caller's screen is uncovered when it continues.
                    if (ifRemove) {
                        removeFromParent(adContainer)
                    }
                    onAdClose?.invoke()
                }

                override fun onSplashAdClick(ad: CSJSplashAd?) {
                    AdLogger.log("onSplashAdClick")

                    AdEventReporter.reportAdClick(
                        adName = adName,
                        codeId = codeId,
                        adType = adType,
                        adPrice = AdLogger.getShowAdPrice(it.mediationManager)
                    )
                }
            })
            // The splash view moves from any old parent into the emptied container. The container
            // is then detached and added last to the activity content view, placing it after the
            // existing content whatever layout held it before.
            adContainer.visibility = View.VISIBLE
            val splashView = it.splashView
            removeFromParent(splashView)
            adContainer.removeAllViews()
            adContainer.addView(splashView)
            val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
            removeFromParent(adContainer)
            contentView.addView(adContainer)
        }

        // With no ready ad, the caller gets onAdClose first, then a failure report whose message
        // records whether an entry exists and whether it is ready.
        if (!isShow) { //失败、关闭
            onAdClose?.invoke()
            AdEventReporter.reportAdFailure(
                adName,
                codeId,
                adType,
                AdError(
                    code = 110,
                    message = "自定义异常:广告存在:${adCache[codeId] != null}，" + "isReady:${adCache[codeId]?.mediationManager?.isReady}"
                )
            )
            AdLogger.log("show error：${adCache[codeId]} -- ${adCache[codeId]?.mediationManager?.isReady}")
        }
    }

    /**
     * Does nothing for null or for a view whose parent is not a ViewGroup. Needed because
     * ViewGroup.addView rejects a child that already has a parent.
     */
    private fun removeFromParent(view: View?) {
        view?.let {
            val parent = it.parent
            if (parent is ViewGroup) {
                parent.removeView(it)
            }
        }
    }

    /**
     * 检查广告是否准备就绪
     */
    fun isAdReady(placement: Pair<String, String>): Boolean {
        // Same readiness test that showCachedAd uses. It is false for a missing entry, a null
        // entry, or one whose manager is not ready.
        return adCache[placement.first]?.mediationManager?.isReady == true
    }
}
