/*
 * One choice of a select field, built from a Value with title and action falling back to empty
 * strings.
 */
package com.dalnoren.two.viewmodel.form

import com.dalnoren.two.mapper.form.FormFieldHelper
import com.dalnoren.two.model.contact.Value

class FormOptionViewModel(option: Value, selectedValue: String?) {

    val text: String = option.title ?: ""
    val action: String = option.action ?: ""
    val value: String = FormFieldHelper.getStringValue(option.value)
    /**
     * Case-insensitive, so "Yes" matches "yes"; a null selectedValue gives false.
     */
    var isSelected = value.equals(selectedValue, ignoreCase = true)
}
