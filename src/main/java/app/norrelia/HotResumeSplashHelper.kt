/*
 * Opens a splash activity when the user brings the app back from the background. It does this
 * through a second lifecycle callback that reads ActivityTracker's hot-resume flag, so
 * ActivityTracker.register must also be called. On each resume with ads enabled, it consumes the
 * flag. Unless the resumed activity is the launcher or the splash itself, it then starts the
 * splash over it and stores the show time in MMKV. The flag is consumed before the name checks, so
 * a return that lands on the launcher still uses it up.
 */
package app.norrelia

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.velvadex.adlogic.ui.HotResumeSplashActivity
import com.velvadex.lib_gromore.AdLogger

object HotResumeSplashHelper {

    @JvmStatic
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityResumed(activity: Activity) {
                val currentActivityName = activity.javaClass.name
                // The flag is consumed only inside this check. With ads disabled it stays set
                // until a later resume in the foreground with ads enabled.
                if (AdLogger.isAdEnabled()) {
                    if (ActivityTracker.consumeHotResumePending()) {
                        val launcherActivityName = findLauncherActivityName(activity)
                        // The launcher activity and the splash activity never trigger the splash,
                        // so the splash cannot open over itself.
                        if (currentActivityName != launcherActivityName) {
                            if (currentActivityName==HotResumeSplashActivity::class.java.name){

                            }else {
                                showHotResumeSplash(activity)
                            }
                        }
                    }
                }
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * Resolves the package's launch intent to its activity class name. If there is no launch
     * intent or it resolves to nothing, the result is an empty string, and then every resumed
     * activity except the splash passes the launcher check.
     */
    private fun findLauncherActivityName(context: Context): String {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        return if (launchIntent != null) {
            val resolveInfo = context.packageManager.resolveActivity(launchIntent, PackageManager.MATCH_DEFAULT_ONLY)
            resolveInfo?.activityInfo?.name ?: ""
        } else {
            ""
        }
    }

    private fun showHotResumeSplash(activity: Activity) {
        if (AdLogger.isAdEnabled()) {
            HotResumeSplashActivity.show(activity)
            // The show time is stored in epoch milliseconds, written right after the splash is
            // started.
            val currentTimeMillis = System.currentTimeMillis()
            MmkvStore.mmkv.encode("sp_last_show_hot_resume_ad_time", currentTimeMillis)
        }
    }
}
