/*
 * Checks the My tab and the feedback screen. The fragment is hosted in a bare AppCompatActivity
 * and its rows are clicked in turn. The intents they start are read off the shadow's queue in
 * click order, and each web intent is then launched to see which page loads and that back finishes
 * it. The feedback test tells empty and filled submissions apart by the latest Toast text and
 * isFinishing.
 */
package com.jalnovia.zsxty

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.jalnovia.zsxty.ui.FeedbackActivity
import com.jalnovia.zsxty.ui.MyFragment
import com.jalnovia.zsxty.ui.WebActivity
import com.velvadex.adlogic.ui.FeedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MyTabTest {

    @Test
    fun rowsOpenThePolicyPagesAndFeedback() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MyFragment()
        // commitNow attaches the fragment at once, so requireView works on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()

        view.findViewById<View>(R.id.privacyLayout).performClick()
        // nextStartedActivity removes the intent from the queue, so each read must follow its own
        // click.
        val privacy = shadowOf(host).nextStartedActivity
        view.findViewById<View>(R.id.userLayout).performClick()
        val user = shadowOf(host).nextStartedActivity
        view.findViewById<View>(R.id.feedbackLayout).performClick()
        // The feedback row opens FeedActivity from the adlogic package, not the FeedbackActivity
        // tested below.
        assertEquals(FeedActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        for ((intent, page) in listOf(privacy to "privacy.html", user to "user.html")) {
            assertEquals(WebActivity::class.java.name, intent.component!!.className)
            val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
            val loaded = shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl
            // Only a substring of the loaded address is checked; the loaded address is the failure
            // message.
            assertTrue(loaded, loaded.contains(page))
            web.findViewById<View>(R.id.frameLayout_back).performClick()
            assertTrue(web.isFinishing)
        }
    }

    @Test
    fun feedbackScreenPromptsWhenEmptyAndThanksForText() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val submit = activity.findViewById<View>(R.id.bt_commit)
        submit.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        // An empty submission keeps the screen open.
        assertFalse(activity.isFinishing)

        activity.findViewById<EditText>(R.id.et_content).setText("步数不准")
        submit.performClick()
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        // A non-empty submission shows its Toast and closes the screen.
        assertTrue(activity.isFinishing)
    }
}
