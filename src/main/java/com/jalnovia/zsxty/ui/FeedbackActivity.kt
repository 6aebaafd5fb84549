/*
 * Shows a feedback text field with back and commit buttons. Commit only checks that the field is
 * not empty, shows a toast and closes the screen; the text is not read anywhere else in this code.
 * Back closes the screen directly, without any extra step.
 */
package com.jalnovia.zsxty.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.jalnovia.zsxty.databinding.ActivityFeedBinding
import com.jalnovia.zsxty.showToast

class FeedbackActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFeedBinding

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 状态栏适配
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.statusBarDarkFont(true)
        immersionBar.fitsSystemWindows(false)
        immersionBar.navigationBarDarkIcon(true)
        immersionBar.navigationBarColorInt(Color.WHITE)
        immersionBar.init()

        binding.frameLayoutBack.setOnClickListener {
            onBackClick(it)
        }

        binding.btCommit.setOnClickListener {
            onSubmitClick(it)
        }
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onSubmitClick(view: View) {
        // TextUtils.isEmpty is true for null or zero-length text, so whitespace-only input passes.
        // Empty input shows a prompt and keeps the screen open.
        if (TextUtils.isEmpty(binding.etContent.text)) {
            showToast("请输入反馈内容")
            return
        }
        // The success toast is shown before finish, and the typed text is discarded when the
        // screen closes.
        showToast("提交成功")
        finish()
    }

}
