/*
 * Loads one feed ad per placement ID from the ad SDK, keeps it in memory, and later puts it into a
 * container the caller supplies. loadAndShowAd chains loadAd, which posts requestFeedAd to the
 * container, and on a successful load calls showAd, which posts showAdInternal. The three public
 * entry points each return through onFailure when AdLogger.isAdEnabled is false. The feedAds map
 * is the state that loading and showing share: a load stores the first returned ad under its ID,
 * and a show reads it back by the same ID. Events go to AdEventReporter, and each SDK onAdShow
 * callback adds one to a show counter in MMKV.
 */
package ad.reward

import ad.model.AdError
import ad.model.AdStrings
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.norrelia.MmkvStore
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.velvadex.adlogic.report.AdEventReporter
import com.velvadex.lib_gromore.AdLogger
import com.velvadex.lib_gromore.NativeViewFactory

object NativeAdManager {
    // 已加载的信息流广告，按广告位 ID 存储
    private val feedAds: MutableMap<String, TTFeedAd> = HashMap()
    private val feedLabel = "全局信息流广告"
    /**
     * Every AdEventReporter call in this object passes this value, so all its events carry the
     * feed-ad type.
     */
    private val adType = AdStrings.feedAd

    fun incrementShowCount() {
        // A missing key reads as 0, so the first show stores 1, and a stored 4 becomes 5.
        val currentCount = MmkvStore.mmkv.decodeInt("sp_ad_native_show_count", 0)
        MmkvStore.mmkv.encode("sp_ad_native_show_count", currentCount + 1)
    }

    /**
     * A View can have only one parent, and addView throws IllegalStateException for a view that is
     * still attached. A cached ad view shown a second time may still sit in its old container.
     */
    private fun detachView(view: View?) {
        if (view != null) {
            val parent = view.parent
            if (parent is ViewGroup) {
                parent.removeView(view) // 从父容器中移除
            }
        }
    }

    /**
     * placement is (positionId, positionName). The ID is the feedAds key and the SDK code ID, and
     * the name only labels reports. callback runs when the SDK reports the ad as shown, not when
     * the load finishes.
     */
    fun loadAndShowAd(
        activity: Activity,
        placement: Pair<String, String>,
        adContainer: ViewGroup,
        callback: (() -> Unit)? = null,
        onFailure: (() -> Unit)? = null
    ) {
        // With ads disabled, onFailure runs at once and nothing is reported.
        if (!AdLogger.isAdEnabled()) {
            onFailure?.invoke()
            return
        }
        AdLogger.log("Native loadAndShowAd $placement")
        // The ad is shown only after a successful load. Any load failure ends in onFailure
        // instead.
        loadAd(activity, placement, adContainer, {
            showAd(activity, placement, adContainer, callback, onFailure)
        }, onFailure)
    }

    // 展示广告
    fun showAd(
        activity: Activity,
        placement: Pair<String, String>,
        adContainer: ViewGroup,
        callback: (() -> Unit)?,
        onFailure: (() -> Unit)?
    ) {
        if (!AdLogger.isAdEnabled()) {
            onFailure?.invoke()
            return
        }
        val (positionId, positionName) = placement
        AdLogger.log("Native showAd: $placement")
        // The runnable goes on the container's UI message queue and runs after messages that are
        // already queued.
        adContainer.post { showAdInternal(positionId, activity, positionName, callback, adContainer, onFailure) }
    }


