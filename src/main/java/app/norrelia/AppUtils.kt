/*
 * Gathers app-wide helpers on one singleton. It holds a process-wide Application reference and a
 * LiveData, records a one-time timestamp in MmkvStore, and draws a faint OAID suffix over an
 * activity's content. It also looks up this or another app's package details through
 * PackageManager and opens the system app-details screen. The two MmkvStore helpers use the keys
 * "sp_user_add_time" and "sp_oaid". showOaidTag only reads "sp_oaid"; nothing here writes it. Each
 * package lookup queries PackageManager on every call and caches nothing.
 */
package app.norrelia

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.provider.Settings
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The lint warning is suppressed because this object keeps an Application in a static field for
 * the life of the process.
 */
@SuppressLint("StaticFieldLeak")
object AppUtils {
    /**
     * Nothing here assigns it, so it must be set before the first read, or lateinit throws
     * UninitializedPropertyAccessException.
     */
    @JvmStatic
    lateinit var application: Application
    val statusLiveData = MutableLiveData<Boolean>()

    // Stores the first time the user was seen, only if nothing is stored yet.
    fun saveAddTime() {
        val addTime = MmkvStore.mmkv.getString("sp_user_add_time", "") as String
        // An empty string means no timestamp has been stored yet, so once a value is saved, later
        // calls leave it unchanged.
        if (TextUtils.isEmpty(addTime)) {
            // Typed as Any so the when below picks a put method by runtime type;
            // SimpleDateFormat.format returns a String, so the String branch stores it at minute
            // precision in the default locale.
            val value: Any = SimpleDateFormat(
                "yyyy-MM-dd HH:mm", Locale.getDefault()
            ).format(System.currentTimeMillis())
            when (value) {
                is Long -> MmkvStore.mmkv.putLong("sp_user_add_time", value)
                is Int -> MmkvStore.mmkv.putInt("sp_user_add_time", value)
                is Boolean -> MmkvStore.mmkv.putBoolean("sp_user_add_time", value)
                is String -> MmkvStore.mmkv.putString("sp_user_add_time", value)
                is Float -> MmkvStore.mmkv.putFloat("sp_user_add_time", value)
                is Double -> MmkvStore.mmkv.putDouble("sp_user_add_time", value)
                is ByteArray -> MmkvStore.mmkv.putBytes("sp_user_add_time", value)
                is Parcelable -> MmkvStore.mmkv.putParcelable("sp_user_add_time", value)
                else -> throw Exception("Unsupported type to call putToSP()")
            }
        }
    }

    // Shows the last 8 characters of the stored OAID in the top right corner of the activity.
    fun showOaidTag(activity: Activity) {
        // Returns early without touching the layout when the OAID is absent or shorter than 8
        // characters, so substring below cannot go out of range.
        val oaid = (MmkvStore.mmkv.getString("sp_oaid", "") as String).takeIf { it.length >= 8 } ?: return
        // android.R.id.content is the activity's FrameLayout content root, which is why
        // FrameLayout.LayoutParams and its gravity apply to the added label.
        activity.findViewById<ViewGroup>(android.R.id.content).run {
            val tagView = TextView(activity).apply {
                text = oaid.substring(oaid.length - 8, oaid.length)
                textSize = 16f
                // ARGB color: alpha 0x44 makes the gray text largely transparent.
                setTextColor(0x44888888)
            }
            addView(tagView, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = Gravity.TOP or Gravity.RIGHT
                // Margins go through dp, so at density 2.0 the 40 dp top margin becomes 80 px.
                topMargin = 40.dp
                rightMargin = 20.dp
            })
        }
    }

    /**
     * Converts dp to pixels with the system display metrics and truncates toward zero, so 1 dp at
     * density 1.5 yields 1 px.
     */
    private val Int.dp: Int
        get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()

    fun getVersionCode(context: Context): Long {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
        // longVersionCode exists only from API 28 (P); older devices fall back to the int
        // versionCode widened to Long.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode
        else packageInfo.versionCode.toLong()
    }

    fun getVersionName(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).versionName
    }

    /**
     * Any NameNotFoundException from getPackageInfo is reported as not installed.
     */
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        try {
            context.packageManager.getPackageInfo(packageName, 0)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    }

    /**
     * If the own package cannot be found, the stack trace is printed and Build.VERSION_CODES.S is
     * returned instead.
     */
    fun getTargetSdkVersion(context: Context): Int {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.applicationInfo.targetSdkVersion
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            Build.VERSION_CODES.S
        }
    }

    fun openAppSettings(activity: Activity) {
        // The settings screen is launched for a result, so returning from it calls the activity's
        // onActivityResult with request code 1122.
        activity.startActivityForResult(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)), 1122)
    }
}
