/*
 * Form field that displays a single nullable subtitle text.
 */
package com.dalnoren.two.viewmodel.form

import com.dalnoren.two.model.contact.Field

class FormSubtitleViewModel(field: Field, savedValue: String?) : FormFieldViewModel(field, savedValue) {
    var text: String? = null
}
