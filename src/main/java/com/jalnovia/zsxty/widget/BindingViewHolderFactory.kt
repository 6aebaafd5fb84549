package com.jalnovia.zsxty.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * 创建一个 ViewBinding 版 [BindingViewHolder]
 */
fun <T : ViewBinding> createBindingViewHolder(
    parent: ViewGroup,
    creator: (LayoutInflater, ViewGroup, Boolean) -> T
): BindingViewHolder<T> {
    // A generated Binding::inflate reference fits the creator signature; the parent is passed
    // along with it.
    return BindingViewHolder<T>(parent, creator)
}
