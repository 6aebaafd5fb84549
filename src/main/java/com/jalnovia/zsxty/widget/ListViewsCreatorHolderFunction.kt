/*
 * Creates view holders for lists with several layouts by using viewType as an index into
 * viewsCreator.
 */
package com.jalnovia.zsxty.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

internal class ListViewsCreatorHolderFunction(private val viewsCreator: List<(LayoutInflater, ViewGroup, Boolean) -> ViewBinding>) :
    Function2<ViewGroup, Int, BindingViewHolder<ViewBinding>> {
    override fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewBinding> {
        // viewType must be in 0 until viewsCreator.size, or get throws IndexOutOfBoundsException.
        return createBindingViewHolder(
            parent, viewsCreator.get(
                viewType
            )
        )
    }
}
