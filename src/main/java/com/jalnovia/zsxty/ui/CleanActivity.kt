/*
 * Runs a timed "cleaning" screen: a confirm tap starts a bundled sound and swaps the idle views
 * for a cleaning view with a percentage. One Runnable re-posts itself every second through a
 * shared Handler, reading the player's position to update the percentage and vibrating until
 * playback reaches its end. The state lives in the views, the player and the Handler queue, and
 * onPause and onDestroy clear the queue so no tick runs afterwards. Leaving through back goes
 * through a reward-ad call first.
 */
package com.jalnovia.zsxty.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.jalnovia.zsxty.R
import com.jalnovia.zsxty.databinding.ActivityCleanBinding
import com.jalnovia.zsxty.utils.formatTwoDecimals
import com.velvadex.adbridge.AdBridge
import com.velvadex.adlogic.ui.BridgeBaseAdActivity
import com.velvadex.adlogic.utils.clickShowInsertAd

class CleanActivity : BridgeBaseAdActivity() {
    private lateinit var binding: ActivityCleanBinding
    private var vibrator: Vibrator? = null
    /**
     * Assigned only in initMediaPlayer and may stay null, so every use goes through a safe call.
     */
    var mediaPlayer: MediaPlayer? = null
        private set
    private val handler = Handler()

    /**
     * The same Runnable instance is posted on every tick, so removeCallbacksAndMessages(null)
     * drops whichever tick is pending.
     */
    private val progressTask = Runnable {
        updateProgress()
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, CleanActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCleanBinding.inflate(layoutInflater)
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

        // Playback starts from position 0, since onPause rewinds it, and the first tick is
        // scheduled one second later.
        binding.tvConfirm.clickShowInsertAd {
            mediaPlayer?.start()
            binding.tvConfirm.visibility = View.GONE
            binding.idleView.visibility = View.GONE
            binding.tvProgress.text = "0%"
            binding.tvProgress.visibility = View.VISIBLE
            binding.cleaningView.visibility = View.VISIBLE
            handler.postDelayed(progressTask, 1000)
        }

        initMediaPlayer()
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the queue before releasing the player means no queued tick can read a released
        // player.
        handler.removeCallbacksAndMessages(null)
        mediaPlayer?.stop()
        mediaPlayer?.release()
        vibrator?.cancel()
    }

    override fun onPause() {
        super.onPause()
        vibrator?.cancel()
        // Dropping the pending tick stops progress updates while paused; the sound stops and
        // rewinds and the screen returns to its idle state, so a resumed user starts again from
        // the confirm button, with the sound from its start.
        handler.removeCallbacksAndMessages(null)
        if (mediaPlayer?.isPlaying == true) mediaPlayer?.pause()
        mediaPlayer?.seekTo(0)
        binding.tvConfirm.visibility = View.VISIBLE
        binding.idleView.visibility = View.VISIBLE
        binding.tvProgress.text = "0%"
        binding.tvProgress.visibility = View.GONE
        binding.cleaningView.visibility = View.GONE
    }

    private fun initMediaPlayer() {
        try {
            // MediaPlayer.create can return null instead of throwing, so mediaPlayer may be null
            // even without an exception.
            mediaPlayer = MediaPlayer.create(this, R.raw.getvoice)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * The activity only closes if AdBridge.showRewardAd invokes its callback. The on-screen back
     * button also routes through here.
     */
    override fun onBackPressed() {
        AdBridge.showRewardAd(this) {
            super.onBackPressed()
        }
    }

    /**
     * The percentage is position over duration, with 1 as the divisor when there is no player. For
     * example, 1500 ms of a 3000 ms sound gives 0.5, which shows as "50%".
     */
    fun updateProgress() {
        val currentPosition = if (mediaPlayer != null) mediaPlayer!!.currentPosition.toFloat() else 0f
        val progress = formatTwoDecimals(currentPosition / (mediaPlayer?.duration ?: 1)).toFloat()
        binding.tvProgress.text = "${(progress*100).toInt()}%"
        LogUtils.d(progress)
        // At 100% the views go back to the idle layout, as in onPause. Because nothing is
        // re-posted, the tick loop ends here.
        if (progress >= 1f) {
            binding.tvConfirm.visibility = View.VISIBLE
            binding.idleView.visibility = View.VISIBLE
            binding.tvProgress.text = "0%"
            binding.tvProgress.visibility = View.GONE
            binding.cleaningView.visibility = View.GONE
            vibrator?.cancel()
        } else {
            // Below 100%, each one-second tick vibrates for 500 ms when the device has a vibrator,
            // then schedules the next tick.
            if (vibrator != null && vibrator!!.hasVibrator()) {
                vibrator?.vibrate(500)
            }
            handler.postDelayed(progressTask, 1000)
        }
    }

}
