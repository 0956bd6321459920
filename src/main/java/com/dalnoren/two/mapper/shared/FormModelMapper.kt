/*
 * Turns result-list and contact-form source models into view models. The instance method mapBasis
 * copies listing fields and asks the given IResultListMapper for media icons. The companion holds
 * Java-static helpers: one picks a field label, one maps a makelaar section, and one creates a new
 * mapper. No state is shared between calls.
 */
package com.dalnoren.two.mapper.shared

import com.dalnoren.two.features.compactresultlist.ResultListModel
import com.dalnoren.two.mapper.resultlist.IResultListMapper
import com.dalnoren.two.model.contact.Field
import com.dalnoren.two.model.objectdetail.SectionBaseModel
import com.dalnoren.two.utils.FundaTextUtils
import com.dalnoren.two.utils.MakelaarBranche
import com.dalnoren.two.viewmodel.ContactFormMakelaarViewModel
import com.dalnoren.two.viewmodel.ResultListObjectViewModel

class FormModelMapper{

    /**
     * Photo, info and link are copied as they are; only mediaIcons is derived, by passing
     * obj.products to resultListMapper.
     */
    fun mapBasis(obj: ResultListModel, resultListMapper: IResultListMapper): ResultListObjectViewModel {
        val model = ResultListObjectViewModel()
        model.mainImage = obj.photoUrl
        model.info = obj.info
        model.link = obj.link
        model.mediaIcons = resultListMapper.getMediaIcons(obj.products)
        return model
    }

    companion object{
        @JvmStatic
        fun getFieldName(field: Field?): String? {
            // Returns the first of title, placeholder and key that FundaTextUtils.isEmpty does not
            // reject. A null field, or all three rejected, falls through to the empty string, so
            // the result is never null.
            if (field != null) {
                if (!FundaTextUtils.isEmpty(field.title)) {
                    return field.title
                } else if (!FundaTextUtils.isEmpty(field.placeholder)) {
                    return field.placeholder
                } else if (!FundaTextUtils.isEmpty(field.key)) {
                    return field.key
                }
            }

            return "";
        }

        @JvmStatic
        fun mapMakelaar(section: SectionBaseModel): ContactFormMakelaarViewModel {
            // The cast throws ClassCastException unless the section is a MakelaarSectionModel, so
            // callers must pass that subtype.
            val objectSection = section as SectionBaseModel.MakelaarSectionModel
            val model = ContactFormMakelaarViewModel()
            model.titleText = objectSection.Title
            model.primaryColor = objectSection.PrimaryColor
            model.secondaryColor = objectSection.SecondaryColor
            // Both the name and the branche icon come from the first Makelaars entry; an empty
            // list throws on index 0.
            model.makelaarTitle = objectSection.Makelaars[0].Name
            model.titleIcon = MakelaarBranche.getIcon(objectSection.Makelaars[0].Branche)
            return model
        }

        @JvmStatic
        fun with():FormModelMapper{
            return FormModelMapper()
        }
    }
}
