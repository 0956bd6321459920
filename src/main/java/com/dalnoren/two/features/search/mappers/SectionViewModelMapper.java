/*
 * Builds section view models and adjusts section and separator visibility in a flat list of
 * SearchViewModel items. updateSectionSeparatorVisibility shows a section only when at least one
 * of its filters is visible. updateFilterSeparatorVisibility makes each separator copy the
 * visibility of the item before it. It then hides visible separators that come right before a
 * section and marks the rest as sub-separators when the following filter is a subset filter.
 */
package com.dalnoren.two.features.search.mappers;

import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition;
import com.dalnoren.two.features.search.models.searchfilter.SearchFilterSelectionType;
import com.dalnoren.two.features.search.viewmodels.FilterSeparator;
import com.dalnoren.two.features.search.viewmodels.FilterViewModel;
import com.dalnoren.two.features.search.viewmodels.SearchViewModel;
import com.dalnoren.two.features.search.viewmodels.SectionViewModel;

import java.util.ArrayList;
import java.util.List;

public class SectionViewModelMapper {

    private SectionViewModelMapper() {

    }

    /**
     * filterViewModels starts empty; if a section has several LOCATION filters, tag ends up
     * holding the key of the last one.
     */
    public static SectionViewModel getSectionViewModel(FilterDefinition.Section section) {
        SectionViewModel sectionViewModel = new SectionViewModel();
        sectionViewModel.label = section.label;
        sectionViewModel.isVisible = true;
        sectionViewModel.filterViewModels = new ArrayList<>();

        for (FilterDefinition.Section.Filter filter : section.filters) {
            if (filter.selectionType == SearchFilterSelectionType.LOCATION) {
                sectionViewModel.isLocation = true;
                sectionViewModel.tag = filter.key;
            }
        }

        return sectionViewModel;
    }

    public static void updateFilterSeparatorVisibility(List<SearchViewModel> items) {
        // First pass: a separator takes the visibility of the item just before it, so it
        // disappears together with a hidden filter.
        for (int i = 0; i < items.size() - 1; i++) {
            SearchViewModel currentItem = items.get(i);
            SearchViewModel nextItem = items.get(i + 1);
            if (nextItem instanceof FilterSeparator) {
                nextItem.isVisible = currentItem.isVisible;
            }
        }
        List<SearchViewModel> filteredItems = new ArrayList<>();
        for (int i = 0; i < items.size() - 1; i++) {
            SearchViewModel item = items.get(i);
            if (item.isVisible) {
                filteredItems.add(item);
            }
        }
        // Runs on visible items only, so a separator is judged by the next item actually shown:
        // before a section it is hidden, before a filter it copies that filter's isSubsetFilter.
        for (int i = 0; i < filteredItems.size() - 1; i++) {
            SearchViewModel currentItem = filteredItems.get(i);
            SearchViewModel nextItem = filteredItems.get(i + 1);
            if (currentItem instanceof FilterSeparator) {
                if (nextItem instanceof SectionViewModel) {
                    currentItem.isVisible = false;
                } else if (nextItem instanceof FilterViewModel) {
                    ((FilterSeparator) currentItem).isSubSeperator = ((FilterViewModel) nextItem).isSubsetFilter;
                }
            }
        }
    }

    public static void updateSectionSeparatorVisibility(List<SearchViewModel> items) {
        for (SearchViewModel item : items) {
            if (item instanceof SectionViewModel) {
                boolean isVisible = false;
                for (FilterViewModel filterViewModel : ((SectionViewModel) item).filterViewModels) {
                    if (isVisible || filterViewModel.isVisible) {
                        //means in a set of filters belonging to a section there is atleast one available filter option
                        isVisible = true;
                        break;
                    }
                }
                // A section whose filter list is empty stays hidden, since the loop never sets
                // isVisible.
                item.isVisible = isVisible;
            }
        }
    }

}
