/*
 * Holds the display settings of one text form field on top of the shared FormFieldViewModel state,
 * and supplies static data-binding adapters that layouts call to set margins, a length limit and a
 * LinearLayout weight on views. Each layout adapter reads the view's current params, changes one
 * value and assigns them back.
 */
package com.dalnoren.two.viewmodel.form

import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

import androidx.databinding.BindingAdapter

import com.dalnoren.two.model.contact.Field

import kotlin.math.roundToInt

class FormTextFieldViewModel(
        field: Field,
        savedValue: String?
) : FormFieldViewModel(field, savedValue) {

    var textGravity: Int = 0
    var textInputType: Int = 0
    var hintText: String? = null
    var title: String? = null
    var widthPercentage: Int = 0
    var hasRightPadding: Boolean = false
    var showTitle: Boolean = false
    var showLargeInputArea: Boolean = false
    /**
     * Copied from the field once, at construction; later changes to this property do not touch the
     * field.
     */
    var maxLength: Int = field.maxLength

    companion object {
        @JvmStatic
        @BindingAdapter("layout_marginTop")
        fun setTopMargin(view: View, margin: Float) {
            // The parent must give MarginLayoutParams, or this cast throws ClassCastException.
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            // roundToInt turns a margin of 12.6 into 13 pixels; the other three sides keep their
            // read values.
            layoutParams.setMargins(layoutParams.leftMargin, margin.roundToInt(), layoutParams.rightMargin, layoutParams.bottomMargin)
            // Assigning the params back makes the view request a new layout with the new margin.
            view.layoutParams = layoutParams
        }

        @JvmStatic
        @BindingAdapter("layout_marginRight")
        fun setRightMargin(view: View, margin: Float) {
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, margin.roundToInt(), layoutParams.bottomMargin)
            view.layoutParams = layoutParams
        }

        // A length of 0 leaves the existing filters untouched
        @JvmStatic
        @BindingAdapter("maxLength")
        fun setLength(editText: EditText, maxLength: Int) {
            if (maxLength == 0) return
            // Replaces the whole filters array, so any other InputFilter set earlier on this
            // EditText is dropped.
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        }

        @JvmStatic
        @BindingAdapter("layout_weight")
        fun setLayoutWeight(view: View, weight: Float) {
            // Works only inside a LinearLayout; any other parent makes this cast throw.
            val layoutParams = view.layoutParams as LinearLayout.LayoutParams
            // In a horizontal parent, a width of 0 lets the weights share the space, so weights 1
            // and 2 get one third and two thirds.
            layoutParams.width = 0
            layoutParams.weight = weight
            view.layoutParams = layoutParams
        }
    }
}
