package app.norrelia

import android.os.Build

/**
 * Picks the notification layout: Huawei and Honor phones get the hw layout.
 */
object LayoutSelector {
    fun useHwLayout(): Boolean {
        return Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true) ||
                Build.MANUFACTURER.equals("HONOR", ignoreCase = true)
    }
}
