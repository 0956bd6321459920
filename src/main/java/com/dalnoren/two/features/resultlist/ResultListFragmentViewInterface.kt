/*
 * View contract for the result-list screen, extending the saved-houses view contract. It covers
 * setting up the sticky search bar and showing errors for both the initial load and load-more
 * failures. It also covers receiving ad categories, triggering ad loading, and logging an
 * interaction for a response.
 */
package com.dalnoren.two.features.resultlist

import android.view.View
import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.features.homescreen.HomeScreenErrorViewModel
import com.dalnoren.two.features.multiplelocation.model.SearchDefinition
import com.dalnoren.two.features.savedobjects.SavedHousesViewInterface

interface ResultListFragmentViewInterface : SavedHousesViewInterface{
    fun initResultListStickySearchBar(rootView: View,
                                      curResultListBaseModel: ResultListResponseModel,
                                      searchDefinition: SearchDefinition)
    fun showErrorView(errorViewModel: HomeScreenErrorViewModel)
    fun populateErrorOnLoadMore()
    fun adCategoriesReceived(dfpCategories: Map<String,Any>)
    fun loadAds()
    fun logInteraction(model: ResultListResponseModel)
}
