package com.dalnoren.two.utils.view

import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition
import com.dalnoren.two.utils.SelectedOption

object FilterUtils {

    /**
     * For example, min "0" and max "200" with suffix "m2" give "0-200-m2". Min "100000" and max
     * "+" give "100000+m2", because "+" drops the delimiter.
     */
    fun getRangeFilterQueryString(filter: FilterDefinition.Section.Filter, selectedOption: SelectedOption): String {
        // All values are strings here. An empty min or max falls back to the filter's default min or max value.
        var min: String = selectedOption.wrappedValues[0].value.ifEmpty {
            // An empty bound needs defaultValue with two wrappedValues. Otherwise !! or the index
            // throws.
            filter.defaultValue!!.wrappedValues!![0].value
        }
        var max: String = selectedOption.wrappedValues[1].value.ifEmpty {
            filter.defaultValue!!.wrappedValues!![1].value
        }
        val minMaxDelimiter = if (max.equals("+", true)) "" else "-"
        // A suffix is preceded by the same delimiter as the one between min and max
        val suffix = filter.valueSuffix?.let { "$minMaxDelimiter$it" } ?: ""
        val filterQueryString = "$min$minMaxDelimiter$max$suffix"

        // A result equal to the default, ignoring case, means no filter, so "" is returned.
        return if (filterQueryString.equals(filter.defaultValue!!.value, true)) "" else filterQueryString
    }

    fun getRangeFilterQueryStringWithoutSuffix(filter: FilterDefinition.Section.Filter, selectedOption: SelectedOption): String {
        // All values are strings here. An empty min or max falls back to the filter's default min or max value.
        var min: String = selectedOption.wrappedValues[0].value.ifEmpty {
            filter.defaultValue!!.wrappedValues!![0].value
        }
        var max: String = selectedOption.wrappedValues[1].value.ifEmpty {
            filter.defaultValue!!.wrappedValues!![1].value
        }
        val minMaxDelimiter = if (max.equals("+", true)) "" else "-"
        val filterQueryString = "$min$minMaxDelimiter$max"

        return if (filterQueryString.equals(filter.defaultValue!!.value, true)) "" else filterQueryString
    }

    /**
     * Compares the min and max properties, not wrappedValues. Throws if the filter has no default
     * range.
     */
    fun isDefaultPrice(selectedPrice: SelectedOption, filter: FilterDefinition.Section.Filter): Boolean {
        return (selectedPrice.min.value.equals(filter.defaultValue!!.wrappedValues!![0].value, true) &&
            selectedPrice.max.value.equals(filter.defaultValue!!.wrappedValues!![1].value, true))
    }

    fun isDefaultValue(filter: FilterDefinition.Section.Filter, selectedOption: SelectedOption): Boolean {
        return if (filter.defaultValue?.wrappedValues != null) {
            selectedOption.wrappedValues[0].value.equals(filter.defaultValue?.wrappedValues!![0].value, true) &&
            selectedOption.wrappedValues[1].value.equals(filter.defaultValue?.wrappedValues!![1].value, true)
        } else {
            // A filter without any defaultValue counts as default.
            filter.defaultValue?.let { selectedOption.value.equals(it.value, true) } ?: true
        }
    }
}
