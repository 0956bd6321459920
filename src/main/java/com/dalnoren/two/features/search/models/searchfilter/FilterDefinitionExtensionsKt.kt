/*
 * Extension functions that read and change a FilterDefinition's section lists in place, matching
 * keys without regard to case.
 */
@file:JvmName("FilterDefinitionExtensionsKt")

package com.dalnoren.two.features.search.models.searchfilter

fun FilterDefinition.getCurrentLocationFilterValue(): FilterDefinition.Section.Filter.Option? {
    // Finds the first location filter holding a "currentlocation" option but returns that filter's
    // first option, which need not be that one.
    val currentFilter = this.allFilters.firstOrNull {
        it.selectionType == SearchFilterSelectionType.LOCATION
                && it.options.isNotEmpty()
                && it.options.any { it?.value == "currentlocation" }
    }
    return currentFilter?.options?.firstOrNull()
}

fun FilterDefinition.removeFilter(filterKey: String?) {
    filterKey?.let {
        var sectionPosition = -1
        var filterPosition = -1
        // There is no early exit, so if several filters share the key, the last match is removed;
        // a null key does nothing.
        this.sections.forEachIndexed { sectionIndex, section ->
            section.filters?.forEachIndexed { filterIndex, filter ->
                if (filter.key?.equals(it, true) == true) {
                    sectionPosition = sectionIndex
                    filterPosition = filterIndex
                }
            }
        }

        if (sectionPosition != -1 && filterPosition != -1) {
            this.sections[sectionPosition].filters.removeAt(filterPosition)
        }
    }
}

fun FilterDefinition.addFilterWithAnchorKey(filter: FilterDefinition.Section.Filter) {
    var indexOfAnchor = -1
    var sectionPosition = -1
    for (sectionIndex in sections.indices) {
        for (filterIndex in sections[sectionIndex].filters.orEmpty().indices) {
            if (sections[sectionIndex].filters[filterIndex].key.equals(filter.anchorKey, true)) {
                indexOfAnchor = filterIndex
                sectionPosition = sectionIndex
                // Only the inner loop stops, so an anchor found in a later section replaces an
                // earlier match.
                break
            }
        }
    }
    // The filter goes right after its anchor: an anchor at index 2 puts it at 3. With no anchor,
    // nothing is added.
    if (indexOfAnchor != -1) {
        sections[sectionPosition].filters.add(indexOfAnchor + 1, filter)
    }
}
