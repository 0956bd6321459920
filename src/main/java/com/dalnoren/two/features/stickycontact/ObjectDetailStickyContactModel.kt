/*
 * Gson fills the nullable buttons list from the JSON key "Buttons", so consumers must handle null.
 */
package com.dalnoren.two.features.stickycontact

import com.dalnoren.two.model.ContactButton
import com.dalnoren.two.model.objectdetail.SectionBaseModel
import com.google.gson.annotations.SerializedName

data class ObjectDetailStickyContactModel(

        @SerializedName("Buttons")
        val buttons: List<ContactButton>?

) : SectionBaseModel()
