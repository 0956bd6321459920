/*
 * Builds a group view model holding one text-field view model per child field, plus a shared
 * mandatory-fields error text. Each child gets its own saved value by key. When the group's own
 * key is empty, it falls back to the children's keys joined with underscores.
 */
package com.dalnoren.two.mapper.form

import android.content.res.Resources
import com.dalnoren.two.R
import com.dalnoren.two.model.cache.SavedFormField
import com.dalnoren.two.model.contact.Field
import com.dalnoren.two.utils.FundaTextUtils
import com.dalnoren.two.viewmodel.form.FormGroupViewModel
import kotlin.jvm.JvmStatic

object FormGroupMapper {

    @JvmStatic
    fun getFormGroupViewModel(field: Field, savedFormField: SavedFormField, resources: Resources): FormGroupViewModel {
        val viewModel = FormGroupViewModel(field, savedFormField.getValueForKey(field.key))
        viewModel.groupTitle = field.title
        // The error text is set up front; when it is shown is left to the view model.
        viewModel.groupValidationErrorString.set(resources.getString(R.string.form_fields_are_mandatory))
        val key = StringBuilder("")

        val groupFields = field.fields
        if (groupFields != null && groupFields.isNotEmpty()) {
            val size = groupFields.size
            viewModel.inputTextFields = ArrayList()
            for (i in 0 until size) {
                val groupField = groupFields[i]
                val viewModelItems = FormTextFieldMapper.getFormTextFieldViewModel(
                        groupField,
                        savedFormField.getValueForKey(groupField.key),
                        resources)
                // Every child except the last gets right padding, so three children give true,
                // true, false.
                viewModelItems.hasRightPadding = i != groupFields.size - 1
                viewModel.inputTextFields?.add(viewModelItems)
                key.append(viewModelItems.key).append("_")
            }
        }

        // The key is derived only when the group's own key is empty. For example, children "zip"
        // and "nr" give "zip_nr_", with a trailing underscore. With no children the key becomes
        // "".
        if (FundaTextUtils.isEmpty(viewModel.key)) {
            viewModel.key = key.toString()
        }
        return viewModel
    }
}
