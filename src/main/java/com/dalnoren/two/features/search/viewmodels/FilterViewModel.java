/*
 * Shared state for one filter item on the search screen, extended by the select, range and toggle
 * items. It mirrors a filter definition's key, label, default value, selection type and priority,
 * and adds the current selected option and display colour.
 */
package com.dalnoren.two.features.search.viewmodels;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition;
import com.dalnoren.two.features.search.models.searchfilter.SearchFilterSelectionType;
import com.dalnoren.two.utils.SelectedOption;

public class FilterViewModel extends SearchViewModel implements Comparable<FilterViewModel> {

    public int filterIcon;
    public String key;
    public String label;
    public String value;
    public boolean showTitle;
    public FilterDefinition.Section.Filter.DefaultValue defaultValue;
    public SearchFilterSelectionType selectionType;
    public @ColorRes int labelColorHexValue;
    public SelectedOption selectedOption;
    public int priority;
    public boolean isSubsetFilter;
    public @Nullable Boolean supportsMapSearch;

    /**
     * Orders by descending priority, so priority 5 sorts before priority 2.
     */
    @Override
    public int compareTo(@NonNull FilterViewModel other) {
        return other.priority - this.priority;
    }

    /**
     * True only when a non-empty selected value exists and differs, ignoring case, from a non-null
     * default value. With default "0", a selection of "0" gives false and "250000" gives true. A
     * null default always gives false.
     */
    public boolean isSelected() {
        return selectedOption != null
                && selectedOption.value != null
                && selectedOption.value.length() > 0
                && defaultValue != null
                && defaultValue.value != null
                && !defaultValue.value.equalsIgnoreCase(selectedOption.value);
    }

}
