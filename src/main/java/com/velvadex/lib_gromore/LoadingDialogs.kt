package com.velvadex.lib_gromore

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import android.widget.Toast

/**
 * The loading dialog shown while a reward ad loads.
 */
object LoadingDialogs {

    /**
     * Shows a cancelable loading dialog; onCancel runs when the user cancels it. Returns null when
     * the activity is going away.
     */
    fun show(activity: Activity, onCancel: () -> Unit): Dialog? {
        if (activity.isFinishing || activity.isDestroyed) return null
        val dialog = Dialog(activity)
        dialog.setContentView(ProgressBar(activity))
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnCancelListener { onCancel() }
        dialog.show()
        return dialog
    }

    /**
     * Tells the user the ad could not be loaded.
     */
    fun onLoadFailed(activity: Activity) {
        if (activity.isFinishing || activity.isDestroyed) return
        Toast.makeText(activity, "广告加载失败，请稍后重试", Toast.LENGTH_SHORT).show()
    }
}
