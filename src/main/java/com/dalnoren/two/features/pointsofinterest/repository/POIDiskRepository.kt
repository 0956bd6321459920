/*
 * Stores the selected point of interest subcategories and adds or removes single entries, each
 * operation using the given Context to reach storage. The add and remove operations are expected
 * to update the stored selection as a whole.
 */
package com.dalnoren.two.features.pointsofinterest.repository

import android.content.Context

import com.dalnoren.two.features.pointsofinterest.model.POISelectedSubCategories
import com.dalnoren.two.features.pointsofinterest.viewmodel.POISubCategoryVM

interface POIDiskRepository {
    fun getSelectedSubCategories(context: Context): POISelectedSubCategories
    fun storeSelectedSubCategoriesOnDisk(context: Context, selectedSubCategories: POISelectedSubCategories)
    fun addSelectedSubCategory(context: Context, subCategory: POISubCategoryVM)
    fun removeSelectedSubCategory(context: Context, subCategory: POISubCategoryVM)
}
