/*
 * A base RecyclerView holder that wraps a data binding's root view and requires subclasses to bind
 * one drawer item.
 */
package com.dalnoren.two.features.pointsofinterest.view

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.two.features.pointsofinterest.viewmodel.POIOverviewDrawerItem

abstract class POIBaseViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(poiOverviewDrawerItem: POIOverviewDrawerItem)
}
