/*
 * Holds an expandable single-choice filter. options holds every choice and shownOptions holds the
 * ones displayed. A choice shows as selected through isSelected and a blue colour rather than
 * darker grey. updateExpandedState flips isExpanded and swaps the matching text resource and arrow
 * icon.
 */
package com.dalnoren.two.features.search.viewmodels

import com.dalnoren.two.R
import com.dalnoren.two.utils.SelectedOption

class ExpandableSingleSelectVM(var title: String,
                               var isExpanded: Boolean,
                               var expandTextResource: Int,
                               var expandIcon: Int) : FilterViewModel() {

    var options: MutableList<OptionVM> = mutableListOf()

    var shownOptions: MutableList<OptionVM> = mutableListOf()

    fun resetToDefaultValues() {
        for (option in options) {
            option.isSelected = false
            option.color = R.color.funda_grey_darker
        }
    }

    fun setSelectedOption(selectedOption: SelectedOption) {
        // Replaces shownOptions with one new OptionVM built from the choice. It is not an entry of
        // options, so updateListOptions never touches it.
        shownOptions.clear()

        val newOption = OptionVM()
        newOption.value = selectedOption.value
        newOption.label = selectedOption.label
        newOption.isSelected = true
        newOption.color = R.color.funda_blue

        shownOptions.add(newOption)
    }

    fun showDefaultOptions() {
        shownOptions.clear()

        //Only the first two options are shown by default.
        for (option in options) {
            // Only the first two are added, so options [a, b, c] shows [a, b]. These are the same
            // objects as in options, so later changes to options also show here.
            if (shownOptions.size < 2) {
                shownOptions.add(option)
            }
        }
    }

    fun updateExpandedState() {
        isExpanded = !isExpanded
        if (isExpanded) {
            expandTextResource = R.string.hide_single_select_options
            expandIcon = R.drawable.icon_arrow_up
        } else {
            expandTextResource = R.string.show_single_select_options
            expandIcon = R.drawable.icon_arrow_down
        }
    }

    fun updateListOptions(value: String) {
        updateOptions(value, options)
    }

    fun updateShownOptions(value: String) {
        updateOptions(value, shownOptions)
    }

    private fun updateOptions(value: String, optionsToUpdate: MutableList<OptionVM>) {
        optionsToUpdate.forEach { option ->
            option.isSelected = option.value.equals(value, true)
            option.color = if (option.value.equals(value, true)) R.color.funda_blue else R.color.funda_grey_darker
        }
    }
}
