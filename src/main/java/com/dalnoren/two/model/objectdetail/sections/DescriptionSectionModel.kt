/*
 * Holds a section with a description text and a flag for whether the section starts collapsed.
 */
package com.dalnoren.two.model.objectdetail.sections

import com.dalnoren.two.model.objectdetail.SectionBaseModel
import com.google.gson.annotations.SerializedName

data class DescriptionSectionModel(
        @SerializedName("Description")
        val Description : String,

        @SerializedName("Collapsed")
        val collapsed : Boolean) : SectionBaseModel()
