/*
 * Builds and refreshes the view model for a multi-select filter, whose selected values travel as
 * one string joined with "/". getMultiselectViewModel lists every option as unselected and then
 * marks the chosen ones through updateMultiSelectViewModel.
 * getMultiselectViewModelOnOptionDeselect rebuilds the selection string with SearchUrlMapper after
 * one option is cleared. Both end by marking each option from that string through
 * isOptionSelected, and show the placeholder subtitle only while no option is selected.
 */
package com.dalnoren.two.features.search.mappers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.R;
import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition;
import com.dalnoren.two.features.search.models.searchfilter.SearchParameters;
import com.dalnoren.two.features.search.viewmodels.MultiSelectViewModel;
import com.dalnoren.two.features.search.viewmodels.OptionVM;
import com.dalnoren.two.model.cache.Environment;
import com.dalnoren.two.utils.SelectedOption;

import java.util.ArrayList;
import java.util.Arrays;

public class MultiSelectFilterViewModelMapper {
    private MultiSelectFilterViewModelMapper() {}

    @SuppressWarnings("rawtypes")
    public static MultiSelectViewModel getMultiselectViewModel(@NonNull final FilterDefinition.Section.Filter filter, @Nullable SelectedOption selectedOption) {
        final MultiSelectViewModel multiSelectViewModel = new MultiSelectViewModel();
        FilterViewModelMapper.mapSharedFields(multiSelectViewModel, filter);
        multiSelectViewModel.title = filter.label;
        multiSelectViewModel.subTitle = filter.placeholder;
        multiSelectViewModel.showSubTitle = true;

        // A filter without options gets an empty option list. Every option starts unselected, so
        // the update call below is the only place where selections are set.
        if (filter.options != null)
            for (FilterDefinition.Section.Filter.Option option : filter.options) {
                OptionVM vm = new OptionVM();
                vm.label = option.label;
                vm.value = option.value;
                vm.isSelected = false;
                vm.color = R.color.funda_grey_darker;

                multiSelectViewModel.options.add(vm);
            }

        updateMultiSelectViewModel(multiSelectViewModel, selectedOption);

        return multiSelectViewModel;
    }

    @NonNull
    public static MultiSelectViewModel getMultiselectViewModelOnOptionDeselect(FilterDefinition filterDefinition,
                                                                               SearchParameters searchParameters,
                                                                               MultiSelectViewModel oldViewModel,
                                                                               OptionVM optionVM) {
        // Only title, subtitle, options and selectedOption carry over to the new view model.
        // options and selectedOption are the same objects as in oldViewModel, so the changes made
        // below also show through oldViewModel.
        MultiSelectViewModel newViewModel = new MultiSelectViewModel();
        newViewModel.title = oldViewModel.title;
        newViewModel.subTitle = oldViewModel.subTitle;
        newViewModel.options = oldViewModel.options;
        newViewModel.selectedOption = oldViewModel.selectedOption;

        newViewModel.setSelected(optionVM, false);

        SearchUrlMapper searchUrlMapper = new SearchUrlMapper(
                filterDefinition,
                searchParameters,
                Environment.Companion.getCurEnvironment().getWebAPIUrlPrefix());

        // The selection string is rebuilt from oldViewModel, which shares its option list with
        // newViewModel. Every option is then marked again from that string.
        newViewModel.selectedOption.value = searchUrlMapper.getMultiSelectFilterUrl(oldViewModel);
        for (OptionVM option : newViewModel.options)
            newViewModel.setSelected(option, isOptionSelected(option.value, newViewModel.selectedOption.value));
        newViewModel.showSubTitle = newViewModel.getSelectedOptionCount() == 0;

        return newViewModel;
    }

    /**
     * For example, the selected value "x/y" splits into "x" and "y", so option "Y" is selected and
     * "z" is not. A value without "/" must match the whole option value, ignoring case.
     */
    private static boolean isOptionSelected(@NonNull final String optionValue, @Nullable final String selectedOptionValue) {
        if (selectedOptionValue == null || selectedOptionValue.isEmpty()) return false;

        if(!selectedOptionValue.contains("/")) {
            return selectedOptionValue.equalsIgnoreCase(optionValue);
        }
        else {
            // Multiple selected values are joined with "/"
            final ArrayList<String> optionsList = new ArrayList<>(Arrays.asList(selectedOptionValue.split("/")));
            for (String option : optionsList)
                if (option.equalsIgnoreCase(optionValue))
                    return true;

            return false;
        }
    }

    /**
     * A null selectedOption deselects every option. The subtitle shows only when no option remains
     * selected.
     */
    public static void updateMultiSelectViewModel(@NonNull final MultiSelectViewModel multiSelectViewModel, @Nullable SelectedOption selectedOption) {
        for (OptionVM option : multiSelectViewModel.options)
            multiSelectViewModel.setSelected(option, selectedOption != null && isOptionSelected(option.value, selectedOption.value));

        multiSelectViewModel.showSubTitle = multiSelectViewModel.getSelectedOptionCount() == 0;
    }
}
