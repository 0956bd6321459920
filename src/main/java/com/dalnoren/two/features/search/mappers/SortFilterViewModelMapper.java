/*
 * Builds the sort control's view model from the active search parameters through
 * ActiveSearchParametersMapper. Current-location searches hide the sort button. Otherwise the
 * label is the option that holds the selected sub-option, and the icon depends on whether the
 * selected value ends in "-op" or "-af". Each top-level sort option becomes one SortOption entry.
 */
package com.dalnoren.two.features.search.mappers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.R;
import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition;
import com.dalnoren.two.features.search.models.searchfilter.SearchParameters;
import com.dalnoren.two.features.search.viewmodels.SortOption;
import com.dalnoren.two.features.search.viewmodels.SortViewModel;
import com.dalnoren.two.utils.SelectedOption;

import java.util.ArrayList;

public class SortFilterViewModelMapper {

    /**
     * Built once in the constructor; every lookup of the selected sort filter, the selected sort
     * and the location mode goes through it.
     */
    private final ActiveSearchParametersMapper activeSearchParametersMapper;

    public SortFilterViewModelMapper(FilterDefinition filterDefinition, SearchParameters activeSearchParameters) {
        this.activeSearchParametersMapper = new ActiveSearchParametersMapper(filterDefinition, activeSearchParameters);
    }

    @NonNull
    public static String getSortingOrder(String value) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        if (value.endsWith("-op")) {
            return "op";
        } else if (value.endsWith("-af")) {
            return "af";
        } else {
            return "";
        }
    }

    @NonNull
    public SortViewModel getSortFilterViewModel() {
        SortViewModel sortFilterViewModel = new SortViewModel();
        if (activeSearchParametersMapper.isCurrentLocationSearch()) {
            sortFilterViewModel.showSortButton = false;
            return sortFilterViewModel;
        }
        FilterDefinition.Section.Filter sortFilter = activeSearchParametersMapper.getSelectedSortFilter();
        SelectedOption sortOption = activeSearchParametersMapper.getSelectedSort();
        if (sortFilter == null) {
            return sortFilterViewModel;
        }
        sortFilterViewModel.selectedSortFilterName = getSortGroupLabel(sortFilter);
        sortFilterViewModel.sortFilterNameTextColor = R.color.funda_blue;
        // The icon stays at its default when there is no selected sort option.
        if (sortOption != null) {
            sortFilterViewModel.sortIcon = getSortIcon(sortOption);
        }
        sortFilterViewModel.sortOptions = new ArrayList<>();
        // Only top-level options become entries; their sub-options are not expanded here.
        for (FilterDefinition.Section.Filter.Option subFilterOption : sortFilter.options) {
            SortOption sortOptionViewModel = new SortOption(subFilterOption);
            sortFilterViewModel.sortOptions.add(sortOptionViewModel);
        }
        return sortFilterViewModel;
    }

    @Nullable
    private String getSortGroupLabel(@Nullable FilterDefinition.Section.Filter sortFilter) {
        if (sortFilter == null) {
            return null;
        }
        SelectedOption sortOption = activeSearchParametersMapper.getSelectedSort();
        String sortValue = null;
        if (sortOption != null) {
            sortValue = sortOption.value;
        }
        if (sortValue == null) {
            return sortFilter.label;
        }
        for (FilterDefinition.Section.Filter.Option option : sortFilter.options) {
            if (option.subOptions != null) {
                for (FilterDefinition.Section.Filter.SubOptions subFilterOption : option.subOptions) {
                    if (subFilterOption.value.equalsIgnoreCase(sortValue)) {
                        return option.label;
                    }
                }
            }
        }
        return sortFilter.label;
    }

    /**
     * The selected value must not be null, as endsWith is called on it directly.
     */
    private int getSortIcon(@NonNull SelectedOption sortOption) {
        if (sortOption.value.endsWith("-op")) {
            return R.drawable.ic_arrow_ascending_selected;
        } else if (sortOption.value.endsWith("-af")) {
            return R.drawable.ic_arrow_descending_selected;
        } else {
            return R.drawable.ic_sort_icon;
        }
    }

}
