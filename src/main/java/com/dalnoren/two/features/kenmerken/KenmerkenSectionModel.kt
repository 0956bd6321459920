/*
 * Holds the characteristics section's groups and its collapsed flag, which Gson maps from the JSON
 * keys "List" and "Collapsed".
 */
package com.dalnoren.two.features.kenmerken

import com.dalnoren.two.model.objectdetail.SectionBaseModel
import com.google.gson.annotations.SerializedName

data class KenmerkenSectionModel(
    @SerializedName("List")
    var kenmerkGroupModelList: List<KenmerkGroupModel>,
    @SerializedName("Collapsed")
    var collapsed: Boolean
    ) : SectionBaseModel()
