/*
 * Holds a section title and its list of insights, read by Gson from the given JSON keys; both
 * default to empty.
 */
package com.dalnoren.two.features.objectinsights

import com.dalnoren.two.model.objectdetail.SectionBaseModel
import com.google.gson.annotations.SerializedName

data class ObjectInsightsSectionModel(
    @SerializedName("SectionTitle") var sectionTitle: String = "",
    @SerializedName("ObjectInsights") var objectInsights: List<ObjectInsight> = emptyList(),
) : SectionBaseModel()
