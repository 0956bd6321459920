/*
 * Binds a subcategory row of the POI drawer by handing its POISubCategoryVM to the generated
 * binding.
 */
package com.dalnoren.two.features.pointsofinterest.view

import com.dalnoren.two.databinding.PoiSubcategoryBinding
import com.dalnoren.two.features.pointsofinterest.viewmodel.POIOverviewDrawerItem
import com.dalnoren.two.features.pointsofinterest.viewmodel.POISubCategoryVM

class POISubCategoryViewHolder(val binding: PoiSubcategoryBinding) : POIBaseViewHolder(binding) {

    override fun bind(poiOverviewDrawerItem: POIOverviewDrawerItem) {
        // Throws ClassCastException if the item is not a POISubCategoryVM.
        binding.subCategory = poiOverviewDrawerItem as POISubCategoryVM
    }
}
