/*
 * View model for a form button field, adding display text, submit model and action strings, plus a
 * binding adapter that forwards view clicks to a listener.
 */
package com.dalnoren.two.viewmodel.form

import android.view.View
import androidx.databinding.BindingAdapter
import com.dalnoren.two.model.contact.Field

class FormButtonViewModel(field: Field, savedValue: String?) : FormFieldViewModel(field, savedValue) {

    var text = ""

    var submitModel = ""

    var action = ""

    interface OnClickListener {
        fun onClick()
    }

    companion object {
        @JvmStatic
        @BindingAdapter(value = ["onClickListener"])
        fun setListener(
            view: View,
            listener: OnClickListener
        ) {
            // Each click calls onClick with no arguments.
            view.setOnClickListener { listener.onClick() }
        }
    }
}
