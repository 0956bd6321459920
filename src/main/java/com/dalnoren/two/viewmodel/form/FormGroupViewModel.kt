/*
 * Group form field that gathers several text-field view models under an optional title, with its
 * own observable error text for the whole group.
 */
package com.dalnoren.two.viewmodel.form

import androidx.databinding.ObservableField
import com.dalnoren.two.model.contact.Field

class FormGroupViewModel(field: Field, savedValue: String?) : FormFieldViewModel(field, savedValue) {
    @JvmField
    var groupTitle: String? = null
    @JvmField
    var inputTextFields: MutableList<FormTextFieldViewModel>? = null
    @JvmField
    var groupValidationErrorString = ObservableField("")
}
