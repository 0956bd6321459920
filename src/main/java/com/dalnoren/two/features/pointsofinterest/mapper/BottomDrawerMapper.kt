/*
 * Turns a bottom drawer model into one flat list of drawer rows. Any personal places come first as
 * an optional block, then each recognised category followed by its sub-categories and a separator.
 * Sub-category selection is taken from the sub-categories saved in the disk repository and matched
 * on both parent and sub-category url values. The mapper also builds analytics event names from a
 * sub-category's url values and its current selection.
 */
package com.dalnoren.two.features.pointsofinterest.mapper

import android.content.Context

import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableBoolean

import com.dalnoren.two.R
import com.dalnoren.two.features.pointsofinterest.model.BottomDrawer
import com.dalnoren.two.features.pointsofinterest.model.MobileAPIPersonalPlaceModel
import com.dalnoren.two.features.pointsofinterest.model.POICategory
import com.dalnoren.two.features.pointsofinterest.model.POICategoryType
import com.dalnoren.two.features.pointsofinterest.model.POISelectedSubCategories
import com.dalnoren.two.features.pointsofinterest.model.POISubCategory
import com.dalnoren.two.features.pointsofinterest.repository.POIDiskRepository
import com.dalnoren.two.features.pointsofinterest.viewmodel.POICategoryVM
import com.dalnoren.two.features.pointsofinterest.viewmodel.POIOverviewDrawerItem
import com.dalnoren.two.features.pointsofinterest.viewmodel.POISeparatorVM
import com.dalnoren.two.features.pointsofinterest.viewmodel.POISubCategoryVM

object BottomDrawerMapper {

    /**
     * The saved selection is read again from the repository on every call, so the rows reflect
     * what is stored at that moment.
     */
    fun getOverviewDrawerItems(
        bottomDrawer: BottomDrawer,
        diskRepository: POIDiskRepository,
        context: Context
    ): List<POIOverviewDrawerItem> =
        mapDrawerItems(bottomDrawer, diskRepository.getSelectedSubCategories(context), context)

    /**
     * Example: parent "edu", sub "school" and selected true give "poi-edu-school-selected".
     */
    fun mapAnalyticsEventName(subCategoryVM: POISubCategoryVM) =
        "poi-${subCategoryVM.parentCategoryUrlValue}-${subCategoryVM.urlValue}-${getSelectedValue(subCategoryVM)}"

    /**
     * Reads the live ObservableBoolean, so calling this after a toggle names the new state.
     */
    private fun getSelectedValue(subCategoryVM: POISubCategoryVM) =
        if (subCategoryVM.selected.get()) "selected" else "deselected"

    private fun mapDrawerItems(
        bottomDrawer: BottomDrawer,
        selectedSubCategories: POISelectedSubCategories,
        context: Context
    ): MutableList<POIOverviewDrawerItem> {
        val result = mutableListOf<POIOverviewDrawerItem>()
        // A null result adds nothing, and the personal block, when present, always comes before
        // the categories.
        mapPersonalPlacesDrawerItem(context, bottomDrawer.personalPlaces)?.let { result.addAll(it) }
        result.addAll(mapCategories(bottomDrawer.categories, selectedSubCategories))
        return result
    }

    // Put personal places in a 'faux'-category with manually set icon and extra sub categories.
    private fun mapPersonalPlacesDrawerItem(
        context: Context,
        personalPlaces: List<MobileAPIPersonalPlaceModel>
    ): List<POIOverviewDrawerItem>? {
        // For example, two places give four rows: a header, two sub-category rows and a separator.
        // The place rows carry an id but no urlValue, and their selection is not set here.
        return if (personalPlaces.isEmpty()) null
        else mutableListOf<POIOverviewDrawerItem>().apply {
            add(POICategoryVM().apply {
                icon = R.drawable.generic_location_marker
                title = context.getString(R.string.mijn_locaties)
                expanded = false
            })
            personalPlaces.forEach { place ->
                add(POISubCategoryVM().apply {
                    personalPlace = true
                    title = place.title
                    id = place.id
                })
            }
            add(POISeparatorVM())
        }
    }

    @VisibleForTesting
    fun mapCategories(categories: List<POICategory>, selectedSubCategories: POISelectedSubCategories): List<POIOverviewDrawerItem> {
        val result = mutableListOf<POIOverviewDrawerItem>()
        // A category whose urlValue matches no POICategoryType is dropped together with all its
        // sub-categories and its separator.
        categories.forEach { category ->
            val icon = mapCategory(category)
            if (icon != null) {
                result.add(icon)
                category.subCategories.forEach { subCategory ->
                    result.add(mapSubCategory(category.urlValue, subCategory, selectedSubCategories))
                }
                // A separator follows every kept category, including the last one.
                result.add(POISeparatorVM())
            }
        }
        return result
    }

    private fun mapCategory(category: POICategory): POIOverviewDrawerItem? {
        // Matching is on the exact urlValue, and the first matching enum entry wins.
        val categoryType = POICategoryType.values().firstOrNull { it.urlValue == category.urlValue }

        @DrawableRes
        val icon = when (categoryType) {
            // This returns from mapCategory itself, not only from the when expression.
            null -> return null
            POICategoryType.EDUCATION -> R.drawable.education
            POICategoryType.SHOPPING -> R.drawable.shops
            POICategoryType.TRANSPORT -> R.drawable.transport
            POICategoryType.CHILDCARE -> R.drawable.daycare
        }
        return POICategoryVM().apply {
            this.title = category.title
            this.icon = icon
            this.urlValue = category.urlValue
        }
    }

    private fun mapSubCategory(
        parentCategoryUrlValue: String,
        poiSubCategory: POISubCategory,
        selectedSubCategories: POISelectedSubCategories
    ): POIOverviewDrawerItem = POISubCategoryVM().apply {
        this.title = poiSubCategory.title
        this.urlValue = poiSubCategory.urlValue
        this.parentCategoryUrlValue = parentCategoryUrlValue
        // Each row gets its own ObservableBoolean. It is true only when a saved entry matches both
        // the parent and the sub-category url values, so the same sub url under another parent
        // stays unselected, and duplicate saved entries make no difference.
        this.selected = ObservableBoolean(
            selectedSubCategories.categories.any { selected ->
                selected.parentUrlValue == parentCategoryUrlValue && selected.urlValue == poiSubCategory.urlValue
            }
        )
    }
}
