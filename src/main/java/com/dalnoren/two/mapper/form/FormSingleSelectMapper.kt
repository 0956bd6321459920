/*
 * Builds a single-select view model from a Field, or returns null when the field has no values
 * list, an empty values list or no empty value. Before building, it writes the empty value's
 * string form into field.value, so the passed Field is changed as a side effect. The selected
 * option starts as the empty value, and the options list gets one FormOptionViewModel per entry of
 * values, in the same order.
 */
package com.dalnoren.two.mapper.form

import com.dalnoren.two.model.contact.Field
import com.dalnoren.two.model.contact.Value
import com.dalnoren.two.utils.FundaTextUtils
import com.dalnoren.two.viewmodel.form.FormOptionViewModel
import com.dalnoren.two.viewmodel.form.FormSingleSelectViewModel

object FormSingleSelectMapper {
    @JvmStatic
    fun getDefaultSingleSelectViewModel(field: Field, savedValue: String?): FormSingleSelectViewModel? {
        val values =
            field.values ?: return null

        // An empty values list is treated like a missing one, so callers get null and must skip
        // the field rather than show a select with no choices.
        if (values.isEmpty()) return null

        val emptyValue = field.emptyValue
        if (emptyValue == null) {
            return null
        } else {
            // This write happens before the view model is created, so the Field handed to
            // FormSingleSelectViewModel already carries the empty value as its value.
            field.value = FormFieldHelper.getStringValue(emptyValue.value)
        }

        val formSingleSelectViewModel = FormSingleSelectViewModel(field, savedValue)

        formSingleSelectViewModel.title = field.title
        formSingleSelectViewModel.showTitle = !FundaTextUtils.isEmpty(field.title)
        formSingleSelectViewModel.dialogTitle = field.dialogTitle
        formSingleSelectViewModel.fieldKey = field.key
        formSingleSelectViewModel.selectedOption.set(
            FormOptionViewModel(
                emptyValue,
                FormFieldHelper.getStringValue(emptyValue.value)
            )
        )
        formSingleSelectViewModel.options = ArrayList()
        for (value in values) {
            formSingleSelectViewModel.options.add(
                FormOptionViewModel(
                    value,
                    FormFieldHelper.getStringValue(emptyValue.value)
                )
            )
        }

        return formSingleSelectViewModel
    }
}
