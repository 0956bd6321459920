/*
 * Binds a category row of the POI drawer by passing its POICategoryVM to the generated binding.
 */
package com.dalnoren.two.features.pointsofinterest.view

import com.dalnoren.two.databinding.PoiCategoryBinding
import com.dalnoren.two.features.pointsofinterest.viewmodel.POICategoryVM
import com.dalnoren.two.features.pointsofinterest.viewmodel.POIOverviewDrawerItem

class POICategoryViewHolder(val binding: PoiCategoryBinding) : POIBaseViewHolder(binding) {

    override fun bind(poiOverviewDrawerItem: POIOverviewDrawerItem) {
        // The cast throws if given any other drawer item type.
        binding.category = poiOverviewDrawerItem as POICategoryVM
    }
}
