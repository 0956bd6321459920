/*
 * Defines how POI and personal-place detail models become lists of section row view models for a
 * detail view.
 */
package com.dalnoren.two.features.pointsofinterest.presenter

import com.dalnoren.two.features.pointsofinterest.model.MobileAPIPersonalPlaceModel
import com.dalnoren.two.features.pointsofinterest.model.POIResponseModel
import com.dalnoren.two.features.pointsofinterest.viewmodel.POISectionRowVM
import com.dalnoren.two.utils.FundaRichTextView

interface IPOIDetailPresenter {
    /**
     * The listener is passed through so link clicks in the rows' rich text reach the caller.
     */
    fun getDetailSectionsForPOI(model: POIResponseModel, linkClickedListener: FundaRichTextView.OnLinkClickedListener): List<POISectionRowVM>
    fun getDetailSectionsForPersonalPlace(model: MobileAPIPersonalPlaceModel, linkClickedListener: FundaRichTextView.OnLinkClickedListener): List<POISectionRowVM>
}