    private fun showAdInternal(
        positionId: String,
        activity: Activity,
        positionName: String,
        callback: (() -> Unit)?,
        adContainer: ViewGroup,
        onFailure: (() -> Unit)?
    ) {
        // takeIf drops an ad whose mediation manager is not ready. The express branch yields Unit,
        // and the other branch yields the created view or null.
        var show =feedAds[positionId]?.takeIf { it.mediationManager?.isReady == true }?.let { feedAd ->
            val mediationManager = feedAd.mediationManager ?: return@let null
            AdLogger.log("native: isExpress: ${mediationManager.isExpress}")
            if (mediationManager.isExpress) {
                // 设置ExpressView的广告互动监听器
                feedAd.setExpressRenderListener(object : MediationExpressRenderListener {
                    // The view that gets added comes from feedAd.adView, not the view parameter.
                    // removeAllViews clears any earlier ad in this container first.
                    override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                        AdLogger.log("feed express render success")
                        adContainer.visibility = View.VISIBLE
                        val adView = feedAd.adView
                        detachView(adView)  // 从原父容器中移除view
                        adContainer.removeAllViews()
                        adContainer.addView(adView)
                    }
                    // The container keeps its current visibility and content.
                    override fun onRenderFail(view: View?, msg: String, code: Int) {
                        AdLogger.log("feed express render fail, errCode: $code, errMsg: $msg")
                        AdEventReporter.reportAdFailure(positionName, positionId, adType, AdError(code, msg))
                    }

                    override fun onAdShow() {
                        AdLogger.log("feed express show")
                        incrementShowCount()
                        val ecpm = mediationManager.showEcpm.ecpm
                        // callback runs before the show is reported, and the price comes from
                        // AdLogger.getShowAdPrice.
                        callback?.invoke()
                        AdEventReporter.reportAdShow(positionName, positionId, adType,AdLogger.getShowAdPrice(mediationManager))
                    }

                    override fun onAdClick() {
                        AdLogger.log("feed express click")
                        AdEventReporter.reportAdClick(positionName, positionId, adType,AdLogger.getShowAdPrice(mediationManager))
                    }
                })
                feedAd.render()
                Unit
            } else {
                // 创建并显示视图
                val adView = NativeViewFactory.createView(feedAd, activity, null, object : TTNativeAd.AdInteractionListener {
                    override fun onAdClicked(view: View?, ttNativeAd: TTNativeAd) {
                        AdLogger.log("feed click")
                        AdEventReporter.reportAdClick(positionName, positionId, adType,AdLogger.getShowAdPrice(mediationManager))
                    }

                    override fun onAdCreativeClick(view: View?, ttNativeAd: TTNativeAd) {
                        AdLogger.log("feed creative click")
                    }

                    override fun onAdShow(nativeAd: TTNativeAd?) {
                        AdLogger.log("feed show")
                        // 增加展示计数
                        incrementShowCount()
                        val ecpm = feedAd.mediationManager.showEcpm.ecpm
                        callback?.invoke()
                        AdEventReporter.reportAdShow(positionName, positionId, adType,AdLogger.getShowAdPrice(mediationManager))
                    }
                })
                adView?.apply {
                    // MATCH_PARENT makes the ad view fill the container, whatever size the
                    // container has.
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    adContainer.visibility = View.VISIBLE
                    detachView(this)  // 从原父容器中移除view
                    adContainer.removeAllViews()
                    adContainer.addView(this)
                    Unit
                }
            }
        }
        // show is null when no ad is stored for this ID, its mediation manager is missing or not
        // ready, or the non-express view could not be created. The express branch always yields
        // Unit, so a later render failure only reports and never invokes onFailure.
        if(show==null){
            onFailure?.invoke()
            // Code 110 marks a show-time failure. The message records whether an ad is stored and
            // its ready flag: a missing ad gives false and null, and a loaded ad that is not ready
            // gives true and false.
            AdEventReporter.reportAdFailure(positionName, positionId, adType, AdError(
                110,
                "自定义异常:广告存在:${feedAds[positionId]!=null}，isReady:${feedAds[positionId]?.mediationManager?.isReady}",
                )
            )
            AdLogger.log("show error：${feedAds[positionId]} -- ${feedAds[positionId]?.mediationManager?.isReady}")
        }
    }


    // 加载信息流广告
    fun loadAd(
        context: Context,
        placement: Pair<String, String>,
        adContainer: ViewGroup,
        callback: (() -> Unit)?,
        onFailure: (() -> Unit)?
    ) {
        if (!AdLogger.isAdEnabled()) {
            onFailure?.invoke()
            return
        }
        // While AdLogger reports a load in progress, this request is dropped through onFailure.
        if (AdLogger.isLoading) {
            onFailure?.invoke()
            return
        }
        val (positionId, positionName) = placement
        // An empty ID fails before any event is reported.
        if (TextUtils.isEmpty(positionId)) {
            onFailure?.invoke()
            return
        }
        // The ready event is reported on the main thread. The extra post to the container delays
        // the request. If the container still has not been measured when the request runs,
        // measuredWidth is 0, and that 0 is passed as the image width.
        AdLogger.runOnMain {
            AdLogger.log("NativeAd loadAd: $placement -- ${adContainer.measuredWidth}")
            AdEventReporter.reportAdReady(positionName, positionId, adType)
            adContainer.post { requestFeedAd(positionId,adContainer, context,positionName, callback, onFailure) }
        }
    }

    //申请信息流广告
    private fun requestFeedAd(positionId: String,adContainer: ViewGroup, context: Context,positionName:String, callback: (() -> Unit)?, onFailure: (() -> Unit)?) {
        val builder = AdSlot.Builder().setCodeId(positionId)
        // The height is 340dp in pixels, taken from the system display metrics. For example, a
        // density of 3.0 gives 1020 px. setAdCount(1) asks for a single ad.
        val adSlot = builder.setImageAcceptedSize(adContainer.measuredWidth,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 340f, Resources.getSystem().displayMetrics).toInt()
        ).setAdCount(1).build()
        val adNative = TTAdSdk.getAdManager().createAdNative(context)
        adNative.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, msg: String) {
                AdLogger.log("feed load fail, errCode: $code, errMsg: $msg")
                // onFailure runs before the load failure is reported.
                onFailure?.invoke()
                AdEventReporter.reportAdLoadFailure(positionName,positionId, adType,AdError(code, msg))
            }

            override fun onFeedAdLoad(ads: List<TTFeedAd>) {
                if (ads.isNotEmpty()) {
                    AdLogger.log("feed load success")
                    // Only the first ad is kept. Storing it before callback runs matters, because
                    // in loadAndShowAd that callback calls showAd, which reads feedAds.
                    feedAds[positionId] = ads[0]
                    callback?.invoke()
                    val ad = ads[0]
                    AdEventReporter.reportAdLoad(positionName,positionId, adType, AdLogger.getLoadPrice(ad.mediationManager))
                } else {
                    // An empty list counts as a load failure with code -1, even though the SDK
                    // called the success method.
                    onFailure?.invoke()
                    AdEventReporter.reportAdLoadFailure(positionName,positionId, adType,AdError(-1, "广告数据为空"))
                    AdLogger.log("feed load success, but list is null")
                }
            }
        })
        // The request event is sent after loadFeedAd is called, not before. If the SDK calls the
        // listener synchronously, the load result is reported ahead of the request.
        AdEventReporter.reportAdRequest(positionName,positionId, adType)
    }
}
