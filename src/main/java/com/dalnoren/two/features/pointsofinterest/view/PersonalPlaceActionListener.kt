/*
 * Callbacks for saving or deleting a personal place: saving receives the response model, deleting
 * receives the section row view model.
 */
package com.dalnoren.two.features.pointsofinterest.view

import com.dalnoren.two.features.pointsofinterest.model.POIResponseModel
import com.dalnoren.two.features.pointsofinterest.viewmodel.POISectionRowVM

interface PersonalPlaceActionListener {
    fun onSavePersonalPlaceClicked(model: POIResponseModel)

	fun onDeletePersonalPlaceClicked(viewModel: POISectionRowVM)
}
