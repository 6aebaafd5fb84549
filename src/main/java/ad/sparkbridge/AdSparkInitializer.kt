/*
 * Starts the AppLogFacade analytics SDK for an app id and keeps the OAID that the SDK later
 * reports. initSdk builds an AppConfig, sets its flags and registers listeners, then calls init
 * and sets a header. The OAID observer runs saveOaid and posts a log report to the main thread.
 * saveOaid swaps an invalid OAID for a stored Android id, writes the raw value and its MD5 to
 * MmkvStore through putToSp, and then passes the raw value to the caller's callback.
 */
package ad.sparkbridge

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import app.norrelia.MmkvStore
import applog.internal.AppConfig
import applog.internal.AppLogFacade
import applog.internal.DataObserver
import applog.internal.OaidObserver
import com.velvadex.adlogic.report.KeyActionReporter
import fenlaRa.Md5Hasher
import deviceid.OaidKeys
import applog.alink.ALinkListener
import org.json.JSONObject

/**
 * AdSpark SDK初始化，并保存其回调的OAID
 */
object AdSparkInitializer {

    @JvmStatic
    fun logOaidCallback() {
        KeyActionReporter.reportKeyAction("通过Adspark获取到oaid回调")
    }

    /**
     * 初始化SDK（AdSpark）
     */
    fun initSdk(
        activity: Activity,
        adSparkAppId: String,
        onOaidCallback: ((String) -> Unit)? = null
    ) {
        // With an empty app id nothing is registered and the SDK is never initialised.
        if (TextUtils.isEmpty(adSparkAppId)) {
            return
        }

        val appConfig = AppConfig(adSparkAppId, "official")
        appConfig.flagOne = 0
        AppLogFacade.setEncryptAndCompress(true)
        appConfig.flagTwo = false
        // All three ALink callbacks are empty, so attribution data and errors are dropped.
        AppLogFacade.setALinkListener(object : ALinkListener {
            override fun onALinkData(
                data: MutableMap<String, String>?,
                error: Exception?) { }

            override fun onAttributionData(
                data: MutableMap<String, String>?,
                error: Exception?) { }

            override fun onAttributionFailedCallback(error: Exception?) { }
        })

        AppLogFacade.registerDataObserver(object : DataObserver {

            override fun onRemoteIdGet(
                changed: Boolean,
                oldDid: String?,
                newDid: String,
                oldIid: String,
                newIid: String,
                oldSsid: String,
                newSsid: String) {
                // The returned device id is discarded; nothing from this callback is stored.
                AppLogFacade.getDid()
            }

            override fun onRemoteConfigGet(changed: Boolean, config: JSONObject?) { }

            override fun onIdLoaded(did: String, iid: String, ssid: String) { }

            override fun onRemoteAbConfigGet(changed: Boolean, jsonObject: JSONObject) {  }

            override fun onAbVidsChange(vids: String, extVids: String) { }
        })
        // saveOaid runs on whichever thread the SDK uses for this callback, and only the report is
        // posted to the main looper.
        AppLogFacade.setOaidObserver { result ->
            saveOaid(onOaidCallback, result)
            Handler(Looper.getMainLooper()).post { logOaidCallback() }
        }

        appConfig.flagThree = true
        appConfig.flagFour = false
        appConfig.build()
        try {
            // Any exception from init is only printed, so initSdk still returns normally and
            // setHeaderInfo below still runs.
            AppLogFacade.init(activity, appConfig, activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        AppLogFacade.setHeaderInfo("csj_attribution", 1)
    }

    /**
     * 保存OAID
     */
    private fun saveOaid(
        onOaidCallback: ((String) -> Unit)?,
        result: OaidObserver.Result) {
        // A null OAID becomes an empty string before the invalid-value check.
        var oaid = result.oaid ?: ""
        if (OaidKeys.invalidValues().contains(oaid)) {
            // The fallback defaults to an empty string when no Android id was stored.
            oaid = MmkvStore.mmkv.getString("sp_origin_android_id", "") as String
        }
        putToSp(OaidKeys.storeKey(), oaid)
        // The MD5 of whatever value was chosen goes under "sp_oaid", while the callback below
        // receives the unhashed value.
        putToSp("sp_oaid", Md5Hasher.md5(oaid))
        onOaidCallback?.invoke(oaid)
    }

    /**
     * 按值的类型写入存储
     */
    private fun putToSp(key: String, value: Any?) {
        // This dispatches on the runtime type, so putToSp("k", 5) goes to putInt; a null or any
        // other type throws.
        when (value) {
            is Long -> MmkvStore.mmkv.putLong(key, value)
            is Int -> MmkvStore.mmkv.putInt(key, value)
            is Boolean -> MmkvStore.mmkv.putBoolean(key, value)
            is String -> MmkvStore.mmkv.putString(key, value)
            is Float -> MmkvStore.mmkv.putFloat(key, value)
            is Double -> MmkvStore.mmkv.putDouble(key, value)
            is ByteArray -> MmkvStore.mmkv.putBytes(key, value)
            is Parcelable -> MmkvStore.mmkv.putParcelable(key, value)
            else -> throw Exception("Unsupported type to call putToSP()")
        }
    }
}
