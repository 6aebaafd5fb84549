// Stand-in for the crash-reporting SDK (Bugly): records the start and reports nothing.
package crash

import android.content.Context

object CrashReporter {
    var appId: String? = null
        private set

    @JvmStatic
    fun init(context: Context, appId: String, isDebug: Boolean) {
        this.appId = appId
    }
}
