/*
 * Range filter item with a minimum input at index 0 and a maximum input at index 1 of
 * inputViewModels. validate checks the entered bounds and stores the outcome in isValid.
 */
package com.dalnoren.two.features.search.viewmodels;

import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition;
import com.dalnoren.two.utils.view.Utils;

import java.util.List;

public class RangeViewModel extends FilterViewModel {

    public String filterTitle;
    public String valueSuffix;
    public List<InputViewModel> inputViewModels;
    public boolean isValid = true;
    public int lastEnteredPosition;

    /**
     * Needs at least two inputs, or get throws IndexOutOfBoundsException.
     */
    public InputViewModel getMax() {
        return inputViewModels.get(1);
    }

    public InputViewModel getMin() {
        return inputViewModels.get(0);
    }


    /**
     * True only for a non-empty entry that differs, ignoring case, from both the previous text and
     * the hint. Typing "100" over "100" returns false.
     */
    public boolean isRangeEdited(String oldText, String enteredText, String hint) {

        if (enteredText == null || enteredText.isEmpty()) return false;
        else if (enteredText.equalsIgnoreCase(oldText)) return false;
        return !enteredText.equalsIgnoreCase(hint);
    }

    /**
     * Each bound is parsed as a whole number unless it is blank or equals the default label at the
     * same index of defaultValue.wrappedValues, so that list needs two entries. A non-numeric
     * bound throws NumberFormatException.
     */
    public void validate(String minString, String maxString) {

        int min = -1;
        if (minString != null && minString.length() > 0 && !minString.equalsIgnoreCase(defaultValue.wrappedValues.get(0).label)) {
            min = Integer.parseInt(Utils.getValueFromThousandSeparatedString(minString));
        }
        // An unset maximum falls back to this ceiling, so any set minimum below it passes.
        int max = 999999999;
        if ((maxString != null && maxString.length() > 0 && !maxString.equalsIgnoreCase(defaultValue.wrappedValues.get(1).label))) {
            max = Integer.parseInt(Utils.getValueFromThousandSeparatedString(maxString));
        }
        // The comparison is strict. Min 200 with max 200 gives false, and min 300 with max 200
        // gives false. An unset min of -1 with max 0 gives true.
        isValid = max > min;
    }

    public static class InputViewModel {
        public String value;
        public String label;
        public boolean isHint;
        public int inputTextLength;

        /**
         * Each input starts flagged as a hint and carries the wrapped default's label and value.
         */
        public InputViewModel(FilterDefinition.Section.Filter.DefaultValue.WrappedValue wrappedValue) {
            this.label = wrappedValue.label;
            this.value = wrappedValue.value;
            isHint = true;
        }
    }
}
