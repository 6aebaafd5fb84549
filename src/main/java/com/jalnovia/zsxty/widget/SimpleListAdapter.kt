/*
 * A DiffUtil-backed ListAdapter that hands type lookup, holder creation and binding to the
 * functions passed in. Each value getItemViewType returns comes back as onCreateViewHolder's
 * viewType, so viewHolderCreator must accept every value viewTypeFunction can produce.
 */
package com.jalnovia.zsxty.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class SimpleListAdapter<Item, VH : RecyclerView.ViewHolder>(
    diff: DiffUtil.ItemCallback<Item>,
    private val viewHolderCreator: (ViewGroup, Int) -> VH,
    private val viewHolderBinder: (VH, Item, Int) -> Unit,
    private val viewTypeFunction: ((Item, Int) -> Int)? = null,
) : ListAdapter<Item, VH>(diff) {
    override fun getItemViewType(position: Int): Int {
        // With no viewTypeFunction, the base class returns 0 for every position, so all rows share
        // one holder type.
        return viewTypeFunction?.invoke(getItem(position), position) ?: super.getItemViewType(
            position
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return viewHolderCreator.invoke(parent, viewType)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        viewHolderBinder(holder, getItem(position), position)
    }
}
