package com.jalnovia.zsxty.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

internal class ViewsCreatorHolderFunction(private val viewsCreator: List<(LayoutInflater, ViewGroup, Boolean) -> ViewBinding>) :
    Function2<ViewGroup, Int, BindingViewHolder<ViewBinding>> {
    /**
     * Despite its name, position receives the view type, used as a list index; types must lie
     * within 0 until viewsCreator.size.
     */
    override fun invoke(parent: ViewGroup, position: Int): BindingViewHolder<ViewBinding> {
        return createBindingViewHolder(
            parent,
            viewsCreator.get(position)
        )
    }
}
