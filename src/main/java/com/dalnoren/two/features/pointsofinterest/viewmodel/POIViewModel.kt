/*
 * Plain holder for one point of interest: its response model, title, section rows, map position,
 * types, icon strings and selection flag.
 */
package com.dalnoren.two.features.pointsofinterest.viewmodel

import com.dalnoren.two.features.pointsofinterest.model.POICategoryType
import com.dalnoren.two.features.pointsofinterest.model.POIResponseModel
import com.dalnoren.two.features.pointsofinterest.model.POIType
import com.google.android.gms.maps.model.LatLng

/**
 * loggedIn is fixed at construction and defaults to false.
 */
class POIViewModel(val loggedIn: Boolean = false) {
	var id: Int = 0
	var responseModel: POIResponseModel = POIResponseModel()
	var objectTitle: String = ""
	var sections: List<POISectionRowVM> = emptyList()
	/**
	 * Starts at latitude and longitude 0,0.
	 */
	var position: LatLng = LatLng(0.0, 0.0)
	var type: POIType? = null
	var categoryType: POICategoryType? = null
	var mainIcon: String = ""
	var mainIconBgColor: String = ""
	var selected: Boolean = false
}
