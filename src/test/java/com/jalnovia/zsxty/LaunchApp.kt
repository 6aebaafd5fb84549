/*
 * Boots the app in Robolectric and records each screen it reaches. start() sets the Android id,
 * binds the step service, runs the androidx startup initializers and sets the ads flag if asked.
 * It then launches the splash activity and may follow the activities it starts. show() prints the
 * visible view tree through dump() and renders the window and any dialog windows into one PNG.
 * main() turns command-line words into system properties and runs the test through JUnitCore.
 */
package com.jalnovia.zsxty

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import app.norrelia.MmkvStore
import com.jalnovia.zsxty.service.StepService
import com.jalnovia.zsxty.ui.SplashActivity
import com.velvadex.adlogic.ui.InsertSplashActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The start: runs the app in Robolectric as Android's launcher does (the application from the
 * manifest, then the launcher activity), prints what the screen shows and writes a PNG of it.
 * With the argument `agree` it then taps the agreement's confirm button and shows the next screen;
 * with `ads` too, ads are on and the splash ad shows before it.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The device's Android id, as a phone has one.
        Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1e0c3b9d2f4e61")
        // The host binds the app's services as Android does.
        val service = Robolectric.buildService(StepService::class.java).create().get()
        // The binder comes from a StepService built by Robolectric, so binding to that component
        // connects to it.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, StepService::class.java), service.onBind(Intent()))
        // Runs the androidx startup initializers registered under this authority, as the content
        // provider does on a real process start.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.jalnovia.zsxty.androidx-startup")
        // Out of review mode, as the attribution service sets it.
        if (System.getProperty("start.ads") == "true") MmkvStore.mmkv.putBoolean("sp_advertise", true)
        // The splash screen receives the same action and category as a launcher tap.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.jalnovia.zsxty", SplashActivity::class.java.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        ShadowLooper.idleMainLooper()
        show(splash, "start")
        if (System.getProperty("start.agree") == "true") {
            // The safe calls make a missing dialog a no-op; if nothing is started afterwards,
            // start returns after the first screen.
            val dialog = splash.supportFragmentManager.findFragmentByTag("agreement") as DialogFragment?
            dialog?.dialog?.findViewById<View>(R.id.tv_confirm)?.performClick()
            ShadowLooper.idleMainLooper()
            var next = shadowOf(splash).nextStartedActivity ?: return
            // With ads on, the splash ad comes first; its result opens the main screen.
            if (next.component!!.className == InsertSplashActivity::class.java.name) {
                val ad = open(next, "splash-ad")
                // The ad's result is handed back to the splash screen, which then starts the next
                // screen, read from the queue as next.
                shadowOf(splash).receiveResult(next, shadowOf(ad).resultCode, shadowOf(ad).resultIntent)
                next = shadowOf(splash).nextStartedActivity
            }
            open(next, "main")
        }
    }

    private fun open(intent: Intent, name: String): Activity {
        // The activity class named in the intent is loaded by name so any started screen can be
        // built; asSubclass fails if it is not an Activity.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        ShadowLooper.idleMainLooper()
        show(activity, name)
        return activity
    }

    private fun show(activity: Activity, name: String) {
        println("== screen ${activity.javaClass.simpleName}")
        val roots = mutableListOf(activity.window.decorView)
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<DialogFragment>()?.mapNotNull { it.dialog?.window?.decorView }
            ?.let { roots.addAll(it) }
        roots.forEach { dump(it, "") }
        val root = roots.first()
        // coerceAtLeast(1) keeps createBitmap from failing when the window reports zero size.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        roots.forEach { view ->
            canvas.save()
            // Each extra root is centred on the activity window, whose own offset is zero. For
            // example, a 300-wide dialog on a 1080-wide window shifts right by (1080 - 300) / 2 =
            // 390.
            canvas.translate(((root.width - view.width) / 2).toFloat(), ((root.height - view.height) / 2).toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        // The path is relative to the working directory the run starts in.
        val file = File("target/screens/$name.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== PNG $file")
    }

    private fun dump(view: View, indent: String) {
        // Views that are not visible are skipped with their whole subtree.
        if (view.visibility != View.VISIBLE) return
        // Ids without a resource entry name make the lookup throw; runCatching turns that into no
        // id.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        // Text is cut to 60 characters with line breaks replaced, so each view stays on one
        // printed line.
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"${it.toString().take(60).replace("\n", " ")}\"" } ?: ""
        println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
    }
}

fun main(args: Array<String>) {
    // Makes Robolectric instrument the Android jars itself instead of using preinstrumented ones;
    // it is set before JUnit starts.
    System.setProperty("robolectric.usePreinstrumentedJars", "false")
    if ("agree" in args) System.setProperty("start.agree", "true")
    if ("ads" in args) System.setProperty("start.ads", "true")
    // JUnit passes no arguments to a test, so the system properties set above are how the words
    // reach start().
    val result = JUnitCore.runClasses(LaunchApp::class.java)
    result.failures.forEach { println(it.trace) }
    // The exit code is 0 only when every test passed.
    System.exit(if (result.wasSuccessful()) 0 else 1)
}
