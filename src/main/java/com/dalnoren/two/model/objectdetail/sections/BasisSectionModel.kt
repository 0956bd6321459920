/*
 * Holds the basic section of an object detail: rich text lines, integer status labels and an
 * optional MLI model. The lists start empty, so a missing key leaves them empty.
 */
package com.dalnoren.two.model.objectdetail.sections

import com.dalnoren.two.features.mli.MLIModel
import com.dalnoren.two.model.`object`.RichTextLine
import com.dalnoren.two.model.objectdetail.SectionBaseModel
import com.google.gson.annotations.SerializedName

class BasisSectionModel : SectionBaseModel() {

    @SerializedName("List")
    var list: List<RichTextLine> = arrayListOf()

    @SerializedName("StatusLabels")
    var statusLabels : List<Int> = arrayListOf()

    @SerializedName("MLI")
    var mliModel : MLIModel? = null
}
