/*
 * Builds a subtitle view model from a Field and its saved value, copying only the field's text
 * onto it.
 */
package com.dalnoren.two.mapper.form

import com.dalnoren.two.model.contact.Field
import com.dalnoren.two.viewmodel.form.FormSubtitleViewModel

object FormSubtitleMapper {

    fun getFormSubtitleViewModel(field: Field, savedValue: String?): FormSubtitleViewModel {
        val formSubtitleViewModel = FormSubtitleViewModel(field, savedValue)
        formSubtitleViewModel.text = field.text
        return formSubtitleViewModel
    }
}
