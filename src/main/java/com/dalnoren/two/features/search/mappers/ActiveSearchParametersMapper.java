package com.dalnoren.two.features.search.mappers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.features.multiplelocation.model.SoortAanbodEnum;
import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition;
import com.dalnoren.two.features.search.models.searchfilter.SearchFilterSelectionType;
import com.dalnoren.two.features.search.models.searchfilter.SearchParameters;
import com.dalnoren.two.utils.SelectedOption;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Resolves active search parameters against the filter definition. Each lookup walks the selected
 * filters in the map's iteration order and returns the first match, so with several matches the
 * result depends on that order.
 */
public class ActiveSearchParametersMapper {
    private final FilterDefinition filterDefinition;

    private final SearchParameters searchParameters;

    public ActiveSearchParametersMapper(@NonNull final FilterDefinition filterDefinition,
                                        @NonNull final SearchParameters searchParameters) {
        this.filterDefinition = filterDefinition;
        this.searchParameters = searchParameters;
    }

    public FilterDefinition getFilterDefinition() {
        return filterDefinition;
    }

    public SearchParameters getSearchParameters() {
        return searchParameters;
    }

    /**
     * This method returns {@link SelectedOption} for LOCATION {@link com.dalnoren.two.features.search.models.searchfilter.FilterDefinition.Section.Filter}
     * if it's selectable (aka it's type is {@link SearchFilterSelectionType#LOCATION}) and have
     * no dependency conflict {@link #hasNoDependencyConflicts(FilterDefinition.Section.Filter)}
     * @return Selected location option
     */
    @Nullable
    public SelectedOption getSelectedLocation() {
        for (final Map.Entry<String, SelectedOption> entry : searchParameters.getFilters().entrySet()) {
            final String key = entry.getKey();
            final FilterDefinition.Section.Filter filter = filterDefinition.getFilterWithKey(key);

            // Keys the definition does not know are skipped rather than treated as an error.
            if (filter == null) continue;

            if (filter.selectionType == SearchFilterSelectionType.LOCATION
                    && hasNoDependencyConflicts(filter)){
                return entry.getValue();
            }
        }

        return null;
    }

    /**
     * Returns FilterDefinition filter that is currently selected for Locations, if it has
     * no dependency conflict.
     * @return {@link FilterDefinition.Section.Filter} part of
     * {@link FilterDefinition} with locations options
     */
    @Nullable
    public FilterDefinition.Section.Filter getSelectedLocationFilter() {
        for (final Map.Entry<String, SelectedOption> entry : searchParameters.getFilters().entrySet()) {
            final String key = entry.getKey();
            final FilterDefinition.Section.Filter filter = filterDefinition.getFilterWithKey(key);

            if (filter == null) continue;

            if (filter.selectionType == SearchFilterSelectionType.LOCATION
                    && hasNoDependencyConflicts(filter)){
                return filter;
            }
        }

        return null;
    }

    /**
     * Similar to {@link #getSelectedLocation()} method, but returns the {@link Map.Entry} of {@link String} and {@link SelectedOption}
     * whose LOCATION filter depends on a regex matching the current soort aanbod.
     * @return null or {@link Map.Entry} of {@link String} and {@link SelectedOption}
     * that can be used to change the existing value/selection of location.
     */
    @Nullable
    public Map.Entry getSelectedLocationMapEntry() {
        // Unlike getSelectedLocation, this checks only the dependencies against the current soort
        // aanbod and ignores their filterKey. A location filter without dependsOn is never
        // returned.
        for (final Map.Entry<String, SelectedOption> entry : searchParameters.getFilters().entrySet()) {
            final String key = entry.getKey();
            final FilterDefinition.Section.Filter filter = filterDefinition.getFilterWithKey(key);

            if (filter == null) continue;

            if (filter.selectionType != SearchFilterSelectionType.LOCATION) continue;

            final List<FilterDefinition.Section.Filter.DependsOn> dependsOnList = filter.dependsOn;
            if (dependsOnList == null) continue;

            for (final FilterDefinition.Section.Filter.DependsOn dependsOn : dependsOnList) {
                final Pattern regexPattern = dependsOn.getCompiledRegex();

                // find() accepts a match anywhere in the value, so the regex does not have to
                // cover the whole channel string.
                if (regexPattern.matcher(getSoortAanbod()).find()) {
                    return entry;
                }
            }
        }

        return null;
    }


