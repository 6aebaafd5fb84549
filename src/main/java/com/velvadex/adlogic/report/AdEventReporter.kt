/*
 * Turns ad lifecycle callbacks (ready, request, load, show, click, failures and video errors) into
 * TrackBean.AdData records and passes each one to TrackReporter.reportAdData. Every event copies
 * adType into both eventType and adType, and the code id into placementId. Load, show and click
 * also copy mediation details from AdMediationEcpm, with a price label from priceType and a
 * two-decimal price string. The failure events carry an error message and code instead. The object
 * keeps no state, so its calls may come in any order.
 */
package com.velvadex.adlogic.report

import android.text.TextUtils
import ad.model.AdError
import ad.model.AdMediationEcpm
import ad.model.AdStrings

/**
 * Ad 基础事件上报。
 */
object AdEventReporter {

    /**
     * Sent under the adRequestConfig event name, not adRequest, and carries no price or error
     * fields.
     */
    fun reportAdReady(adName: String, codeId: String, adType: String) {
        TrackReporter.reportAdData(
            TrackBean.AdData(
                eventName = AdStrings.adRequestConfig,
                eventType = adType,
                adName = adName,
                placementId = codeId,
                adType = adType
            )
        )
    }

    fun reportAdRequest(adName: String, codeId: String, adType: String) {
        TrackReporter.reportAdData(
            TrackBean.AdData(
                eventName = AdStrings.adRequest,
                eventType = adType,
                adName = adName,
                placementId = codeId,
                adType = adType
            )
        )
    }

    /**
     * A missing slotId or sdkName becomes an empty string. sdkEcpm divides the ecpm string by 100
     * and formats it to two decimals: "1234" gives "12.34", and a null ecpm gives "-1.00".
     */
    fun reportAdLoad(adName: String, codeId: String, adType: String, adPrice: AdMediationEcpm) {
        TrackReporter.reportAdData(
            TrackBean.AdData(
                eventName = AdStrings.adLoad,
                eventType = adType,
                adName = adName,
                placementId = codeId,
                adType = adType,
                sdkSlotId = adPrice.slotId ?: "",
                pricingType = priceType(adPrice.reqBiddingType, adPrice.ecpm),
                sdkName = adPrice.sdkName ?: "",
                sdkEcpm = String.format("%.2f", adPrice.ecpm?.let { it.toFloat() / 100 } ?: -1f)
            )
        )
    }

    /**
     * Fills the same price fields as reportAdLoad, so a change to the ecpm scaling must be made in
     * load, show and click alike.
     */
    fun reportAdShow(adName: String, codeId: String, adType: String, adPrice: AdMediationEcpm) {
        TrackReporter.reportAdData(
            TrackBean.AdData(
                eventName = AdStrings.adShow,
                eventType = adType,
                adName = adName,
                placementId = codeId,
                adType = adType,
                sdkSlotId = adPrice.slotId ?: "",
                pricingType = priceType(adPrice.reqBiddingType, adPrice.ecpm),
                sdkName = adPrice.sdkName ?: "",
                sdkEcpm = String.format("%.2f", adPrice.ecpm?.let { it.toFloat() / 100 } ?: -1f)
            )
        )
    }

    /**
     * Same mediation fields as load and show, under the adClick event.
     */
    fun reportAdClick(adName: String, codeId: String, adType: String, adPrice: AdMediationEcpm) {
        TrackReporter.reportAdData(
            TrackBean.AdData(
                eventName = AdStrings.adClick,
                eventType = adType,
                adName = adName,
                placementId = codeId,
                adType = adType,
                sdkSlotId = adPrice.slotId ?: "",
                pricingType = priceType(adPrice.reqBiddingType, adPrice.ecpm),
                sdkName = adPrice.sdkName ?: "",
                sdkEcpm = String.format("%.2f", adPrice.ecpm?.let { it.toFloat() / 100 } ?: -1f)
            )
        )
    }

    /**
     * The error is optional. With null, eventMsg is empty and code is 0. It shares the
     * adShowFailed event name with reportVideoError.
     */
    fun reportAdFailure(adName: String, codeId: String, adType: String, error: AdError? = null) {
        TrackReporter.reportAdData(
            TrackBean.AdData(
                eventName = AdStrings.adShowFailed,
                eventType = adType,
                adName = adName,
                placementId = codeId,
                adType = adType,
                eventMsg = error?.message ?: "",
                code = error?.code ?: 0
            )
        )
    }

    /**
     * Unlike reportAdFailure, the error is required and its message and code pass through without
     * defaults.
     */
    fun reportAdLoadFailure(adName: String, codeId: String, adType: String, error: AdError) {
        TrackReporter.reportAdData(
            TrackBean.AdData(
                eventName = AdStrings.adRequestError,
                eventType = adType,
                adName = adName,
                placementId = codeId,
                adType = adType,
                eventMsg = error.message,
                code = error.code
            )
        )
    }

    /**
     * A video that fails while playing is sent under the show-failed event.
     */
    fun reportVideoError(adName: String, codeId: String, adType: String) {
        // Only a fixed message is set here, and no error code is passed.
        TrackReporter.reportAdData(
            TrackBean.AdData(
                eventName = AdStrings.adShowFailed,
                eventType = adType,
                adName = adName,
                placementId = codeId,
                adType = adType,
                eventMsg = "视频播放错误"
            )
        )
    }

    // ---- helpers ----

    /**
     * reqBiddingType=0 时，ecpm 为空或为 0 表示“兜底”，否则为“标准价格”；
     * reqBiddingType!=0 视为“Bidding”。
     */
    fun priceType(reqBidding: Int, ecpm: String?): String = if (reqBidding == 0) {
        // With reqBidding 0, a null or "" ecpm gives 兜底, and "0" or "0.00" (which parse to 0.0f)
        // also give 兜底, while "500" gives 标准价格. With reqBidding 1, the result is Bidding whatever
        // the ecpm is. The !! is reached only after isEmpty has ruled out null.
        if (TextUtils.isEmpty(ecpm) || ecpm!!.toFloat() == 0.0f) "兜底" else "标准价格"
    } else "Bidding"
}
