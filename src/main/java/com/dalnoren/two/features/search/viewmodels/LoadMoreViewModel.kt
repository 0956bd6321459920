/*
 * Holds the text, colour, next-page link and progress flag of a load-more row in a result list.
 * State names its two phases.
 */
package com.dalnoren.two.features.search.viewmodels

import com.dalnoren.two.viewmodel.ResultListBaseModel

data class LoadMoreViewModel(var firstLineTextColor: Int = 0,
                             var firstLine: String? = null,
                             var secondLine: String? = null,
                             var nextPageLink: String? = null,
                             var showProgressBar: Boolean = false) : ResultListBaseModel() {

    enum class State {
        LOADING, LOADED
    }
}
