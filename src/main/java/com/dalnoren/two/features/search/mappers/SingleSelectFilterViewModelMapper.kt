/*
 * Builds and updates view models for single-select filters. The expandable variant copies every
 * option as unselected and grey, exposes the first PREVIEW_COUNT options as a preview, and stores
 * the selection only when it differs from the default. The plain variant copies the options and
 * then calls updateSingleSelectForCurrentShownOption, which sets isSelected and a blue or grey
 * colour on each option. updateSingleSelectVM toggles the selection and then calls that same
 * method, so the option states stay consistent.
 */
package com.dalnoren.two.features.search.mappers

import com.dalnoren.two.R
import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition
import com.dalnoren.two.features.search.viewmodels.ExpandableSingleSelectVM
import com.dalnoren.two.features.search.viewmodels.OptionVM
import com.dalnoren.two.features.search.viewmodels.SingleSelectVM
import com.dalnoren.two.utils.SelectedOption

object SingleSelectFilterViewModelMapper {

    private const val PREVIEW_COUNT = 2

    fun getExpandableSingleSelectVM(
        filter: FilterDefinition.Section.Filter,
        selectedOption: SelectedOption?
    ): ExpandableSingleSelectVM {
        val multiSelectVM = ExpandableSingleSelectVM(
            filter.label,
            false,
            R.string.show_single_select_options,
            R.drawable.icon_arrow_down
        )

        FilterViewModelMapper.mapSharedFields(multiSelectVM, filter)

        filter.options.forEach {
            val optionVM = (OptionVM().apply {
                label = it.label
                value = it.value
                isSelected = false
                color = R.color.funda_grey_darker
            })
            multiSelectVM.options.add(optionVM)
        }

        // Four options give a preview of the first two; fewer than two options are all shown.
        multiSelectVM.options.forEach {
            if (multiSelectVM.shownOptions.size < PREVIEW_COUNT) {
                multiSelectVM.shownOptions.add(it)
            }
        }

        // A selection equal to the default, ignoring case, is left unset, as is a null selection.
        if (selectedOption != null && !selectedOption.value.equals(filter.defaultValue.value, true)) {
            multiSelectVM.selectedOption = selectedOption
        }
        return multiSelectVM
    }

    fun getSingleSelectVM(
        filter: FilterDefinition.Section.Filter,
        selectedOption: SelectedOption?
    ): SingleSelectVM {
        val singleSelectVM = SingleSelectVM()

        FilterViewModelMapper.mapSharedFields(singleSelectVM, filter)

        singleSelectVM.title = filter.label

        filter.options.forEach {
            val optionVM = (OptionVM().apply {
                label = it.label
                value = it.value
            })
            singleSelectVM.options.add(optionVM)
        }

        // Marks the option that matches the incoming selection.
        updateSingleSelectForCurrentShownOption(singleSelectVM, selectedOption)
        return singleSelectVM
    }

    fun updateSingleSelectForCurrentShownOption(
        singleSelectVM: SingleSelectVM,
        selectedOption: SelectedOption?
    ) {
        singleSelectVM.options.forEach {
            // A null selection, or a value that matches no option, leaves every option unselected
            // and grey. Matching ignores case.
            val selectedOptionForCurrentOption =
                selectedOption != null && it.value.equals(selectedOption.value, true)

            it.isSelected = selectedOptionForCurrentOption
            it.color =
                if (selectedOptionForCurrentOption) R.color.funda_blue else R.color.funda_grey_darker
        }
    }

    fun updateSingleSelectVM(singleSelectVM: SingleSelectVM, optionVM: OptionVM) {
        // Tapping the option that is already selected resets the selection to the default; any
        // other option becomes the selection. The existing selectedOption object is mutated in
        // place, not replaced.
        if (optionVM.value.equals(singleSelectVM.selectedOption.value, true)) {
            singleSelectVM.selectedOption.apply {
                value = singleSelectVM.defaultValue.value
                label = singleSelectVM.defaultValue.label
            }
        } else {
            singleSelectVM.selectedOption.apply {
                value = optionVM.value
                label = optionVM.label
            }
        }
        // Recolours the options so they reflect the selection that was just changed.
        updateSingleSelectForCurrentShownOption(singleSelectVM, singleSelectVM.selectedOption)
    }
}
