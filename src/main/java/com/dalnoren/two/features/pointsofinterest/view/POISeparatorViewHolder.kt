/*
 * Holds a separator row in the POI drawer list; it shows only its layout, so binding sets nothing.
 */
package com.dalnoren.two.features.pointsofinterest.view

import androidx.databinding.ViewDataBinding

import com.dalnoren.two.features.pointsofinterest.viewmodel.POIOverviewDrawerItem

class POISeparatorViewHolder(val binding: ViewDataBinding) : POIBaseViewHolder(binding) {

    override fun bind(poiOverviewDrawerItem: POIOverviewDrawerItem) {
        // noop
    }
}
