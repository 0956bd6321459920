/*
 * Section model that Gson fills from a JSON object, turning its "ContactOptions" array into the
 * list of contact options.
 */
package com.dalnoren.two.features.detailcontact

import com.dalnoren.two.model.detailContactOption.ContactOption
import com.dalnoren.two.model.objectdetail.SectionBaseModel
import com.google.gson.annotations.SerializedName

data class ObjectDetailContactLinkSection(
        @SerializedName("ContactOptions")
        var contactOptions: List<ContactOption>
) : SectionBaseModel()
