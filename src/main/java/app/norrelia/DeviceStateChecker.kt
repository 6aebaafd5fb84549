/*
 * Answers yes/no questions about device settings and audio state. Each answer is one query through
 * the given Context, with no state kept between calls.
 */
package app.norrelia

import android.content.Context
import android.media.AudioManager
import android.provider.Settings

object DeviceStateChecker {

    /**
     * 判断开发者模式是否关闭
     * @return true 表示开发者模式已关闭，false 表示未关闭
     */
    fun isDeveloperOptionsDisabled(context: Context): Boolean {
        // A missing setting reads as the default 0, which counts as disabled.
        return Settings.Global.getInt(
            context.contentResolver,
            Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
            0
        ) == 0
    }

    /**
     * 判断静音模式是否开启
     * @return true 表示媒体音量为 0
     */
    fun isSilentMode(context: Context): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Looks only at the media stream, so ringer or notification volume has no effect on the
        // result.
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
    }

    fun isAdbDisabled(context: Context): Boolean {
        // A missing value reads as 0. Any value of 0 or below counts as disabled.
        return Settings.Secure.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) <= 0
    }

    fun isVibrateMode(context: Context): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // True only in RINGER_MODE_VIBRATE; normal and silent both give false.
        return audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE
    }

}
