/*
 * Maps filter keys to selected options, seeded from a FilterDefinition and later refreshed from
 * stored parameters or edited one key at a time. The LinkedHashMap keeps insertion order, so
 * iteration follows the definition's sections.
 */
package com.dalnoren.two.features.search.models.searchfilter

import com.dalnoren.two.utils.SelectedOption

class SearchParameters() {
    companion object {
        const val VERSION = 1
    }

    var filters: MutableMap<String, SelectedOption> = LinkedHashMap()

    constructor(filterDefinition: FilterDefinition) : this() {
        filterDefinition.allFilters.sort()
        filters = LinkedHashMap()
        for (section in filterDefinition.sections) {
            for (filter in section.filters.orEmpty()) {
                // When two filters share a key, the first one seen is kept.
                addIfNotExists(filter.key, SelectedOption(filter))
            }
        }
    }

    private fun addIfNotExists(key: String, selectedOption: SelectedOption) {
        if (!filters.containsKey(key)) {
            filters[key] = selectedOption
        }
    }

    fun addOrReplace(key: String, selectedOption: SelectedOption) {
        filters[key] = selectedOption
    }

    /**
     * Keys not already present here are skipped, because updateFilter only changes existing
     * entries.
     */
    fun copyAllValuesFrom(storedSearchParameters: SearchParameters) {
        storedSearchParameters.filters.entries.forEach {
            this.updateFilter(it.key, it.value)
        }
    }

    fun getSelectedOptionForFilterKey(key: String): SelectedOption? {
        for (selectedOptionMap in filters.entries) {
            // This lookup ignores case, while removeFilter and updateFilter need the exact key.
            if (selectedOptionMap.key.equals(key, true)) {
                return selectedOptionMap.value
            }
        }
        return null
    }

    fun removeFilter(key: String) {
        filters.remove(key)
    }

    fun updateFilter(key: String, selectedOption: SelectedOption) {
        val f = filters[key]
        if (f != null) {
            f.label = selectedOption.label
            f.value = selectedOption.value
            // Existing wrappedValues are kept when the incoming ones are null.
            selectedOption.wrappedValues?.let {
                f.wrappedValues = it
            }
        }
    }
}
