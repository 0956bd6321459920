/*
 * Drives the points-of-interest bottom drawer on the detail map. It requests the drawer model from
 * the repository and maps it into category rows for the view. It also stores subcategory
 * selections on disk, refreshes map markers, and routes drawer toggles and rich-text links to the
 * view. The updatePOIS flag is set after a save or delete. It decides whether the next received
 * model refreshes the existing categories or populates and collapses the drawer afresh.
 */
package com.dalnoren.two.features.pointsofinterest.presenter

import android.content.Context

import com.dalnoren.two.analytics.FundaAnalyticsTracker
import com.dalnoren.two.features.detailmap.interfaces.DetailMapViewInterface
import com.dalnoren.two.features.pointsofinterest.mapper.BottomDrawerMapper
import com.dalnoren.two.features.pointsofinterest.model.BottomDrawer
import com.dalnoren.two.features.pointsofinterest.repository.BottomDrawerAPIResponseCallback
import com.dalnoren.two.features.pointsofinterest.repository.POIDiskRepository
import com.dalnoren.two.features.pointsofinterest.repository.POIRepository
import com.dalnoren.two.features.pointsofinterest.view.POICategoriesAdapter
import com.dalnoren.two.features.pointsofinterest.viewmodel.BottomDrawerVM
import com.dalnoren.two.features.pointsofinterest.viewmodel.POISubCategoryVM
import com.dalnoren.two.utils.FundaTextUtils

class BottomDrawerPresenter(
    private val context: Context,
    private val detailMapViewInterface: DetailMapViewInterface,
    private val diskRepository: POIDiskRepository,
    private val bottomDrawerRepository: POIRepository,
    private val analyticsTracker: FundaAnalyticsTracker
) : BottomDrawerAPIResponseCallback {

    /**
     * Last drawer model received from the repository; replaced on every response that is a
     * BottomDrawer.
     */
    private var bottomDrawerModel: BottomDrawer? = null
    /**
     * Set by onPOISaved and onPersonalPlaceDeleted and cleared once the next drawer response has
     * been applied, so only that one response takes the update path.
     */
    private var updatePOIS: Boolean = false

    private fun trackAnalyticsOnSubCategorySelect(subCategoryVM: POISubCategoryVM) {
        // Copies the screen payload into a new map so the subcategory keys added here do not
        // change the view's gtmPayload.
        val payload = HashMap(detailMapViewInterface.gtmPayload)
        payload["poi-subcategory"] = subCategoryVM.urlValue
        payload["poi-category"] = subCategoryVM.parentCategoryUrlValue

        analyticsTracker.eventName("select-subcategory")
            .params(payload)
            .track()
    }

    //region BottomDrawerPresenter implementation
    fun fetchDrawer() {
        // Passes this presenter as the callback, so the result arrives in onBottomDrawerReceived.
        bottomDrawerRepository.getBottomDrawer(this)
    }

    fun onBackPressed() {
        detailMapViewInterface.showBottomSheetWithCategories()
        detailMapViewInterface.collapseDrawerWithPeekHeight(60f)
    }

    override fun onBottomDrawerReceived(model: Any?) {
        // Any other response type, including null, is ignored and leaves the current drawer as it
        // was.
        if (model is BottomDrawer) {
            bottomDrawerModel = model
            // Category rows are built from the model together with the disk repository, which
            // holds the selected subcategories.
            val categories = BottomDrawerMapper.getOverviewDrawerItems(
                bottomDrawerModel!!, diskRepository, context)
            detailMapViewInterface.bottomSheetVM = BottomDrawerVM().apply {
                categoriesAdapter = POICategoriesAdapter(categories, detailMapViewInterface)
            }
            // After a save or delete the existing drawer is refreshed in place; otherwise it is
            // populated and collapsed to the 60 peek height.
            if (updatePOIS) {
                detailMapViewInterface.updateBottomDrawerCategories()
                updatePOIS = false
            } else {
                detailMapViewInterface.populateBottomDrawer()
                detailMapViewInterface.collapseDrawerWithPeekHeight(60f)
            }
            // Personal places are forwarded only when the list has entries; an empty list is not
            // passed on to the view.
            if (model.personalPlaces.isNotEmpty()) {
                detailMapViewInterface.onPersonalPlacesReceived(bottomDrawerModel!!.personalPlaces)
            }
        }
    }

    fun onDrawerClicked(isDrawerExpanded: Boolean, isDetail: Boolean) {
        // A detail uses the taller peek height of 80, anything else 60, and the same height is
        // used for both expanding and collapsing.
        val toPeakHeight = if (isDetail) 80f else 60f
        if (isDrawerExpanded)
            detailMapViewInterface.collapseDrawerWithPeekHeight(toPeakHeight)
        else detailMapViewInterface.expandDrawerWithPeekHeight(toPeakHeight)
    }

    fun onPOISaved() {
        fetchDrawer()
        updatePOIS = true
    }

    fun onPOISubcategoryClicked(subCategory: POISubCategoryVM) {

        // The observable already holds the new state when the click arrives, so true means the
        // subcategory was just selected; only selection is tracked in analytics.
        if (subCategory.selected.get()) {
            diskRepository.addSelectedSubCategory(context, subCategory)
            trackAnalyticsOnSubCategorySelect(subCategory)
        } else
            diskRepository.removeSelectedSubCategory(context, subCategory)

        // Markers are cleared and fetched again so the map follows the updated selection.
        detailMapViewInterface.clearPOIMarkers()
        detailMapViewInterface.fetchMarkers()
    }

    fun onPersonalPlaceDeleted() {
        fetchDrawer()
        updatePOIS = true
        // Also returns the drawer to the category list at the 60 peek height, as onBackPressed
        // does.
        detailMapViewInterface.showBottomSheetWithCategories()
        detailMapViewInterface.collapseDrawerWithPeekHeight(60f)
    }

    fun onRichTextLinkClicked(url: String?) {
        // The !! below relies on this check returning for a missing url.
        if (FundaTextUtils.isNullOrEmptyOrWhitespace(url)) {
            return
        }
        when {
            // A link such as "tel:12345" goes to the phone handler; any other text is handled as a
            // web link.
            url!!.startsWith("tel:") -> {
                detailMapViewInterface.handleClickOnPoiPhoneNumber(url)
            }
            else -> {
                detailMapViewInterface.handleClickOnPoiUrl(url)
            }
        }
    }

    //endregion
}
