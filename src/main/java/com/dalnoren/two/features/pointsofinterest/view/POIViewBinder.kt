package com.dalnoren.two.features.pointsofinterest.view

import com.dalnoren.two.features.pointsofinterest.viewmodel.POICategoryVM
import com.dalnoren.two.features.pointsofinterest.viewmodel.POISubCategoryVM

/**
 * Implementations bind the holders and add or remove one category's subcategory rows in the list.
 */
interface POIViewBinder {

    fun bindCategory(holder: POICategoryViewHolder, poiCategoryVM: POICategoryVM)

    fun bindSubCategory(holder: POISubCategoryViewHolder, poiSubCategoryVM: POISubCategoryVM)

    /**
     * show POISubcategoryVM items in the list
     */
    fun showSubCategories(category: POICategoryVM)

    /**
     * hide POISubcategoryVM items in the list
     */
    fun hideSubCategories(category: POICategoryVM)

}
