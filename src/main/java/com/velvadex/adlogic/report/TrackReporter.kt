/*
 * Sends tracking events to a remote logging service. Each report method gets a Retrofit service
 * from a cache, then posts two parameter maps: common device and app fields from buildTrackBean,
 * and the fields of the event object. Both maps come from toParamMap, which reads an object's
 * properties by reflection. Common values are read fresh from MmkvStore and the device on every
 * report.
 */
package com.velvadex.adlogic.report

import app.norrelia.AppUtils
import app.norrelia.DeviceStateChecker
import app.norrelia.MmkvStore
import androidx.lifecycle.ProcessLifecycleOwner
import com.velvadex.lib_gromore.R
import kotlin.reflect.full.memberProperties
import ixviBex.RetrofitProvider

object TrackReporter {

    // 将对象中非空的属性转换为 属性名 → 字符串值 的参数表
    fun <T : Any> T.toParamMap(): Map<String, String> {
        // Reflection calls each property getter twice, once to filter and once to turn the value
        // into a string, and keys are the Kotlin property names. A null property is dropped, while
        // an empty string is kept, so oaid = "" still yields the entry oaid → "".
        return this::class.memberProperties.filter {it.call(this) != null}.associateBy(
            { it.name },
            { it.call(this).toString() })
    }

    /**-------------------------------事件上报------------------------------*/
    fun reportAppStart(appStart: TrackBean.AppStart) {
        // A new client is created on every call, though it is used only when the cache has no
        // service yet.
        val client = RetrofitProvider.createClient()
        // All three report methods use the same cache key, so whichever runs first builds the
        // service and later calls reuse it; the cast turns the cached entry back into
        // TrackApiService.
        val service = (RetrofitProvider.serviceCache[597367962]
            ?: RetrofitProvider.buildRetrofit("https://ap-nanjing.cls.tencentcs.com", client)
                .create(TrackApiService::class.java)
                .also { RetrofitProvider.serviceCache[597367962] = it }) as TrackApiService
        // The common map is passed first and the event map second; the empty observer on the
        // process lifecycle owner means the response is ignored.
        service
            .reportTencentUserTrackWithDefaults(
                buildTrackBean().toParamMap(),
                appStart.toParamMap()
            )
            .observe(ProcessLifecycleOwner.get()) {}
    }

    /**
     * Same flow as reportAppStart; only the event map differs.
     */
    fun reportKeyAction(keyAction: TrackBean.KeyAction) {
        val client = RetrofitProvider.createClient()
        val service = (RetrofitProvider.serviceCache[597367962]
            ?: RetrofitProvider.buildRetrofit("https://ap-nanjing.cls.tencentcs.com", client)
                .create(TrackApiService::class.java)
                .also { RetrofitProvider.serviceCache[597367962] = it }) as TrackApiService
        service
            .reportTencentUserTrackWithDefaults(
                buildTrackBean().toParamMap(),
                keyAction.toParamMap()
            )
            .observe(ProcessLifecycleOwner.get()) {}
    }

    /**
     * Same flow as reportAppStart, sending the ad event's fields.
     */
    fun reportAdData(adData: TrackBean.AdData) {
        val client = RetrofitProvider.createClient()
        val service = (RetrofitProvider.serviceCache[597367962]
            ?: RetrofitProvider.buildRetrofit("https://ap-nanjing.cls.tencentcs.com", client)
                .create(TrackApiService::class.java)
                .also { RetrofitProvider.serviceCache[597367962] = it }) as TrackApiService
        service
            .reportTencentUserTrackWithDefaults(
                buildTrackBean().toParamMap(),
                adData.toParamMap()
            )
            .observe(ProcessLifecycleOwner.get()) {}
    }

    /*-------------------------------通用上报参数-------------------------------*/
    fun buildTrackBean(): TrackBean {
        // Values are read at call time, so a change stored in MmkvStore shows up in the next
        // report.
        val context = AppUtils.application
        // Missing string keys fall back to "", so those fields always appear in toParamMap;
        // advertise is true when either of the two stored flags is set.
        return TrackBean(
            imei = MmkvStore.mmkv.getString("sp_imei", "") as String,
            oaid = MmkvStore.mmkv.getString("sp_oaid", "") as String,
            oaidOrigin = MmkvStore.mmkv.getString("sp_oaid_origin", "") as String,
            androidId = MmkvStore.mmkv.getString("sp_android_id", "") as String,
            idfv = MmkvStore.mmkv.getString("sp_device_id", "") as String,
            app_name = context.getString(R.string.app_name),
            app_version = AppUtils.getVersionName(context),
            app_version_code = AppUtils.getVersionCode(context),
            package_name = context.packageName,
            advertise = MmkvStore.mmkv.getBoolean("sp_advertise", false) || MmkvStore.mmkv.getBoolean("sp_test_advertise", false),
            user_add_time = MmkvStore.mmkv.getString("sp_user_add_time", "") as String,
            attribution_method = MmkvStore.mmkv.getString("sp_attribution_method", "") as String,
            has_vibrator = DeviceStateChecker.isVibrateMode(context),
            dev_mode = DeviceStateChecker.isDeveloperOptionsDisabled(context),
            debug_mode = DeviceStateChecker.isAdbDisabled(context),
            is_quiet = DeviceStateChecker.isSilentMode(context)
        )
    }
}
