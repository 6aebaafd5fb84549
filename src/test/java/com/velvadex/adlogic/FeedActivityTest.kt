/*
 * Covers the feedback screen: text submits with a thanks toast and closes. Empty submits show a
 * prompt until the tenth, which opens a password dialog whose answer goes to the local
 * TestModeServer. The startup provider and the server are set up before the screen. The test polls
 * the main looper because the server's reply is handled only after some real time passes.
 */
package com.velvadex.adlogic

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.startup.InitializationProvider
import com.velvadex.adlogic.ui.BridgeBaseDialog
import com.velvadex.adlogic.ui.FeedActivity
import com.velvadex.lib_gromore.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.TestModeServer

@RunWith(RobolectricTestRunner::class)
class FeedActivityTest {

    @Test
    fun textGivesThanksAndCloses() {
        val activity = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_content).setText("很好用")
        activity.findViewById<View>(R.id.bt_commit).performClick()
        assertEquals("反馈成功，谢谢您的反馈！", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tenSubmitsOpenThePasswordDialogAndTheServerRefuses() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.jalnovia.zsxty.androidx-startup")
        val server = TestModeServer().start().install()
        try {
            val screen = Robolectric.buildActivity(FeedActivity::class.java).setup()
            val activity = screen.get()
            val commit = activity.findViewById<View>(R.id.bt_commit)
            // Nine empty submits only prompt for content, and no dialog has opened yet.
            repeat(9) { commit.performClick() }
            assertEquals("请输入反馈内容！", ShadowToast.getTextOfLatestToast())
            assertNull(ShadowDialog.getLatestDialog())

            // The tenth empty submit opens the password dialog, which shows once the looper runs.
            commit.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog() as BridgeBaseDialog
            assertEquals(R.layout.dialog_verify_psw, dialog.contentLayoutId)
            dialog.findViewById<EditText>(R.id.et_input)!!.setText("123456")
            dialog.findViewById<View>(R.id.tv_confirm)!!.performClick()

            val end = System.currentTimeMillis() + 5000
            // Sleeps and steps the looper in turn for up to 5 s until the refusal toast shows.
            while (ShadowToast.getTextOfLatestToast() != "密码错误" && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
            // The server received the typed password exactly once.
            assertEquals(listOf("123456"), server.passwords)
            // The gate holds: the password dialog stays, no test-mode dialog opens.
            assertSame(dialog, ShadowDialog.getLatestDialog())
            assertTrue(dialog.isShowing)

            // An answer that comes after the screen is gone is dropped.
            val toasts = ShadowToast.shownToastCount()
            dialog.findViewById<View>(R.id.tv_confirm)!!.performClick()
            // The screen is destroyed right after the second confirm, before the server can
            // answer.
            screen.pause().stop().destroy()
            val until = System.currentTimeMillis() + 5000
            // Waits for the second password to reach the server. It then steps the looper for
            // about half a second, so any late reply would already have toasted.
            while (server.passwords.size < 2 && System.currentTimeMillis() < until) Thread.sleep(20)
            repeat(25) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
            assertEquals(2, server.passwords.size)
            assertEquals(toasts, ShadowToast.shownToastCount())
        } finally {
            server.stop()
        }
    }
}
