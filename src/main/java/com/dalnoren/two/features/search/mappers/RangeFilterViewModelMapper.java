/*
 * Builds and refreshes view models for numeric range filters, which have a min input and a max
 * input, from a FilterDefinition. getRangeViewModel makes one input per default wrapped value.
 * getSelectedValuesForRangeFilter turns typed min and max text into wrapped values, falling back
 * to the defaults at index 0 and 1. updateRangeSuggestionViewModel offers zero-padded completions
 * of a typed number. updateRangeViewModel copies the selected labels and marks default ones as
 * hints, and every public method is static and keeps no state.
 */
package com.dalnoren.two.features.search.mappers;

import android.util.Log;

import androidx.annotation.Nullable;

import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition;
import com.dalnoren.two.features.search.models.searchfilter.SearchParameters;
import com.dalnoren.two.features.search.viewmodels.RangeSuggestionViewModel;
import com.dalnoren.two.features.search.viewmodels.RangeViewModel;
import com.dalnoren.two.utils.SelectedOption;
import com.dalnoren.two.utils.view.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RangeFilterViewModelMapper {

    /**
     * Private so the class is used only through its static methods.
     */
    private RangeFilterViewModelMapper() {

    }

    /**
     * Returns null for an unknown key; otherwise the model starts with an empty suggestion list
     * and the filter's digit bounds, which updateRangeSuggestionViewModel later uses.
     */
    public static RangeSuggestionViewModel getRangeSuggestionViewModel(String key, FilterDefinition filters) {
        FilterDefinition.Section.Filter filter = filters.getFilterWithKey(key);
        if (filter == null) {
            return null;
        }
        RangeSuggestionViewModel result = new RangeSuggestionViewModel();
        result.minDigits = filter.minDigits;
        result.maxDigits = filter.maxDigits;
        result.suggestions = new ArrayList<>();
        return result;
    }

    public static RangeViewModel getRangeViewModel(FilterDefinition.Section.Filter filter) {
        RangeViewModel viewModel = new RangeViewModel();
        FilterViewModelMapper.mapSharedFields(viewModel, filter);
        viewModel.filterTitle = filter.label;
        viewModel.valueSuffix = filter.valueSuffix;
        viewModel.inputViewModels = new ArrayList<>();
        // Each default wrapped value becomes one input; the other methods read index 0 as min and
        // index 1 as max, so a range definition needs at least two.
        for (FilterDefinition.Section.Filter.DefaultValue.WrappedValue wrappedValue : filter.defaultValue.wrappedValues) {
            RangeViewModel.InputViewModel inputViewModel = new RangeViewModel.InputViewModel(wrappedValue);
            viewModel.inputViewModels.add(inputViewModel);
        }
        return viewModel;
    }

    /**
     * An unknown key gives an empty list; otherwise the list holds exactly two entries, min then
     * max, and neither minValue nor maxValue may be null because isEmpty is called on both.
     */
    public static List<FilterDefinition.Section.Filter.DefaultValue.WrappedValue> getSelectedValuesForRangeFilter(FilterDefinition filters, String key, String minValue, String maxValue) {
        List<FilterDefinition.Section.Filter.DefaultValue.WrappedValue> result = new ArrayList<>();
        FilterDefinition.Section.Filter filter = filters.getFilterWithKey(key);
        if (filter == null) {
            return result;
        }
        FilterDefinition.Section.Filter.DefaultValue.WrappedValue minWrappedValue = new FilterDefinition.Section.Filter.DefaultValue.WrappedValue();
        // Empty text takes the default label and value at index 0; typed text is kept as the label
        // while the value goes through Utils.getValueFromThousandSeparatedString.
        minWrappedValue.label = minValue.isEmpty() ? filter.defaultValue.wrappedValues.get(0).label : minValue;
        minWrappedValue.value = minValue.isEmpty() ? filter.defaultValue.wrappedValues.get(0).value : Utils.getValueFromThousandSeparatedString(minValue);
        result.add(minWrappedValue);
        FilterDefinition.Section.Filter.DefaultValue.WrappedValue maxWrappedValue = new FilterDefinition.Section.Filter.DefaultValue.WrappedValue();
        maxWrappedValue.label = maxValue.isEmpty() ? filter.defaultValue.wrappedValues.get(1).label : maxValue;
        maxWrappedValue.value = maxValue.isEmpty() ? filter.defaultValue.wrappedValues.get(1).value : Utils.getValueFromThousandSeparatedString(maxValue);
        result.add(maxWrappedValue);
        return result;
    }

    public static void updateRangeSuggestionViewModel(RangeSuggestionViewModel viewModel, @Nullable String value) {
        if (viewModel == null || value == null) {
            return;
        }
        String inputValue = Utils.getValueFromThousandSeparatedString(value);
        // Empty input hides the suggestions, and so does input that already has maxDigits or more
        // digits, since padding can't make it longer within the bound.
        if (inputValue.length() == 0 || inputValue.length() >= viewModel.maxDigits) {
            viewModel.isVisible = false;
            return;
        }
        viewModel.suggestions = new ArrayList<>();
        String newValue;
        try {
            // Pads with zeros to every length from minDigits to maxDigits inclusive; for input
            // "25", minDigits 3 and maxDigits 7 this gives 250, 2500, 25000, 250000 and 2500000.
            for (int i = viewModel.minDigits; i <= viewModel.maxDigits; i++) {
                newValue = StringUtils.rightPad(inputValue, i, "0");
                // rightPad returns the input unchanged when i is not above its length, so those
                // lengths add no suggestion.
                if (newValue.length() != inputValue.length()) {
                    viewModel.suggestions.add(new RangeSuggestionViewModel.SuggestionOption(Utils.getThousandSeparatedString(newValue), newValue));
                }
            }
        } catch (NumberFormatException e) {
            // On this path the list may be partly filled and isVisible keeps its earlier value.
            Log.e("RangeFilter", "updateRangeSuggestionViewModel: ", e);
            return;
        }
        // Keeps only the last three, the longest ones; the example above leaves 25000, 250000 and
        // 2500000.
        if (viewModel.suggestions.size() > 3) {
            viewModel.suggestions = viewModel.suggestions.subList(viewModel.suggestions.size() - 3, viewModel.suggestions.size());
        }
        viewModel.isVisible = !viewModel.suggestions.isEmpty();
    }

    public static void updateRangeViewModel(RangeViewModel viewModel, FilterDefinition filters, SearchParameters searchParameters) {
        FilterDefinition.Section.Filter filter = filters.getFilterWithKey(viewModel.key);
        if (filter == null) {
            return;
        }
        // Assumes searchParameters holds a selection for this key with both min and max set, as
        // none of these are null-checked.
        SelectedOption selectedValues = searchParameters.getFilters().get(viewModel.key);
        String minDefaultLabel = filter.defaultValue.wrappedValues.get(0).label;
        String maxDefaultLabel = filter.defaultValue.wrappedValues.get(1).label;
        String minLabel = selectedValues.getMin().label;
        String maxLabel = selectedValues.getMax().label;
        viewModel.getMin().label = minLabel;
        viewModel.getMax().label = maxLabel;
        // A selected label equal to the default, ignoring case, is shown as a hint rather than as
        // a chosen value.
        viewModel.getMin().isHint = minLabel.equalsIgnoreCase(minDefaultLabel);
        viewModel.getMax().isHint = maxLabel.equalsIgnoreCase(maxDefaultLabel);
    }

}
