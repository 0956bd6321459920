/*
 * Describes a detail section holding a title and one nested VeilingModel, both filled by Gson from
 * the capitalized JSON keys in the annotations.
 */
package com.dalnoren.two.model.objectdetail.sections

import com.dalnoren.two.model.objectdetail.SectionBaseModel
import com.google.gson.annotations.SerializedName

data class VeilingSectionModel(
    @SerializedName("Title") val title: String,
    @SerializedName("Veiling") val veiling: VeilingModel,
) : SectionBaseModel() {

    data class VeilingModel(
        @SerializedName("VeilingPartij") val veilingPartij: String,
        @SerializedName("IsPeriode") val isPeriode: Boolean,
        @SerializedName("WebsiteUrl") val websiteUrl: String,
        @SerializedName("VeilingDatum") val veilingDatum: String?,
        @SerializedName("StartDatum") val startDatum: String?,
        @SerializedName("EindDatum") val eindDatum: String?,
    )
}
