/*
 * Builds and posts one ongoing notification with a custom RemoteViews layout; tapping it reopens
 * the app's launch activity. buildNotification picks the layout, attaches the intent from
 * createContentIntent, and on API 26+ creates the channel the builder names. showNotification then
 * posts the result under a fixed id.
 */
package app.norrelia

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.velvadex.lib_gromore.R

object NotificationHelper{

    fun showNotification(context: Context) {
        val notification = buildNotification(context)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id 111 means repeated calls replace the same notification instead of stacking.
        notificationManager.notify(111, notification)
    }

    fun buildNotification(context: Context): Notification {
        val packageName = context.packageName
        val contentView: RemoteViews
        // A target SDK above R always uses notification_redpa_hw. Otherwise
        // LayoutSelector.useHwLayout chooses between the two layouts.
        if (AppUtils.getTargetSdkVersion(context) > Build.VERSION_CODES.R) {
            contentView = RemoteViews(packageName, R.layout.notification_redpa_hw)
        } else {
            contentView = RemoteViews(packageName, if (LayoutSelector.useHwLayout()) R.layout.notification_redpa_hw else R.layout.notification_redpa)
        }
        // The channel id is the package name, which matches the channel created below on API 26+.
        var builder = NotificationCompat.Builder(context, packageName)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(createContentIntent(context, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                .setOngoing(true)
                .setContentTitle("")
                .setContentText("")
                .setTicker("")
                .setAutoCancel(true)
                .setShowWhen(false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setCustomContentView(contentView)
            // From API 26 the channel's IMPORTANCE_LOW governs how the notification is presented,
            // and setPriority(HIGH) applies only to older versions.
            val notificationChannel = NotificationChannel(packageName, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            notificationChannel.setDescription(context.getString(R.string.app_name)) // Configure the notification channel.
            NotificationManagerCompat.from(context).createNotificationChannel(notificationChannel)
        } else {
            builder.setContent(contentView)
        }
        return  builder.build()
    }

    /**
     * 获取点击意图
     */
    fun createContentIntent(
        context: Context,
        flag: Int
    ): PendingIntent {
        val packageName = context.packageName
        val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
        // getLaunchIntentForPackage returns null when the package has no launcher entry, and the
        // !! then throws NullPointerException.
        launchIntent!!.putExtra("from_notification", true)
        launchIntent.putExtra("app_start_way", "点击通知栏入口启动")
        // This assignment replaces any flags the launch intent already had, leaving only
        // CLEAR_TOP.
        launchIntent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Request code 1 together with FLAG_UPDATE_CURRENT makes every call reuse the same
        // PendingIntent and refresh its extras.
        return PendingIntent.getActivity(context, 1, launchIntent,
            flag
        )
    }

}
