// Stand-in for blankj utilcode's NetworkUtils: the called checks, read from Android's connectivity, Wi-Fi and telephony services.
package com.blankj.utilcode.util

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager

object NetworkUtils {

    // The running application, as the library finds it without an explicit init.
    @SuppressLint("PrivateApi")
    private fun app(): Application =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Application

    @Suppress("DEPRECATION")
    private fun activeInfo(): NetworkInfo? =
        (app().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo

    private fun telephony(): TelephonyManager? =
        app().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    /** True when the active network is connected. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isConnected(): Boolean = activeInfo()?.isConnected == true

    /** True when mobile data is switched on (whether or not it is in use). */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getMobileDataEnabled(): Boolean {
        val tm = telephony() ?: return false
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) tm.isDataEnabled
            else tm.javaClass.getMethod("getDataEnabled").invoke(tm) as Boolean
        } catch (e: Exception) {
            false
        }
    }

    /** True when the Wi-Fi radio is switched on. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getWifiEnabled(): Boolean =
        (app().applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.isWifiEnabled == true

    /** True when the active network is a mobile one and available. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isMobileData(): Boolean {
        val info = activeInfo() ?: return false
        return info.isAvailable && info.type == ConnectivityManager.TYPE_MOBILE
    }

    /** True when the active network is Wi-Fi and connected. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isWifiConnected(): Boolean {
        val info = activeInfo() ?: return false
        return info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }

    /** The network operator's name, or "" when there is none. */
    @JvmStatic
    fun getNetworkOperatorName(): String = telephony()?.networkOperatorName ?: ""
}
