/*
 * Gson-mapped section with city and neighbourhood labels, their geo identifiers and an image URL
 * for a local insights preview. It extends SectionBaseModel, and only imageUrl can be reassigned.
 */
package com.dalnoren.two.features.objectinsights

import com.dalnoren.two.model.objectdetail.SectionBaseModel
import com.google.gson.annotations.SerializedName

data class LocalInsightsPreviewSectionModel(
    @SerializedName("CityLabel") val cityLabel: String,
    @SerializedName("NeighbourhoodLabel") val neighbourhoodLabel: String,
    @SerializedName("CityGeoIdentifier") val cityGeoIdentifier: String,
    @SerializedName("NeighbourhoodGeoIdentifier") val neighbourhoodGeoIdentifier: String,
    @SerializedName("ImageUrl") var imageUrl: String
) : SectionBaseModel()
