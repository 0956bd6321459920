/*
 * Gson reads the Categories and PersonalPlaces JSON keys into two lists, each left empty when its
 * key is missing.
 */
package com.dalnoren.two.features.pointsofinterest.model

import com.google.gson.annotations.SerializedName

data class BottomDrawer(
    @SerializedName("Categories")
    var categories: List<POICategory> = emptyList(),
    @SerializedName("PersonalPlaces")
    var personalPlaces: List<MobileAPIPersonalPlaceModel> = emptyList()
)
