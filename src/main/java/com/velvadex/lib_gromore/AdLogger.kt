package com.velvadex.lib_gromore

import ad.model.AdMediationEcpm
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager
import com.velvadex.adbridge.AdBridge
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The ad SDK (GroMore) start, the switch every ad asks before it loads or shows, the ad log, the
 * price of a loaded or shown ad and the store keys of the ad layer.
 */
object AdLogger {
    private const val TAG = "AdLogger"

    /**
     * True while the SDK is starting; splash and feed loads asked for meanwhile are turned away.
     */
    @Volatile
    var isLoading = false
        private set

    @Volatile
    private var isStarted = false

    @Volatile
    private var isReady = false

    private val pendingTasks = ConcurrentLinkedQueue<() -> Unit>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Starts the ad SDK with the app's GroMore id. Called by AdBridge.start once the user agreed.
     */
    fun init(app: Application, gromoreId: String) {
        if (isStarted) return
        isStarted = true
        isLoading = true
        log("init: $gromoreId")
        TTAdSdk.init(
            app,
            TTAdConfig.Builder()
                .appId(gromoreId)
                .appName(app.applicationInfo.loadLabel(app.packageManager).toString())
                .useMediation(true)
                .build()
        )
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                log("init success")
                isLoading = false
                isReady = true
                while (true) {
                    val task = pendingTasks.poll() ?: break
                    runOnMain(task)
                }
            }

            override fun fail(code: Int, msg: String?) {
                log("init fail: $code $msg")
                isLoading = false
                isStarted = false
                pendingTasks.clear()
            }
        })
    }

    /**
     * Ads are on only after consent, outside review mode and once the SDK has been started.
     */
    fun isAdEnabled(): Boolean {
        return isStarted && AdBridge.isPrivacyAgree() && !AdBridge.isReviewMode()
    }

    /**
     * Runs an ad request on the main thread once the SDK is ready; asked for earlier, it waits for
     * the SDK start.
     */
    fun runOnMain(task: () -> Unit) {
        if (!isReady) {
            pendingTasks.add(task)
            return
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task()
        } else {
            mainHandler.post(task)
        }
    }

    fun log(msg: String) {
        Log.i(TAG, msg)
    }

    /**
     * The best price among the ads loaded for a placement.
     */
    fun getLoadPrice(manager: MediationBaseManager?): AdMediationEcpm = toEcpm(manager?.bestEcpm)

    /**
     * The price of the ad that is shown.
     */
    fun getShowAdPrice(manager: MediationBaseManager?): AdMediationEcpm = toEcpm(manager?.showEcpm)

    private fun toEcpm(info: MediationAdEcpmInfo?): AdMediationEcpm {
        if (info == null) return AdMediationEcpm()
        return AdMediationEcpm(info.slotId, info.sdkName, info.reqBiddingType, info.ecpm)
    }

    /**
     * Time of the day's first splash or reward show.
     */
    fun lastShowTimeKey(): String = "sp_today_first_show_time"

    /**
     * eCPM of the day's first splash or reward show.
     */
    fun todayFirstEcpmKey(): String = "sp_today_first_ecpm"

    /**
     * Set when the app was opened through a deep link.
     */
    fun deeplinkFlagKey(): String = "sp_is_deeplink"
}
