/*
 * Routes app startup and ad display through one singleton. init must run first: it stores the
 * flavor constants that every show method reads for placement IDs, and it sets up the key-value
 * store and activity tracking. In the main process only, it then calls start if consent is already
 * stored. start caches the device Android ID and its hash, then initializes the ad and
 * crash-reporting SDKs. The interstitial, reward and splash show methods each choose between a
 * first-three-times placement and the regular one using their manager's limit check, then pass the
 * activity and callbacks to that manager.
 */
package com.velvadex.adbridge

import app.ads.fullscreen.InterstitialAdController
import ad.reward.NativeAdManager
import ad.reward.RewardAdManager
import ad.reward.SplashAdManager
import app.norrelia.ActivityTracker
import app.norrelia.AppUtils
import app.norrelia.HotResumeSplashHelper
import app.norrelia.MmkvStore
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import android.view.ViewGroup
import com.velvadex.adlogic.ui.FeedActivity
import com.velvadex.lib_gromore.AdLogger
import crash.CrashReporter
import fenlaRa.Md5Hasher

object AdBridge {
    /**
     * Set only by init; reading flavor before then throws UninitializedPropertyAccessException, as
     * it is lateinit.
     */
    private lateinit var _flavor: IFlavorConst

    internal val flavor: IFlavorConst
        get() = _flavor


    private fun getAndroidId(context: Context): String? {
        return Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**返回当前的进程名  */
    private fun getProcessName(context: Context): String? {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Finds this process by pid; returns null when the list is null or empty or nothing
        // matches, so init then treats the process as non-main.
        if (activityManager.runningAppProcesses != null && !activityManager.runningAppProcesses.isEmpty()) {
            for (info in activityManager.runningAppProcesses) {
                if (info.pid == Process.myPid()) {
                    return info.processName
                }
            }
        }
        return null
    }


    private fun isActive(): Boolean {
        // Ads count as active when either the live or the test flag is true; both default to
        // false, so a fresh install reports review mode.
        return MmkvStore.mmkv.getBoolean("sp_advertise", false) || MmkvStore.mmkv.getBoolean("sp_test_advertise", false)
    }

    fun init(app: Application, flavorConst: IFlavorConst) {
        _flavor = flavorConst
        AppUtils.application = app
        MmkvStore.initMmkv(app)
        ActivityTracker.register(app)
        HotResumeSplashHelper.register(app)


        val processName = getProcessName(app)
        val isMain = processName == app.packageName

        // 只在主进程中继续初始化
        if (!isMain) {
            return
        }

        // Without the stored consent flag, init ends here and start runs only when called
        // elsewhere.
        if(isPrivacyAgree()) {
            start(app)
        }
    }


    //是否同意了隐私协议
    fun isPrivacyAgree(): Boolean {
        return MmkvStore.mmkv.getBoolean("sp_agree", false)
    }
    fun isReviewMode(): Boolean {
        return !isActive()
    }

    internal fun setPrivacyAgree(value : Boolean) {
        MmkvStore.mmkv.putBoolean("sp_agree", value)
    }

    fun showHalfInsertAd(activity: Activity, onClose: (() -> Unit)? = null) {
        // onClose reaches the controller only as onFailure.
        InterstitialAdController.loadAndShowAd(
            activity,
            if (InterstitialAdController.isUnderShowLimit()) Pair(flavor.insertHalfPlacementId_first3Times, "新人前三次插屏广告")
            else Pair(flavor.insertHalfPlacementId, "插屏广告"),
            onFailure = onClose
        )
    }

    fun showNativeAd(activity: Activity, adContainer: ViewGroup, onClose: (() -> Unit)? = null) {
        NativeAdManager.loadAndShowAd(
            activity, Pair(flavor.nativePlacementId, "通用信息流广告"), adContainer,
            callback = onClose
        )
    }

    fun showRewardAd(activity: Activity, onVerify: ((Boolean) -> Unit)? = null) {
        // onVerify is forwarded as onFinished; the Boolean it gets comes from RewardAdManager.
        RewardAdManager.loadAndShowAd(
            activity,
            if (RewardAdManager.isUnderDailyLimit) Pair(flavor.rewardPlacementId_first3Times, "新人前三次激励视频广告")
            else Pair(flavor.rewardPlacementId, "激励视频广告"),
            onFinished = onVerify
        )
    }

    /** The splash placement: the first-three-times one while fewer than three splashes have shown. */
    internal fun splashPlacement() =
        if (SplashAdManager.canShowSplash()) Pair(flavor.splashPlacementId_first3Times, "新人前三次开屏广告")
        else Pair(flavor.splashPlacementId, "开屏广告")

    internal fun showSplashAd(
        activity: Activity,
        adContainer: ViewGroup,
        removeAd: Boolean,
        onShow: (() -> Unit)? = null,
        onClose: (()-> Unit)? = null,
    ) {
        // removeAd and both callbacks are forwarded unchanged, and the placement is chosen again
        // on every call.
        SplashAdManager.showAd(
            activity,
            splashPlacement(),
            adContainer,
            removeAd,
            onShow,
            onClose,
        )
    }

    /**
     * 在用户同意了隐私协议的条件下启动
     */
    fun start(app: Application) {

        //android id 只获取一次
        var androidId: String? = MmkvStore.mmkv.getString("sp_origin_android_id", "") as String
        // The ID is fetched only while the stored value is empty, so the raw and hashed IDs are
        // written once and reused on later launches. If the system returns null, the when hits
        // else and throws, so start stops before any SDK is initialized.
        if (TextUtils.isEmpty(androidId)) {
            androidId = getAndroidId(app)
            when (androidId) {
                is String -> MmkvStore.mmkv.putString("sp_origin_android_id", androidId)
                else -> throw Exception("Unsupported type to call putToSP()")
            }
            // androidId is non-null by this point, so the hash is stored under its own key beside
            // the raw one.
            val md5Id = if (androidId != null) Md5Hasher.md5(androidId) else null
            when (md5Id) {
                is String -> MmkvStore.mmkv.putString("sp_android_id", md5Id)
                else -> throw Exception("Unsupported type to call putToSP()")
            }
        }

        /**
         * 穿山甲广告初始化
         */
        AdLogger.init(app, flavor.gromoreId)

        // Runs after the ad SDK init, so an exception thrown there leaves crash reporting
        // uninitialized.
        CrashReporter.init(app, flavor.buglyAppId, false)
    }

    fun startFeedback(context: Context) {
        // Opens FeedActivity with no extras from whatever context the caller supplies.
        val intent = Intent(context, FeedActivity::class.java)
        context.startActivity(intent)
    }

}
