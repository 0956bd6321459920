/*
 * Gson fills one saved place from the JSON keys named in the annotations. A key that is missing
 * keeps its zero, empty-string or empty-list default.
 */
package com.dalnoren.two.features.pointsofinterest.model

import com.google.gson.annotations.SerializedName

class MobileAPIPersonalPlaceModel {
    @SerializedName("Id")
    var id: Int = 0

    @SerializedName("Latitude")
    var latitude: Double = 0.0

    @SerializedName("Longitude")
    var longitude: Double = 0.0

    @SerializedName("Title")
    var title: String = ""

    @SerializedName("Icon")
    var icon: String = ""

    @SerializedName("IconBgColor")
    var iconBgColor: String = ""

    /**
     * Each row's integer Type is one of the SECTION_TYPE constants declared beside
     * POIDetailSectionRowModel.
     */
    @SerializedName("Sections")
    var sections: List<POIDetailSectionRowModel> = emptyList()

    @SerializedName("Address")
    var address: String = ""
}
