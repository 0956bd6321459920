/*
 * One insight entry that Gson reads from ObjectInsightType, Label and SubLabel; showVertical and
 * icon have no serialized names.
 */
package com.dalnoren.two.features.objectinsights

import com.google.gson.annotations.SerializedName

data class ObjectInsight(
    @SerializedName("ObjectInsightType") var objectInsightType: ObjectInsightType,
    @SerializedName("Label") var label: String = "",
    @SerializedName("SubLabel") var subLabel: String = "",
    var showVertical: Boolean = false,
    var icon: Int = 0
)
