package com.velvadex.lib_gromore

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd

/**
 * Builds the view of a self-rendered feed ad: title, description and action button, registered
 * with the SDK so that it reports the show and the clicks.
 */
object NativeViewFactory {

    /**
     * Returns null when the activity is going away. With a parent, the view is added to it.
     */
    fun createView(
        ad: TTFeedAd,
        activity: Activity,
        parent: ViewGroup?,
        listener: TTNativeAd.AdInteractionListener
    ): View? {
        if (activity.isFinishing || activity.isDestroyed) return null
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        val title = TextView(activity).apply {
            text = ad.title
            textSize = 16f
            setTextColor(Color.BLACK)
        }
        val description = TextView(activity).apply {
            text = ad.description
            textSize = 13f
            setTextColor(Color.DKGRAY)
        }
        val button = TextView(activity).apply {
            text = ad.buttonText?.takeIf { it.isNotEmpty() } ?: "查看详情"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#1890FF"))
        }
        root.addView(title)
        root.addView(description)
        root.addView(button)
        ad.registerViewForInteraction(root, listOf<View>(root, title, description), listOf<View>(button), listener)
        parent?.addView(root)
        return root
    }
}
