/*
 * Radio-button form field holding its choices and an orientation value; each ButtonValue pairs
 * display text and subtext with an observable selected flag and a value string.
 */
package com.dalnoren.two.viewmodel.form

import androidx.databinding.ObservableField
import com.dalnoren.two.model.contact.Field

class FormRadioButtonViewModel(field: Field, savedValue: String?) : FormFieldViewModel(field, savedValue) {
    @JvmField
    var radioButtons: MutableList<ButtonValue> = ArrayList()
    var orientation = 0

    class ButtonValue(var selected: ObservableField<Boolean>, var text: String, var subText: String = "", var value: String) {

        interface OnChoiceSelectedListener {
            fun onChoiceSelected(value: String?)
        }
    }
}
