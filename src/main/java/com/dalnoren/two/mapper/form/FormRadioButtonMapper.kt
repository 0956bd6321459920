/*
 * Builds and updates radio-group view models. getFormRadioButton creates one ButtonValue per Field
 * value and marks those matching the saved value. If none matches, it falls back to marking the
 * first button. updateFormRadioButtonViewModel later re-marks the buttons for a new value. Values
 * are compared as strings, ignoring letter case.
 */
package com.dalnoren.two.mapper.form

import android.text.TextUtils
import android.widget.LinearLayout
import androidx.databinding.ObservableField
import com.dalnoren.two.model.contact.Field
import com.dalnoren.two.viewmodel.form.FormRadioButtonViewModel
import kotlin.jvm.JvmStatic

object FormRadioButtonMapper {

    @JvmStatic
    fun getFormRadioButton(field: Field, savedValue: String?): FormRadioButtonViewModel {
        val viewModel = FormRadioButtonViewModel(field, savedValue)

        viewModel.orientation = if (field.alignVertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        val buttonValues = field.values

        if (buttonValues != null && buttonValues.isNotEmpty()) {
            viewModel.radioButtons = ArrayList()
            for (buttonValue in buttonValues) {
                val title = buttonValue.title ?: ""
                // A Double value such as 1.0 becomes "1", so it can match a saved "1".
                val value = FormFieldHelper.getStringValue(buttonValue.value)
                val isSelect = getSelectedState(value, savedValue)
                if (isSelect) {
                    // If several values match, the last match is stored in value, but every
                    // matching button stays marked selected.
                    viewModel.value.set(value)
                }
                val subTitle = buttonValue.subTitle ?: ""
                val radioButtonValue = FormRadioButtonViewModel.ButtonValue(ObservableField(isSelect), title, subTitle, value)
                viewModel.radioButtons.add(radioButtonValue)
            }
        }
        // select the first button when none is selected
        var isNotSelectedValue = true
        for (formRadioButtonValue in viewModel.radioButtons) {
            // Stays true only if every button's selected flag is false.
            isNotSelectedValue = isNotSelectedValue && !formRadioButtonValue.selected.get()!!
        }
        if (isNotSelectedValue && viewModel.radioButtons.isNotEmpty()) {
            // Only the flag changes here; viewModel.value is not set to the first button's value.
            viewModel.radioButtons[0].selected = ObservableField(true)
        }
        return viewModel
    }

    private fun getSelectedState(stringValue: String, savedValue: String?): Boolean {
        // An empty or null saved value counts as "0", so a button whose value is "0" (or 0.0) is
        // preselected when nothing was saved.
        val formSavedValue = if (TextUtils.isEmpty(savedValue)) "0" else savedValue
        return stringValue.equals(formSavedValue, ignoreCase = true)
    }

    fun updateFormRadioButtonViewModel(viewModel: FormRadioButtonViewModel, value: String?) {
        if (viewModel.radioButtons.isNotEmpty()) {
            for (radioButtonValue in viewModel.radioButtons) {
                // Each button is marked selected exactly when its value equals the new value,
                // ignoring case. A null value selects none, and viewModel.value is set to that
                // value.
                radioButtonValue.selected = ObservableField(radioButtonValue.value.equals(value, ignoreCase = true))
                viewModel.value.set(value)
            }
        }
    }
}
