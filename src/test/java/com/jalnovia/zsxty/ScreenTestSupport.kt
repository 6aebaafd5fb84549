package com.jalnovia.zsxty

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.jalnovia.zsxty.room.StepDatabase
import com.jalnovia.zsxty.service.StepService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar

// What the screen tests share.

/** The database is a process-wide singleton; each test gets its own for its own app. */
fun resetDatabase() {
    StepDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}

fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Waits for work that leaves the main thread (Room on IO) and comes back to it. */
fun waitFor(condition: () -> Boolean) {
    repeat(200) {
        idle()
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("condition not reached")
}

/** The stored day `offset` days from today. */
fun day(offset: Int): String {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DAY_OF_YEAR, offset)
    return SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
}

/** The main screen; it binds the step service, which Robolectric hands over as registered here. */
fun startMain(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    val service = Robolectric.buildService(StepService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, StepService::class.java), service.onBind(Intent())
    )
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
}
