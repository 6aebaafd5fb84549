package com.jalnovia.zsxty.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A RecyclerView holder that keeps the row's ViewBinding; the row is inflated against the parent
 * without attaching, as RecyclerView requires.
 */
class BindingViewHolder<T : ViewBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup, creator: (LayoutInflater, ViewGroup, Boolean) -> T) :
            this(creator(LayoutInflater.from(parent.context), parent, false))
}
