/*
 * One point of interest from the server, read by Gson: its position, icon styling, title, address
 * and detail rows.
 */
package com.dalnoren.two.features.pointsofinterest.model

import com.google.gson.annotations.SerializedName

class POIResponseModel {
    @SerializedName("Id")
    var id: Int = 0

    @SerializedName("Latitude")
    var latitude: Double = 0.0

    @SerializedName("Longitude")
    var longitude: Double = 0.0

    @SerializedName("Icon")
    var icon: String = ""

    /**
     * The category and type are kept as raw strings, not enums, so any value the server sends is
     * stored unchanged.
     */
    @SerializedName("CategoryType")
    var categoryType: String = ""

    @SerializedName("Type")
    var type: String = ""

    @SerializedName("IconBgColor")
    var iconBgColor: String = ""

    @SerializedName("Title")
    var title: String = ""

    /**
     * These rows use the same model as a personal place's sections.
     */
    @SerializedName("Sections")
    var sections: List<POIDetailSectionRowModel> = emptyList()

    @SerializedName("Address")
    var address: String = ""
}
