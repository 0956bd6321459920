/*
 * Describes a search screen's filters as nested plain objects: a definition holds sections, each
 * section holds filters, and each filter carries its options, default value, dependencies and
 * display settings. The two lookup methods walk the sections in order. One flattens every filter
 * into a new list, and the other returns the first filter whose key matches ignoring case. Filters
 * sort by descending priority, and each dependency compiles its regex lazily and keeps the pattern
 * for later calls.
 */
package com.dalnoren.two.features.search.models.searchfilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.model.base.BaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class FilterDefinition extends BaseModel {

    public static final int VERSION = 1;

    public String siteName;
    public ArrayList<Section> sections;

    /**
     * Flattens every section's filters in section order; sections must be non-null, and a section
     * without a filter list adds nothing.
     */
    public List<Section.Filter> getAllFilters() {
        // A new list is built on each call, so adding or removing items does not change the
        // sections' own lists.
        List<Section.Filter> filters = new ArrayList<>();
        for (Section section : sections) {
            if (section.filters != null) filters.addAll(section.filters);
        }
        return filters;
    }

    /**
     * returns metadata of filter with given key if found, otherwise returns null
     * @param filterKey: to be searched filter key
     */
    @Nullable
    public Section.Filter getFilterWithKey(String filterKey) {
        if(sections == null || sections.isEmpty()) return null;

        for (Section section : sections) {
            if(section.filters == null) continue;
            for (Section.Filter filter : section.filters) {
                // Keys match ignoring case and the first hit in section order wins, so "PRICE"
                // finds a filter keyed "price". A null filterKey never matches, and the method
                // returns null.
                if(filter.key != null && filter.key.equalsIgnoreCase(filterKey)) return filter;
            }
        }
        return null;
    }


    public static class Section {

        public String label;
        public List<Filter> filters;

        public static class Filter implements Comparable<Filter> {

            public String key;
            public String label;
            public String anchorKey;
            /**
             * Starts as a default value with empty label and value, so it is non-null unless
             * replaced.
             */
            public DefaultValue defaultValue = new DefaultValue();
            public List<Option> options;
            public SearchFilterSelectionType selectionType;
            public boolean showTitle = true;
            public boolean expandable;
            public List<DependsOn> dependsOn;
            public int priority;
            public String iconName;
            public int minDigits = 0;
            public int maxDigits = 0;
            public boolean subsetFilter;
            public SearchBarType searchBarType;
            public String valueSuffix;
            public String placeholder = "";
            public Boolean supportsMapSearch;

            /**
             * Sorts by descending priority. For priorities 5 and 2, comparing the 5-filter to the
             * 2-filter gives 2 - 5 = -3, so the higher priority comes first. Equal priorities
             * compare as 0.
             */
            @Override
            public int compareTo(@NonNull Filter retrievedPriority) {
                return retrievedPriority.priority - this.priority;
            }

            public static class Option {

                public String label;
                public String value;
                public List<SubOptions> subOptions;
            }

            public static class SubOptions {
                public String label;
                public String value;
            }

            public static class DependsOn {

                public String filterKey;
                public String regex;
                /**
                 * Marked transient, so Java serialization and Gson's default settings skip it;
                 * getCompiledRegex rebuilds it.
                 */
                private transient Pattern compiledRegex;

                /**
                 * Compiles regex on the first call and returns that same Pattern afterwards, so
                 * changing regex later has no effect. regex must be non-null and a valid pattern;
                 * otherwise Pattern.compile throws and nothing is cached.
                 */
                public Pattern getCompiledRegex() {
                    if (compiledRegex == null) {
                        compiledRegex = Pattern.compile(regex);
                    }
                    return compiledRegex;
                }
            }

            public static class DefaultValue {

                public String label = "";
                public String value = "";
                public ArrayList<WrappedValue> wrappedValues;

                public static class WrappedValue{
                    public String label;
                    public String value;
                }

            }

        }

    }

}
