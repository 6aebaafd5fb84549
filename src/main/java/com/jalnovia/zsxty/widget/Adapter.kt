package com.jalnovia.zsxty.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding

/**
 * Builds a single-view-type adapter: no viewTypeFunction is passed, so every row comes from the
 * same inflate function.
 */
fun <Item, VB : ViewBinding> createListAdapter(
    diffCallback: DiffUtil.ItemCallback<Item>,
    inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
    viewHolderBinder: (BindingViewHolder<VB>, Item, Int) -> Unit,
): ListAdapter<Item, BindingViewHolder<VB>> {
    return SimpleListAdapter(
        diffCallback,
        { parent, _ -> createBindingViewHolder(parent, inflate) },
        viewHolderBinder
    )
}
