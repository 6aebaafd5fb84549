/*
 * Reports display sizes in pixels from two sources. The two fields are read once from the system
 * Resources when the object is first initialized and are not refreshed afterwards. getScreenWidth
 * reads the given context's resources on every call. getRealScreenHeight asks the default display
 * for its real metrics.
 */
package app.norrelia

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager

object ScreenUtils {
    /**
     * Fixed at object initialization, so a later rotation or resize is not reflected here.
     */
    @JvmField
    val screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmField
    val screenHeight: Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun getRealScreenHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        val defaultDisplay = windowManager.defaultDisplay
        // getRealMetrics gives the full display height, without subtracting system decoration
        // areas.
        defaultDisplay.getRealMetrics(outMetrics)
        return outMetrics.heightPixels
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }
}
