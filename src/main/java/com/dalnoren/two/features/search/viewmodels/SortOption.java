/*
 * Label and value taken from a filter Option, plus its sub-options. subItems is a new list holding
 * the option's subOptions, or an empty list when subOptions is null, so it is never null. Later
 * changes to the option's list do not reach it.
 */
package com.dalnoren.two.features.search.viewmodels;

import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition;

import java.util.ArrayList;
import java.util.List;

public class SortOption {
    public final String label;
    public final String value;
    public final List<FilterDefinition.Section.Filter.SubOptions> subItems;

    public SortOption(FilterDefinition.Section.Filter.Option option) {
        label = option.label;
        value = option.value;
        subItems = new ArrayList<>();
        if (option.subOptions != null) {
            subItems.addAll(option.subOptions);
        }
    }
}
