/*
 * Builds a checkbox view model from a Field and its saved value, deriving the checked state from
 * the value text.
 */
package com.dalnoren.two.mapper.form

import com.dalnoren.two.model.contact.Field
import com.dalnoren.two.viewmodel.form.FormCheckBoxViewModel
import kotlin.jvm.JvmStatic

object FormCheckBoxMapper {

    @JvmStatic
    fun getFormCheckBoxViewModel(field: Field, savedValue: String?): FormCheckBoxViewModel {
        val viewModel = FormCheckBoxViewModel(field, savedValue)
        // toBoolean is true only for "true" in any letter case, so "1", "yes" or a null value
        // leave the box inactive.
        viewModel.active = viewModel.value.get()?.toBoolean() ?: false
        viewModel.richTexts = field.richtext
        return viewModel
    }
}
