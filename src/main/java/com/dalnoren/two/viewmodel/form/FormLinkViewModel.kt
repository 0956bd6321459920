/*
 * Form field carrying a link label and an action URL.
 */
package com.dalnoren.two.viewmodel.form

import com.dalnoren.two.model.contact.Field

class FormLinkViewModel(field: Field, savedValue: String?) : FormFieldViewModel(field, savedValue) {
    var label: String? = null
    var actionUrl: String? = null
}
