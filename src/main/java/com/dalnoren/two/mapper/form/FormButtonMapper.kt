/*
 * Turns a button Field into a FormButtonViewModel, copying its text, submit model and action, and
 * replacing each null with an empty string.
 */
package com.dalnoren.two.mapper.form

import com.dalnoren.two.model.contact.Field
import com.dalnoren.two.viewmodel.form.FormButtonViewModel

object FormButtonMapper {

    fun getFormButtonViewModel(field: Field, savedValue: String?): FormButtonViewModel {
        return FormButtonViewModel(field, savedValue).apply {
            text = field.text ?: ""
            submitModel = field.model ?: ""
            action = field.action ?: ""
        }
    }
}
