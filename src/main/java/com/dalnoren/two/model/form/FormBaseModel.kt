/*
 * Holds a form's id and its sections, and finds the first footer and the first form among them.
 */
package com.dalnoren.two.model.form

import com.dalnoren.two.model.contact.GenericFormObject

class FormBaseModel {

    var globalId: Long = 0
    var sections: Array<FormSectionModel>? = null

    /**
     * Scans sections in order and returns the first non-null footer; it is null when sections is
     * null, is empty or has no footer.
     */
    val footerSection: Footer?
        get() {
            if (sections != null && sections!!.isNotEmpty()) {
                for (section in sections!!) {
                    if (section.footer != null) {
                        return section.footer
                    }
                }
            }
            return null
        }

    /**
     * Same scan for forms, so if two sections carry a form, only the earlier one is returned.
     */
    val formSection: GenericFormObject?
        get() {
            if (sections != null && sections!!.isNotEmpty()) {
                for (section in sections!!) {
                    if (section.form != null) {
                        return section.form
                    }
                }
            }
            return null
        }

}
