/*
 * Quick-pick suggestions for a range input, with a visibility flag and minimum and maximum digit
 * counts. Each suggestion pairs a display label with its value.
 */
package com.dalnoren.two.features.search.viewmodels;

import java.util.List;

public class RangeSuggestionViewModel {

    public List<SuggestionOption> suggestions;
    public boolean isVisible;
    public int minDigits;
    public int maxDigits;

    public static class SuggestionOption {
        public String label;
        public String value;

        public SuggestionOption(String label, String value) {
            this.label = label;
            this.value = value;
        }
    }
}
