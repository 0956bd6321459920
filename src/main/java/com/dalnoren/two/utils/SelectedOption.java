/*
 * Holds the label and value chosen for a search filter, optionally with wrapped values read as a
 * first and second entry. It can be built from a plain pair, from a filter and its default, or
 * from a default value object directly.
 */
package com.dalnoren.two.utils;

import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition;

import java.util.ArrayList;
import java.util.List;

public class SelectedOption {

    public String label;
    public String value;
    @Deprecated
    public String currentLocationQuery;
    public List<FilterDefinition.Section.Filter.DefaultValue.WrappedValue> wrappedValues;

    public SelectedOption(String label, String value) {
        this.label = label;
        this.value = value;
    }

    /**
     * A filter without a default gets empty strings and a null list. Otherwise the wrapped values
     * are copied into a new list, so later changes to this list do not touch the filter's default.
     */
    public SelectedOption(FilterDefinition.Section.Filter filter){
        if(filter.defaultValue == null){
            this.label = "";
            this.value = "";
        } else {
            this.label = filter.defaultValue.label;
            this.value = filter.defaultValue.value;
            if (filter.defaultValue.wrappedValues != null) {
                this.wrappedValues = new ArrayList<>();
                this.wrappedValues.addAll(filter.defaultValue.wrappedValues);
            }
        }
    }

    /**
     * Unlike the filter constructor, this one shares the default's list object, so edits made
     * through either are seen by both.
     */
    public SelectedOption(FilterDefinition.Section.Filter.DefaultValue defaultValue){
        this.label = defaultValue.label;
        this.value = defaultValue.value;
        this.wrappedValues = defaultValue.wrappedValues;
    }

    /**
     * Returns the first entry of wrappedValues and throws if the list is null or empty.
     */
    public FilterDefinition.Section.Filter.DefaultValue.WrappedValue getMin(){
        return wrappedValues.get(0);
    }

    /**
     * Returns the second entry, which needs at least two wrapped values.
     */
    public FilterDefinition.Section.Filter.DefaultValue.WrappedValue getMax(){
        return wrappedValues.get(1);
    }
}
