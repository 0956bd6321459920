/*
 * Gson model of one form section, in which the basis, form, makelaar and footer parts may each be
 * present.
 */
package com.dalnoren.two.model.form

import com.dalnoren.two.features.compactresultlist.ResultListModel
import com.dalnoren.two.model.base.BaseModel
import com.dalnoren.two.model.contact.GenericFormObject
import com.dalnoren.two.model.objectdetail.SectionBaseModel
import com.google.gson.annotations.SerializedName

/**
 * Every part defaults to null, so a section can carry any subset; FormBaseModel picks the first
 * form and footer across sections.
 */
data class FormSectionModel(
    // #Basis
    @SerializedName("Basis") var basis: ResultListModel? = null,

    // #Contact & Form
    @SerializedName("Form") var form: GenericFormObject? = null,

    // #Makelaar
    @SerializedName("Makelaar") var makelaar: SectionBaseModel.MakelaarSectionModel? = null,

    @SerializedName("Footer") var footer: Footer? = null): BaseModel()
