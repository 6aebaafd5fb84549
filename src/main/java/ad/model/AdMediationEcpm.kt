package ad.model

/**
 * Ecpm信息
 */
data class AdMediationEcpm(
    val slotId: String? = "",
    val sdkName: String? = "",
    val reqBiddingType: Int = -1,
    val ecpm: String? = ""
)
