package com.velvadex.adlogic.report

/**
 * Common parameters sent with every event. Each field left null is left out of the parameter map.
 */
data class TrackBean(
    val imei: String? = null,
    val oaid: String? = null,
    val oaidOrigin: String? = null,
    val androidId: String? = null,
    val idfv: String? = null,
    val app_name: String? = null,
    val app_version: String? = null,
    val app_version_code: Long? = null,
    val package_name: String? = null,
    val advertise: Boolean? = null,
    val user_add_time: String? = null,
    val attribution_method: String? = null,
    val has_vibrator: Boolean? = null,
    val dev_mode: Boolean? = null,
    val debug_mode: Boolean? = null,
    val is_quiet: Boolean? = null
) {
    /** App start event. */
    data class AppStart(
        val eventName: String? = null,
        val startType: String? = null,
        val startIsReboot: Boolean? = null,
        val startTimeStamp: Int? = null,
        val startWay: String? = null,
        val startHasTracked: Boolean? = null
    )

    /** Custom key action. */
    data class KeyAction(
        val keyAction: String? = null,
        val keyActionValue: String? = null
    )

    /** Ad event; the sdk fields are set only once an ad has been loaded. */
    data class AdData(
        val eventName: String? = null,
        val eventType: String? = null,
        val adName: String? = null,
        val placementId: String? = null,
        val adType: String? = null,
        val sdkSlotId: String? = null,
        val pricingType: String? = null,
        val sdkName: String? = null,
        val sdkEcpm: String? = null,
        val eventMsg: String? = null,
        val code: Int? = null
    )
}
