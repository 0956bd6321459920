/*
 * Base view model for one form field, built from a Field definition and an optional stored value.
 * Settings are copied from the Field, the starting value is chosen, and a property callback
 * forwards later value changes to valueChangedCallback; subclasses add type-specific data.
 */
package com.dalnoren.two.viewmodel.form

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.dalnoren.two.mapper.form.FormFieldHelper
import com.dalnoren.two.model.contact.Field
import com.dalnoren.two.utils.FundaTextUtils
import com.dalnoren.two.utils.view.Utils

open class FormFieldViewModel(field: Field, storedValue: String?) {
    var visible: ObservableBoolean = ObservableBoolean(true)
    var showValidationError = ObservableBoolean(false)
    var validationErrorString = ObservableField("")
    var required: Boolean = field.required
    var autoSave: Boolean = field.autosave
    var regex: String? = field.regex
    var key = field.key ?: ""
    var dependsOnList: List<Field.DependsOn>? = field.dependsOn


    /**
     * Reassigned in init before the change callback is attached.
     */
    var value: ObservableField<String> = ObservableField("")
    var valueChangedCallback: OnValueChangedCallback? = null

    init {
        // A non-empty stored value wins; otherwise the Field's defaults apply.
        value = if (FundaTextUtils.isEmpty(storedValue)) {
            getDefaultValue(field)
        } else {
            ObservableField<String>(storedValue)
        }
        value.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(
                sender: Observable,
                propertyId: Int
            ) {
                // Read at each change, so a callback set after construction still fires; null
                // means no notification.
                valueChangedCallback?.onValueChanged()
            }
        })
    }

    /**
     * Order: the Field's own value, then emptyValue's value, then an empty string.
     */
    private fun getDefaultValue(field: Field): ObservableField<String> {
        if (field.value != null) { // check if there is a default value
            return ObservableField(FormFieldHelper.getStringValue(field.value))
        }
        val emptyValue = field.emptyValue
        return if (emptyValue != null) {
            ObservableField(FormFieldHelper.getStringValue(emptyValue.value))
        } else {
            ObservableField("")
        }
    }

    interface OnValueChangedCallback {
        fun onValueChanged()
    }

    /**
     * Only regex and key count: two fields keyed "email" with null regex are equal even with
     * different values, and hashCode uses the same two.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as FormFieldViewModel
        if (if (regex != null) regex != that.regex else that.regex != null) return false
        return key == that.key
    }

    override fun hashCode(): Int {
        var result = if (regex != null) regex.hashCode() else 0
        result = 31 * result + key.hashCode()
        return result
    }

    companion object {
        @JvmStatic
        @BindingAdapter(value = ["visibility"])
        fun changeVisibility(
            view: View,
            visible: Boolean
        ) {
            // GONE and INVISIBLE both count as hidden; the early return skips re-animating a view
            // already in the wanted state.
            val isVisible = view.visibility == View.VISIBLE
            if (visible == isVisible) return
            if (visible) {
                Utils.expandView(view)
            } else {
                Utils.collapseViewWithAnimation(view)
            }
        }
    }
}