    /**
     * This method returns radius (straal) value of the {@link SearchFilterSelectionType#SINGLE_SELECT}
     * radius filter for the current soort aanbod, if it has
     * no dependency conflict {@link #hasNoDependencyConflicts(FilterDefinition.Section.Filter)}
     * @return Selected radius value
     */
    @Nullable
    public String getSelectedRadius() {
        final String soortAanbod = getSoortAanbod();
        // Koop uses the plain "straal" key, other channels prefix it with the channel value
        final String radiusKey = soortAanbod.equals(SoortAanbodEnum.KOOP.getStringValue())
                ? "straal"
                : soortAanbod + "_straal";


        for (final Map.Entry<String, SelectedOption> entry : searchParameters.getFilters().entrySet()) {
            final String key = entry.getKey();
            final FilterDefinition.Section.Filter filter = filterDefinition.getFilterWithKey(key);

            if (filter == null) continue;

            if (filter.selectionType == SearchFilterSelectionType.SINGLE_SELECT
                    && filter.key.equalsIgnoreCase(radiusKey)
                    && hasNoDependencyConflicts(filter)){
                // Returns the raw selected value, which may itself be null.
                return entry.getValue().value;
            }
        }

        return null;
    }


    /**
     * This method returns {@link SelectedOption} for SORT {@link com.dalnoren.two.features.search.models.searchfilter.FilterDefinition.Section.Filter}
     * if it's selectable (aka it's type is {@link SearchFilterSelectionType#SORT}) and have
     * no dependency conflict {@link #hasNoDependencyConflicts(FilterDefinition.Section.Filter)}
     */
    @Nullable
    public SelectedOption getSelectedSort() {
        for (final Map.Entry<String, SelectedOption> entry : searchParameters.getFilters().entrySet()) {
            final String key = entry.getKey();
            final FilterDefinition.Section.Filter filter = filterDefinition.getFilterWithKey(key);

            if (filter == null) continue;

            if (filter.selectionType == SearchFilterSelectionType.SORT
                    && hasNoDependencyConflicts(filter)){
                return entry.getValue();
            }
        }

        return null;
    }

    @Nullable
    public FilterDefinition.Section.Filter getSelectedSortFilter() {
        for (final Map.Entry<String, SelectedOption> entry : searchParameters.getFilters().entrySet()) {
            final String key = entry.getKey();
            final FilterDefinition.Section.Filter filter = filterDefinition.getFilterWithKey(key);

            if (filter == null) continue;

            if (filter.selectionType == SearchFilterSelectionType.SORT
                    && hasNoDependencyConflicts(filter)){
                return filter;
            }
        }

        return null;
    }

    /**
     * Assumes a "channel" entry is always present; without one this throws NullPointerException.
     * Callers also call equals and matcher on the result, so a null value fails there too.
     */
    public String getSoortAanbod() {
        return searchParameters.getFilters().get("channel").value;
    }

    /**
     * This method checks if the current active search params is suitable for a given filter or not
     *
     * @param filter filter with "DependsOn"
     * @return true if every dependency regex matches the value of its filter key in active search params
     */
    public boolean hasNoDependencyConflicts(@NonNull FilterDefinition.Section.Filter filter) {
        final List<FilterDefinition.Section.Filter.DependsOn> dependsOnList = filter.dependsOn;
        // A filter with no dependencies never conflicts.
        if (dependsOnList == null) return true;

        for (final FilterDefinition.Section.Filter.DependsOn dependsOn : dependsOnList) {
            final SelectedOption selectedOption = searchParameters.getFilters().get(dependsOn.filterKey);
            // A dependency on an unselected filter is checked against "", so such a filter stays
            // compatible only if its regex can match the empty string (".*" can, "koop" cannot).
            final String targetValue = selectedOption != null ? selectedOption.value : "";

            // A selection that exists but has a null value is skipped, so it counts as no
            // conflict.
            if (targetValue == null) continue;

            final Pattern regexPattern = dependsOn.getCompiledRegex();
            // Partial matches count, because find() searches for the pattern anywhere in the
            // value.
            if (!regexPattern.matcher(targetValue).find()) return false;
        }

        return true;
    }

    /**
     * Detect if the current user search is based on the device's current location.
     * @return Boolean indicating if the user search is based on current position lat/lng
     */
    public boolean isCurrentLocationSearch() {
        // Only a location that passes the dependency check is considered here.
        final SelectedOption selectedLocation = getSelectedLocation();
        if (selectedLocation == null || selectedLocation.value == null)
            return false;

        final String curLocationPrefixPattern = "currentlocation-";
        // The prefix check is case-sensitive.
        return selectedLocation.value.startsWith(curLocationPrefixPattern);
    }
}
