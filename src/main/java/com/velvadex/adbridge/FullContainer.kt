package com.velvadex.adbridge

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A container filling the screen, for a splash ad shown over the page.
 */
fun createFullContainer(activity: Activity): ViewGroup {
    return FrameLayout(activity).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
