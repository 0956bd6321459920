/*
 * Builds a text-field view model from a Field, deriving gravity, input type, width, hint and
 * validation message from the field's properties. Two private helpers choose the gravity from the
 * field type and pick the label used in the error message. Resources are used only to format that
 * message.
 */
package com.dalnoren.two.mapper.form

import android.content.res.Resources
import android.view.Gravity
import com.dalnoren.two.R
import com.dalnoren.two.model.contact.Field
import com.dalnoren.two.model.form.FieldType
import com.dalnoren.two.model.form.TextInputType
import com.dalnoren.two.utils.FundaTextUtils
import com.dalnoren.two.viewmodel.form.FormTextFieldViewModel

object FormTextFieldMapper {
    @JvmStatic
    fun getFormTextFieldViewModel(field: Field, savedValue: String?, resources: Resources): FormTextFieldViewModel {
        val formTextFieldViewModel = FormTextFieldViewModel(field, savedValue)
        formTextFieldViewModel.title = field.title
        formTextFieldViewModel.textGravity = getTextGravity(field)
        // The message is the is_not_correct string formatted with a label taken from the title,
        // else the placeholder, else the key, else an empty string.
        formTextFieldViewModel.validationErrorString.set(resources.getString(R.string.is_not_correct, getValidationErrorString(field)))
        formTextFieldViewModel.textInputType = TextInputType.from(field.texttype, field.type?.type)
        // A null width gives 1.
        formTextFieldViewModel.widthPercentage = field.width?.toInt() ?: 1
        // Only the TEXT_AREA type gets the large input area; a null type does not.
        formTextFieldViewModel.showLargeInputArea = (field.type != null && field.type == FieldType.TEXT_AREA)
        formTextFieldViewModel.hintText = (if (field.placeholder == null) "" else field.placeholder)!!
        formTextFieldViewModel.showTitle = !FundaTextUtils.isEmpty(field.title)
        return formTextFieldViewModel
    }

    private fun getTextGravity(field: Field): Int {
        // A null type and TEXT_AREA both anchor text to the top left, while every other type is
        // centred vertically on the left.
        return if (field.type == null || field.type == FieldType.TEXT_AREA) Gravity.TOP or Gravity.LEFT else Gravity.CENTER_VERTICAL or Gravity.LEFT
    }

    private fun getValidationErrorString(field: Field): String {
        return if (field.title != null) {
            field.title!!
        } else if (field.placeholder != null) {
            field.placeholder!!
        } else field.key?: ""
    }
}
