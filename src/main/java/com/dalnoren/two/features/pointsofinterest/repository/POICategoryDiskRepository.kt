/*
 * Keeps the user's selected point of interest subcategories as a JSON string in SharedPreferences.
 * Add and remove read the current selection, change it with the withSubCategory or
 * withoutSubCategory extension, and write the whole object back. The preferences file name and the
 * key are both POI_SELECTED_SUBCATEGORIES.
 */
package com.dalnoren.two.features.pointsofinterest.repository

import android.content.Context

import com.dalnoren.two.features.pointsofinterest.model.POISelectedSubCategories
import com.dalnoren.two.features.pointsofinterest.view.withSubCategory
import com.dalnoren.two.features.pointsofinterest.view.withoutSubCategory
import com.dalnoren.two.features.pointsofinterest.viewmodel.POISubCategoryVM
import com.dalnoren.two.utils.FundaTextUtils
import com.google.gson.Gson

class POICategoryDiskRepository: POIDiskRepository {

    override fun getSelectedSubCategories(context: Context): POISelectedSubCategories {
        val preferences = context.getSharedPreferences(POI_SELECTED_SUBCATEGORIES, Context.MODE_PRIVATE)
        val jsonString = preferences.getString(POI_SELECTED_SUBCATEGORIES, "")
        // A missing, empty or whitespace-only value reads as an empty selection rather than going
        // to Gson.
        if (FundaTextUtils.isNullOrEmptyOrWhitespace(jsonString)) {
            return POISelectedSubCategories(emptyList())
        }
        return Gson().fromJson(jsonString, POISelectedSubCategories::class.java)
    }

    override fun addSelectedSubCategory(context: Context, subCategory: POISubCategoryVM) {
        // This is read, modify, then write, so the change builds on whatever is stored at the
        // moment of the call.
        val selectedSubCategories = getSelectedSubCategories(context).withSubCategory(subCategory)
        storeSelectedSubCategoriesOnDisk(context, selectedSubCategories)
    }

    override fun removeSelectedSubCategory(context: Context, subCategory: POISubCategoryVM) {
        val selectedSubCategories = getSelectedSubCategories(context).withoutSubCategory(subCategory)
        storeSelectedSubCategoriesOnDisk(context, selectedSubCategories)
    }

    override fun storeSelectedSubCategoriesOnDisk(
        context: Context,
        selectedSubCategories: POISelectedSubCategories
    ) {
        val preferences = context.getSharedPreferences(POI_SELECTED_SUBCATEGORIES, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putString(POI_SELECTED_SUBCATEGORIES, Gson().toJson(selectedSubCategories))
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read straight afterwards already sees the new selection.
        editor.apply()
    }
}
