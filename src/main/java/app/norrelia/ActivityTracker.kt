/*
 * Tracks the app's activities through a single set of lifecycle callbacks. Counts of starts and
 * stops decide whether the app is in the foreground. Two queues hold the activities now started
 * and those created but not yet destroyed, and a flag records when the app has gone fully to the
 * background. register must run first, because the queues are lateinit and throw if read before
 * it. consumeHotResumePending lets a caller react once per return from the background, and
 * finishAll closes every other live activity.
 */
package app.norrelia

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import java.util.HashMap
import java.util.concurrent.ConcurrentLinkedQueue

object ActivityTracker {
    private lateinit var application: Application
    /**
     * Both counters only ever grow, so the foreground test compares them. For example, 3 starts
     * and 2 stops means one activity is still visible.
     */
    private var startCount = 0
    private var stopCount = 0
    // Set when every started activity has stopped; consumed on the next resume in the foreground
    private var hotResumePending = false
    lateinit var startedActivities: ConcurrentLinkedQueue<Activity>
        private set
    lateinit var aliveActivities: ConcurrentLinkedQueue<Activity>
        private set
    
    val viewCache: MutableMap<String, View> = HashMap()

    @JvmStatic
    fun isAppInForeground(): Boolean = startCount > stopCount

    @JvmStatic
    fun consumeHotResumePending(): Boolean {
        return if (hotResumePending && isAppInForeground()) {
            hotResumePending = false
            true
        } else {
            false
        }
    }

    @JvmStatic
    fun register(application: Application) {
        this.application = application
        startedActivities = ConcurrentLinkedQueue()
        aliveActivities = ConcurrentLinkedQueue()

        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                aliveActivities.add(activity)
            }

            override fun onActivityStarted(activity :Activity) {
                startCount++
                startedActivities.add(activity)
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
                stopCount++
                hotResumePending = startCount <= stopCount
                startedActivities.remove(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                aliveActivities.remove(activity)
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }
        })
    }

    @JvmStatic
    fun Activity.finishAll() {
        val itr = aliveActivities.iterator()
        while (itr.hasNext()) {
            val activity = itr.next()
            // Skips the receiver so the calling activity survives, and skips activities already
            // finishing so finish is not called on them twice.
            if (this != activity && !activity.isFinishing)
                activity.finish()
        }
    }
}
