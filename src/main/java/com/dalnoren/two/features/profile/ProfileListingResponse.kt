/*
 * Carries one profile listing update: a view state plus optional results, a string resource
 * message that is -1 when unset, the page number and the total count.
 */
package com.dalnoren.two.features.profile

import androidx.annotation.StringRes

import com.dalnoren.two.viewmodel.ResultListBaseModel

data class ProfileListingResponse(
         val viewState: ProfileListingViewState,
         val resultListResponseViewModels: List<ResultListBaseModel> = mutableListOf(),
         @StringRes val message: Int = -1,
         val pageNumber: Int = 1,
         val totalCount: Int = 15,
         var totalCountLabel: String = ""
 )
