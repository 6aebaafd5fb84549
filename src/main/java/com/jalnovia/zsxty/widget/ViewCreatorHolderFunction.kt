/*
 * Supplies view holders for a list with one layout: viewType is ignored, and every holder is built
 * from the single viewCreator inflate function.
 */
package com.jalnovia.zsxty.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

internal class ViewCreatorHolderFunction(private val viewCreator: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding) :
    Function2<ViewGroup, Int, BindingViewHolder<ViewBinding>> {
    override fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewBinding> {
        return createBindingViewHolder(parent, viewCreator)
    }
}
