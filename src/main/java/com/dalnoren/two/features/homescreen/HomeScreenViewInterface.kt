/*
 * Callbacks through which HomeScreenPresenter pushes results, errors, navigation and toolbar state
 * to the home screen. The presenter calls them from its lifecycle, click and repository-callback
 * methods.
 */
package com.dalnoren.two.features.homescreen

import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.model.enums.ObjectsListType
import com.dalnoren.two.utils.ResponseCode

import io.reactivex.disposables.Disposable

interface HomeScreenViewInterface {
    fun populateUI(model: ResultListResponseModel)

    fun populateError(errorType: ResponseCode.Type)

    fun populateObjectsListError(errorType: ResponseCode.Type, listType: ObjectsListType)

    fun onNewSearchTabSelected()

    fun onSearchTypeChange()

    fun filterDefinitionReceived()

    fun refreshHomeScreen()

    fun initLoginFlow(requestCode: Int)

    fun onCookieConsentChanged(changed: Boolean)

    fun showSavedSearchDialog()

    /**
     * true shows the bell and false hides it.
     */
    fun toggleBellIconVisibility(visibility: Boolean)

    /**
     * The presenter passes false for current-location searches.
     */
    fun navigateToMap(animate: Boolean)

    fun logInteractionForResultList(model: ResultListResponseModel)

    fun cancelOngoingAndRunTask(disposable: Disposable)
}
