/*
 * Turns a FilterDefinition plus the active SearchParameters into the flat list of view models the
 * filter screen shows, and keeps their visibility in step with later selections.
 * getSearchViewModels walks each section and adds a section view model, then one view model per
 * filter with separators between them, and finishes with a visibility pass. Each filter's view
 * model comes from a mapper chosen by selection type, and mapSharedFields copies the fields common
 * to all of them. updateFilterViewModel applies one new selection to a view model and then reruns
 * the same visibility pass. That pass hides every filter whose dependsOn rules fail against the
 * search parameters, or that can't be shown on a map search.
 */
package com.dalnoren.two.features.search.mappers;

import androidx.annotation.NonNull;

import com.dalnoren.two.R;
import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition;
import com.dalnoren.two.features.search.models.searchfilter.SearchFilterSelectionType;
import com.dalnoren.two.features.search.models.searchfilter.SearchParameters;
import com.dalnoren.two.features.search.viewmodels.ExpandableSingleSelectVM;
import com.dalnoren.two.features.search.viewmodels.FilterSeparator;
import com.dalnoren.two.features.search.viewmodels.FilterViewModel;
import com.dalnoren.two.features.search.viewmodels.LocationViewModel;
import com.dalnoren.two.features.search.viewmodels.MultiSelectViewModel;
import com.dalnoren.two.features.search.viewmodels.OptionVM;
import com.dalnoren.two.features.search.viewmodels.SearchViewModel;
import com.dalnoren.two.features.search.viewmodels.SectionViewModel;
import com.dalnoren.two.features.search.viewmodels.SingleSelectVM;
import com.dalnoren.two.features.search.viewmodels.SoortAanbodContainerViewModel;
import com.dalnoren.two.utils.FundaTextUtils;
import com.dalnoren.two.utils.SelectedOption;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class FilterViewModelMapper {
    private static final String CHANNEL = "channel";

    private FilterViewModelMapper() {
    }

    /**
     * This only narrows visibility. With isOnMap true and supportsMapSearch false the filter is
     * hidden, but a filter already hidden by a dependency conflict never becomes visible here. A
     * null supportsMapSearch means no map rule applies.
     */
    private static void checkVisibilityOnMap(FilterViewModel vm, boolean isOnMap) {
        // Check filter supports Map search view/rules
        if (vm.supportsMapSearch != null && isOnMap)
            vm.isVisible &= vm.supportsMapSearch;
    }

    /**
     * This is a plain substring test on the regex text, not a regex match. For example, a channel
     * value "x" counts as a dependency for regex text "^x$" or "x|y".
     */
    private static boolean filterDependsOnChannel(String selectedChannelOption, FilterDefinition.Section.Filter.DependsOn dependsOn) {
        return dependsOn.filterKey.equalsIgnoreCase(CHANNEL) && dependsOn.regex.contains(selectedChannelOption);
    }

    /**
     * A dependency with a null, empty or blank key or regex is treated as absent, and
     * resetSearchParamsInActiveChannel skips it.
     */
    private static boolean filterHasNoDependency(FilterDefinition.Section.Filter.DependsOn dependsOn) {
        return FundaTextUtils.isNullOrEmptyOrWhitespace(dependsOn.filterKey) || FundaTextUtils.isNullOrEmptyOrWhitespace(dependsOn.regex);
    }

    /**
     * Indexes the filter view models by key, in list order, and skips items of any other type. A
     * repeated key keeps its first position in the map but holds the later view model.
     */
    private static Map<String, FilterViewModel> getFilterViewModelMap(List<SearchViewModel> searchViewModels) {
        final Map<String, FilterViewModel> filterViewModelMap = new LinkedHashMap<>();
        for (SearchViewModel filterViewModel : searchViewModels)
            if (filterViewModel instanceof FilterViewModel)
                filterViewModelMap.put(((FilterViewModel)filterViewModel).key, (FilterViewModel)filterViewModel);

        return filterViewModelMap;
    }

    @SuppressWarnings("rawtypes")
    private static FilterViewModel getFilterViewModels(@NonNull FilterDefinition.Section.Filter filter, SearchParameters searchParameters) {
        // This first view model, with label and value taken from the definition, is kept only for
        // SORT. Every other listed type replaces it with a mapper-built view model, and an
        // unlisted type returns null.
        FilterViewModel vm = new FilterViewModel();
        vm.label = filter.label;
        vm.value = filter.defaultValue != null ? filter.defaultValue.value : "";
        SelectedOption selectedOption = searchParameters.getFilters().get(filter.key);

        switch (filter.selectionType) {
            case LOCATION:
                vm = new LocationViewModel(filter);
                break;
            case MULTI_SELECT:
                vm = MultiSelectFilterViewModelMapper.getMultiselectViewModel(filter, selectedOption);
                break;
            case RANGE:
                vm = RangeFilterViewModelMapper.getRangeViewModel(filter);
                break;
            case SINGLE_SELECT: {
                if (!filter.expandable)
                    vm = SingleSelectFilterViewModelMapper.INSTANCE.getSingleSelectVM(filter, selectedOption);
                 else
                    vm = SingleSelectFilterViewModelMapper.INSTANCE.getExpandableSingleSelectVM(filter, selectedOption);
                break;
            }
            case CHANNEL_SELECT: {
                vm = ChannelFilterViewModelMapper.getChannelSelectVM(filter, selectedOption);
                // mapSharedFields sets selectedOption from the filter, so it has to run before the
                // next line, which overwrites it with the stored selection; that selection may be
                // null.
                mapSharedFields(vm, filter);
                vm.selectedOption = selectedOption;
                break;
            }
            case SORT: {
                vm.selectionType = SearchFilterSelectionType.SORT;
                // mapSharedFields leaves label and value alone, so a sort filter keeps the
                // definition label set above. The grey label color is applied last.
                mapSharedFields(vm, filter);
                vm.labelColorHexValue = R.color.funda_grey;
                break;
            }
            default:
                vm = null;
        }

        return vm;
    }

    public static List<SearchViewModel> getSearchViewModels(@NonNull FilterDefinition filterDefinition, SearchParameters searchParameters) {
        return getSearchViewModels(filterDefinition, searchParameters, false);
    }

    public static List<SearchViewModel> getSearchViewModels(@NonNull FilterDefinition filterDefinition, SearchParameters searchParameters, boolean isMapSearch) {
        List<SearchViewModel> searchViewModels = new ArrayList<>();

        for (FilterDefinition.Section section : filterDefinition.sections) {
            // Skips a section without filters; later sections are still mapped.
            if (section.filters == null) continue;

            SectionViewModel sectionViewModel = SectionViewModelMapper.getSectionViewModel(section);
            searchViewModels.add(sectionViewModel);

            // totalFilters counts down so that a separator follows every filter except the last.
            // With three filters the test sees 3, 2 and 1, which adds two separators.
            int totalFilters = section.filters.size();

            for (FilterDefinition.Section.Filter filter : section.filters) {
                FilterViewModel filterViewModel = getFilterViewModels(filter, searchParameters);
                searchViewModels.add(filterViewModel);
                // The same view model object goes into both the flat list and the section's own
                // list, so later visibility changes show through both.
                sectionViewModel.filterViewModels.add(filterViewModel);
                if(totalFilters-- > 1)
                    searchViewModels.add(new FilterSeparator());
            }
        }
        // Visibility is decided only here, once every filter view model is in the list.
        updateVisibilityAndSelectedOption(searchViewModels, filterDefinition, searchParameters, isMapSearch);

        return searchViewModels;
    }

    /**
     * When the filter a dependency refers to has no entry, it is matched as an empty string, so a
     * regex that needs text fails and the filter is hidden. A selected option whose value is null
     * is skipped and can't cause a conflict. find() accepts a match anywhere in the value: regex
     * "a" finds a match in "ba".
     */
    private static boolean hasNoDependencyConflicts(@NonNull FilterDefinition.Section.Filter filter, @NonNull SearchParameters searchParameters) {
        final List<FilterDefinition.Section.Filter.DependsOn> dependsOnList = filter.dependsOn;
        if (dependsOnList == null) return true;

        for (FilterDefinition.Section.Filter.DependsOn dependsOn : dependsOnList) {
            final SelectedOption selectedOption = searchParameters.getFilters().get(dependsOn.filterKey);
            final String targetValue = selectedOption != null ? selectedOption.value : "";

            if (targetValue == null) continue;

            final Pattern regexPattern = dependsOn.getCompiledRegex();
            if (!regexPattern.matcher(targetValue).find()) return false;
        }

        return true;
    }

    /**
     * Copies the definition fields that every filter view model shares. selectedOption starts as a
     * new SelectedOption built from the filter, and the icon is looked up from iconName.
     */
    public static void mapSharedFields(@NonNull final FilterViewModel vm, @NonNull final FilterDefinition.Section.Filter filter) {
        vm.key = filter.key;
        vm.priority = filter.priority;
        vm.showTitle = filter.showTitle;
        vm.selectedOption = new SelectedOption(filter);
        vm.filterIcon = FilterViewModelIconMapper.INSTANCE.getFilterIcon(filter.iconName);
        vm.isSubsetFilter = filter.subsetFilter;
        vm.defaultValue = filter.defaultValue;
        vm.selectionType = filter.selectionType;
        vm.supportsMapSearch = filter.supportsMapSearch;
    }

    /**
     * Resets to its default every filter that has a dependsOn entry on the channel key whose regex
     * text contains the active channel value. It does nothing when no channel is selected. A
     * filter with several such entries is reset once per entry, each time to the same default.
     */
    public static void resetSearchParamsInActiveChannel(@NonNull SearchParameters activeSearchParams, @NonNull final FilterDefinition definition) {
        final SelectedOption selectedChannelOption = activeSearchParams.getSelectedOptionForFilterKey(CHANNEL);
        if (selectedChannelOption == null) return;
        final String appendValue = selectedChannelOption.value;

        for(FilterDefinition.Section.Filter filter : definition.getAllFilters()) {
            if (filter.dependsOn == null) continue;

            for(FilterDefinition.Section.Filter.DependsOn dependsOn : filter.dependsOn) {
                if (filterHasNoDependency(dependsOn)) continue;

                // Reset filter selection value if it depends on selected channel
                if (filterDependsOnChannel(appendValue, dependsOn))
                    activeSearchParams.updateFilter(filter.key, new SelectedOption(filter.defaultValue));
            }
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void updateFilterViewModel(List<SearchViewModel> searchViewModels, FilterViewModel filterViewModel,
                                             @NonNull SelectedOption selectedOption,
                                             @NonNull FilterDefinition filterDefinition,
                                             @NonNull SearchParameters searchParameters,
                                             boolean isMapSearch) {

        // The comparison ignores case, and defaultValue must be non-null here. Choosing the
        // default greys the label and stores a fresh SelectedOption built from the default, not
        // the passed option.
        if (selectedOption.value.equalsIgnoreCase(filterViewModel.defaultValue.value)) {
            filterViewModel.labelColorHexValue = R.color.funda_grey;
            filterViewModel.selectedOption = new SelectedOption(filterViewModel.defaultValue);
        }
        else {
            filterViewModel.labelColorHexValue = R.color.funda_grey_darker;
            filterViewModel.selectedOption = selectedOption;
            // These type-specific updates run only for a non-default choice, and only the first
            // matching instanceof branch runs.
            if (filterViewModel instanceof SoortAanbodContainerViewModel)
                ChannelFilterViewModelMapper.updateChannelContainerViewModel((SoortAanbodContainerViewModel)filterViewModel, selectedOption.value);
            else if (filterViewModel instanceof LocationViewModel)
                filterViewModel.label = selectedOption.label;
            else if (filterViewModel instanceof SingleSelectVM)
                SingleSelectFilterViewModelMapper.INSTANCE.updateSingleSelectForCurrentShownOption((SingleSelectVM)filterViewModel, selectedOption);
            else if (filterViewModel instanceof ExpandableSingleSelectVM) {
                if (!selectedOption.value.equalsIgnoreCase(filterViewModel.defaultValue.value)) {
                    OptionVM optionVM = new OptionVM();
                    optionVM.value = filterViewModel.selectedOption.value;
                    optionVM.label = filterViewModel.selectedOption.label;
                    ((ExpandableSingleSelectVM)filterViewModel).setSelectedOption(new SelectedOption(optionVM.label, optionVM.value));
                }
            }
            else if( filterViewModel instanceof MultiSelectViewModel)
                selectedOption.wrappedValues = selectedOption.wrappedValues;
        }

        // Visibility is recomputed from searchParameters, not from selectedOption. The caller's
        // parameters must already hold this selection for the filters that depend on it to show or
        // hide.
        updateVisibilityAndSelectedOption(searchViewModels, filterDefinition, searchParameters, isMapSearch);
    }

    public static void updateVisibilityAndSelectedOption(List<SearchViewModel> searchViewModels,
                                                         @NonNull FilterDefinition filterDefinition,
                                                         @NonNull SearchParameters searchParameters) {
        updateVisibilityAndSelectedOption(searchViewModels, filterDefinition, searchParameters, false);
    }

    /**
     * This sets isVisible only. A filter is visible when its key is still in the definition and
     * all its dependsOn rules pass; after that, map support may still hide it.
     */
    private static void updateVisibilityAndSelectedOption(List<SearchViewModel> searchViewModels,
                                                          @NonNull FilterDefinition filterDefinition,
                                                          @NonNull SearchParameters searchParameters,
                                                          boolean isMapSearch) {

        final Map<String, FilterViewModel> filterViewModelMap = getFilterViewModelMap(searchViewModels);

        for (Map.Entry<String, FilterViewModel> entry : filterViewModelMap.entrySet()) {
            FilterDefinition.Section.Filter filter = filterDefinition.getFilterWithKey(entry.getKey());
            FilterViewModel filterViewModel = entry.getValue();
            filterViewModel.isVisible = filter != null && hasNoDependencyConflicts(filter, searchParameters);
            checkVisibilityOnMap(filterViewModel, isMapSearch);
        }

        // The separator refresh runs after every filter's isVisible flag has been set.
        SectionViewModelMapper.updateFilterSeparatorVisibility(searchViewModels);
        SectionViewModelMapper.updateSectionSeparatorVisibility(searchViewModels);
    }
}
