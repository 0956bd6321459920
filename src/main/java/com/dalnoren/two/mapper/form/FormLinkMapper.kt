/*
 * Builds a link-button view model from a Field's text, key and action. Only the key defaults to an
 * empty string; label and actionUrl are copied as they are.
 */
package com.dalnoren.two.mapper.form

import com.dalnoren.two.model.contact.Field
import com.dalnoren.two.viewmodel.form.FormLinkViewModel

object FormLinkMapper {

    fun getFormLinkViewModel(field: Field, savedValue: String?): FormLinkViewModel {
        return FormLinkViewModel(field, savedValue).apply {
            label = field.text
            key = field.key ?: ""
            actionUrl = field.action
        }
    }
}
