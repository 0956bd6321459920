/*
 * Turns a point of interest or a personal place into a list of section row view models and handles
 * the delete and save actions those rows trigger. Both builders create one row per section and set
 * each row's action listener to this presenter, so a row's delete or save press comes back to
 * onDeletePersonalPlaceClicked or onSavePersonalPlaceClicked. Deletion goes through the
 * repository, and its result reaches the callback given to the constructor, not this class.
 */
package com.dalnoren.two.features.pointsofinterest.presenter

import androidx.databinding.ObservableBoolean

import com.dalnoren.two.analytics.FundaAnalyticsTracker
import com.dalnoren.two.features.detailmap.interfaces.DetailMapViewInterface
import com.dalnoren.two.features.pointsofinterest.model.MobileAPIPersonalPlaceModel
import com.dalnoren.two.features.pointsofinterest.model.POIDetailSectionRowModel
import com.dalnoren.two.features.pointsofinterest.model.POIResponseModel
import com.dalnoren.two.features.pointsofinterest.model.SECTION_TYPE_FOOTER
import com.dalnoren.two.features.pointsofinterest.repository.POIDeleteResponseCallback
import com.dalnoren.two.features.pointsofinterest.repository.POIRepository
import com.dalnoren.two.features.pointsofinterest.view.PersonalPlaceActionListener
import com.dalnoren.two.features.pointsofinterest.viewmodel.POISectionRowVM
import com.dalnoren.two.utils.FundaRichTextView
import com.google.gson.Gson

class POIDetailPresenter(
    private val detailMapViewInterface: DetailMapViewInterface,
    private val callBack: POIDeleteResponseCallback,
    private val apiRepository: POIRepository,
    private val analyticsTracker: FundaAnalyticsTracker
) :
    PersonalPlaceActionListener,
    IPOIDetailPresenter {

    /**
     * The analytics event is tracked as soon as the request starts, so it counts attempts whether
     * or not the delete later succeeds.
     */
    override fun onDeletePersonalPlaceClicked(viewModel: POISectionRowVM) {
        apiRepository.deletePersonalPlace(viewModel.id, callBack)
        analyticsTracker.eventName("delete-personal-place").track()
    }

    override fun onSavePersonalPlaceClicked(model: POIResponseModel) {
        // The whole model is serialised to JSON so it can be handed to the view as a string under
        // the "SECTIONS" key.
        val serializedModel = Gson().toJson(model)
        detailMapViewInterface.startPOISaveActivity("SECTIONS", serializedModel)
    }

    override fun getDetailSectionsForPOI(
        model: POIResponseModel,
        linkClickedListener: FundaRichTextView.OnLinkClickedListener
    ): List<POISectionRowVM> {
        // Rows keep the order of model.sections, and no sections gives an empty list.
        val sectionViewModels = mutableListOf<POISectionRowVM>()
        model.sections.forEach { sectionModel ->
            val sectionViewModel = POISectionRowVM()
            sectionViewModel.type = sectionModel.type
            sectionViewModel.richTextLine = sectionModel.richTextLine
            sectionViewModel.icon = sectionModel.icon
            sectionViewModel.linkClickedListener = linkClickedListener
            // A row shows a divider above itself only when its section is a footer.
            sectionViewModel.showDividerAboveSection = ObservableBoolean(isFooterSection(sectionModel))
            sectionViewModel.actionClickedListener = this
            // Every row carries the parent model's id rather than a per-section id, so a delete
            // from any row targets the whole place.
            sectionViewModel.id = model.id
            sectionViewModels.add(sectionViewModel)
        }
        return sectionViewModels
    }

    override fun getDetailSectionsForPersonalPlace(
        model: MobileAPIPersonalPlaceModel,
        linkClickedListener: FundaRichTextView.OnLinkClickedListener
    ): List<POISectionRowVM> {
        // This mirrors getDetailSectionsForPOI field for field and differs only in the input type,
        // so a change to one usually needs the same change here.
        val sectionViewModels = mutableListOf<POISectionRowVM>()
        model.sections.forEach { sectionModel ->
            val sectionViewModel = POISectionRowVM()
            sectionViewModel.type = sectionModel.type
            sectionViewModel.richTextLine = sectionModel.richTextLine
            sectionViewModel.icon = sectionModel.icon
            sectionViewModel.linkClickedListener = linkClickedListener
            sectionViewModel.showDividerAboveSection = ObservableBoolean(isFooterSection(sectionModel))
            sectionViewModel.actionClickedListener = this
            sectionViewModel.id = model.id
            sectionViewModels.add(sectionViewModel)
        }
        return sectionViewModels
    }

    private fun isFooterSection(sectionRowModel: POIDetailSectionRowModel): Boolean {
        // This is a plain equality check on the section type string against SECTION_TYPE_FOOTER.
        return sectionRowModel.type == SECTION_TYPE_FOOTER
    }
}
