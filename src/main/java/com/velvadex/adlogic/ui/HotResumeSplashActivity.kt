/*
 * Shows a hot-start splash page with a five-second progress bar and a full-screen splash ad, and
 * closes itself if no ad has appeared by the end. onResume starts two coroutines in
 * lifecycleScope, a progress loop and an ad request, which share the adShown flag and progressJob.
 * The ad's shown callback sets adShown and stops the loop, so the page waits for the close
 * callback, which reports the start and finishes. Other screens open it through show.
 */
package com.velvadex.adlogic.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import com.velvadex.adbridge.AdBridge
import com.velvadex.adbridge.createFullContainer
import com.velvadex.adlogic.report.AppStartReporter
import com.velvadex.lib_gromore.AdLogger
import com.velvadex.lib_gromore.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 热启动开屏Activity，显示进度条并展示开屏广告。
 */
class HotResumeSplashActivity : BridgeImmBarActivity() {
    private var adShown: Boolean = false // 标记广告是否已显示
    /**
     * Replaced on every onResume, and cancelled in onPause and when the ad is shown.
     */
    private var progressJob: Job? = null
    /**
     * Once assigned it stays non-null, so later onResume calls never launch a second request.
     */
    private var adJob: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // When ads are disabled the page closes before the immersion bar is set up.
        if (!AdLogger.isAdEnabled()){
            finish()
            return
        }
        initImmersionBar()
    }
    override fun onBackPressed() {
        // 禁止返回
    }
    /**
     * The countdown stops in the background and restarts in onResume; the ad is requested once,
     * so a return keeps the ad that is pending or on screen.
     */
    override fun onPause() {
        super.onPause()
        progressJob?.cancel()
        adJob?.cancel()
    }
    override fun onResume() {
        super.onResume()
        // Cancelling first keeps a single progress loop when onResume runs again.
        progressJob?.cancel()
        // 每隔50ms增加1，共100步，结束时广告未显示则关闭页面
        progressJob = lifecycleScope.launch {
            for (i in 0..99) {
                // The view is looked up on each step, and the safe call skips it if it is missing.
                val progressBar = findViewById<ProgressBar>(R.id.bar_splash)
                progressBar?.progress = i + 1
                delay(50)
            }
            if (!adShown) finish()
        }
        // 展示开屏广告，关闭后上报启动方式
        if (adJob == null) adJob = lifecycleScope.launch {
            // Falls back to the default label when the intent carries no app_start_way extra.
            val method = intent.getStringExtra("app_start_way") ?: "其他方式启动"
            // Only the widget action string replaces the extra; any other action, or no action,
            // yields method.
            val startWay = intent.action?.let { action ->
                when (action) {
                    "点击桌面小组建启动" -> {
                        action
                    }

                    else -> {
                        method
                    }
                }
            } ?: method
            // Goes up once per shown callback and is passed to reportAppShow when the ad closes.
            var count = 0
            val container = createFullContainer(this@HotResumeSplashActivity)
            AdBridge.showSplashAd(this@HotResumeSplashActivity, container, false,
                {
                    adShown = true
                    progressJob?.cancel()
                    count++
                },
                {
                    AppStartReporter.instance.reportAppShow("热启动", count, startWay)
                    finish()
                }
            )
        }
    }

    companion object {
        fun show(activity: Activity) {
            // The intent has no extra or action, so startWay resolves to the default label.
            activity.startActivity(Intent(activity, HotResumeSplashActivity::class.java))
        }
    }
}
