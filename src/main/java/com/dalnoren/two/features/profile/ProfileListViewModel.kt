/*
 * Drives a profile screen that lists either saved houses or new houses for a logged-in user,
 * publishing every change as a ProfileListingResponse on one LiveData. A fetch checks login,
 * appends three placeholder rows, emits LOADING and subscribes to the data source; on success a
 * build method strips the placeholders, merges the page through the result list mapper and emits
 * LOAD_LIST with a total count label. The item list and the last response model are state shared
 * by paging, load-more and the save/unsave callbacks, while the mode field decides which fetch,
 * mapper flag and analytics apply. The mode buttons clear the list and are meant to run before the
 * matching fetch. Every subscription goes to the disposable manager, which is cleared in
 * onCleared.
 */
package com.dalnoren.two.features.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalnoren.two.R
import com.dalnoren.two.abtesting.FirebaseABTestingInterface
import com.dalnoren.two.api.IDisposableManager
import com.dalnoren.two.dao.HouseEntity
import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.features.homescreen.ResultListModelMapper
import com.dalnoren.two.features.savedobjects.ISavedHousesRepository
import com.dalnoren.two.features.savedobjects.OnHouseSavedCallback
import com.dalnoren.two.features.savedobjects.SavedHousesMapper
import com.dalnoren.two.features.search.viewmodels.LoadMoreViewModel
import com.dalnoren.two.mapper.resultlist.IResultListMapper
import com.dalnoren.two.utils.FundaTextUtils
import com.dalnoren.two.utils.ResponseCode
import com.dalnoren.two.utils.mijnfunda.ProfileManager
import com.dalnoren.two.viewmodel.PlaceHolderViewModel
import com.dalnoren.two.viewmodel.ResultListBaseModel
import com.dalnoren.two.viewmodel.ResultListObjectViewModel
import com.dalnoren.two.viewmodel.ToggleSaveButtonViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.KoinComponent
import org.koin.core.inject

class ProfileListViewModel(
    private val profileListAnalytics: IProfileListAnalytics,
    private val profileDataSource: IProfileDataSource,
    private val savedHousesRepository: ISavedHousesRepository,
    private val disposableManager: IDisposableManager,
    private val profileManager: ProfileManager,
    private val resultListMapper: IResultListMapper
) : ViewModel(), OnHouseSavedCallback, KoinComponent {
    /**
     * Resolved lazily through Koin on first access, which happens only in fetchNewHouses.
     */
    private val fundaABTesting: FirebaseABTestingInterface by inject()

    /**
     * Single output stream: each emission carries a view state and, for list states, the current
     * item list.
     */
    val profileListingResponse = MutableLiveData<ProfileListingResponse>()
    /**
     * Accumulates rows across pages, so load-more appends to it rather than replacing it.
     * Emissions hold this same list object, so later in-place mutations also change what earlier
     * responses point to. The mapper calls return a new list that replaces this field.
     */
    private var resultListResponseViewModels: MutableList<ResultListBaseModel> = ArrayList()
    /**
     * Last page response, kept for load-more paging and total-count labels; onSaveHouseSuccess
     * decrements its totalCount in the saved list.
     */
    private var resultListResponseModel: ResultListResponseModel? = null
    /**
     * Starts as Saved, so isSavedList is true until onNewListingButtonClicked switches it.
     */
    private var profileListType: ProfileListType = ProfileListType.Saved

    /**
     * A null reqUrl is passed straight to the data source for the first page; onLoadMoreClicked
     * supplies a URL for later pages.
     */
    fun fetchSavedHouses(reqUrl: String? = null) {

        // Logged-out users get LOGGED_OUT with no list and no network call.
        if (!profileManager.isLoggedIn()) {
            profileListingResponse.value = ProfileListingResponse(
                viewState = ProfileListingViewState.LOGGED_OUT
            )
            return
        }

        // Placeholders are appended after any existing rows, so on load-more the loaded items stay
        // visible while the next page loads.
        resultListResponseViewModels.addAll(
            mutableListOf(
                PlaceHolderViewModel(),
                PlaceHolderViewModel(),
                PlaceHolderViewModel()
            )
        )

        profileListingResponse.value = ProfileListingResponse(
            viewState = ProfileListingViewState.LOADING,
            resultListResponseViewModels = resultListResponseViewModels
        )


        val newHouseDisposable = profileDataSource.fetchSavedHouses(reqUrl)
            .subscribeBy(onSuccess = { response ->
                if (response.resultListModels.isEmpty()) {
                    // An empty page emits NO_RESULTS_SAVED without a list; the response model is
                    // not stored in that case.
                    profileListingResponse.value = ProfileListingResponse(
                        viewState = ProfileListingViewState.NO_RESULTS_SAVED
                    )
                } else {
                    resultListResponseModel = response
                    buildSavedList(response)
                }
            }, onError = {
                profileListingResponse.value = ProfileListingResponse(
                    viewState = ProfileListingViewState.ERROR
                )
            })

        // Registered so onCleared can dispose it if the ViewModel goes away mid-request.
        disposableManager.addDisposable(newHouseDisposable)
    }

    fun fetchNewHouses(reqUrl: String? = null) {

        if (!profileManager.isLoggedIn()) {
            profileListingResponse.value = ProfileListingResponse(
                viewState = ProfileListingViewState.LOGGED_OUT
            )
            return
        }

        // The A/B flag short-circuits before any placeholder is added or any request is made.
        if (fundaABTesting.showSavedSearchRedirect()) {
            profileListingResponse.value = ProfileListingResponse(
                viewState = ProfileListingViewState.SHOW_SAVE_SEARCH_REDIRECT
            )
            return
        }

        resultListResponseViewModels.addAll(
            mutableListOf(
                PlaceHolderViewModel(),
                PlaceHolderViewModel(),
                PlaceHolderViewModel()
            )
        )

        profileListingResponse.value = ProfileListingResponse(
            viewState = ProfileListingViewState.LOADING,
            resultListResponseViewModels = resultListResponseViewModels
        )

        val disposable = profileDataSource.fetchNewHouses(reqUrl)
            .subscribeBy(onSuccess = { response ->
                if (response.isSuccessful) {
                    // The raw response is mapped first; its responseCode, not the HTTP success
                    // alone, picks the view state.
                    val newListResponse = ResultListModelMapper.getNewListResponseModel(response)
                    resultListResponseModel = newListResponse
                    when (newListResponse.responseCode) {
                        ResponseCode.Type.OK -> {
                            // Saved IDs are needed so the new list can mark houses already saved.
                            // firstOrError takes only the current snapshot, and the result is
                            // delivered on the main thread before buildNewList updates the
                            // LiveData.
                            val savedIdsDisposable = savedHousesRepository.getAllSavedGlobalIds()
                                .firstOrError()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(onSuccess = { houseGlobalIds ->
                                    buildNewList(newListResponse, houseGlobalIds)
                                })
                            disposableManager.addDisposable(savedIdsDisposable)
                        }
                        ResponseCode.Type.NO_RESULTS -> {
                            profileListingResponse.value = ProfileListingResponse(
                                viewState = ProfileListingViewState.NO_RESULTS_NEW
                            )
                        }
                        else -> {
                            // Any response code other than OK or NO_RESULTS is shown as ERROR.
                            profileListingResponse.value = ProfileListingResponse(
                                viewState = ProfileListingViewState.ERROR
                            )
                        }
                    }
                } else {
                    profileListingResponse.value = ProfileListingResponse(
                        viewState = ProfileListingViewState.ERROR
                    )
                }
            }, onError = {
                profileListingResponse.value = ProfileListingResponse(
                    viewState = ProfileListingViewState.ERROR
                )
            })

        disposableManager.addDisposable(disposable)
    }

    /**
     * Disposing before super stops pending callbacks from writing to the LiveData after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        disposableManager.clearDisposables()
        super.onCleared()
    }

    /**
     * The row is dropped from the list at once; the outcome arrives later through
     * onSaveHouseSuccess or one of the failure callbacks. Without a link on action code 0, nothing
     * happens.
     */
    fun onItemRemoved(removedModel: ResultListObjectViewModel) {
        val action = removedModel.getActionByCode(0)
        val url = action?.link
        if (url != null) {
            resultListResponseViewModels.remove(removedModel)
            val disposable = savedHousesRepository.unSaveHouse(
                fullUrl = url,
                globalId = removedModel.globalId,
                callback = this
            )

            disposableManager.addDisposable(disposable)
        }
    }

    fun onLoadMoreClicked(viewModel: LoadMoreViewModel) {
        // Asks the mapper for the load-more row in LOADING state before emitting
        // LOAD_MORE_CLICKED.
        resultListMapper.getLoadMoreViewModel(resultListResponseModel, resultListResponseViewModels, LoadMoreViewModel.State.LOADING, isSavedList)

        profileListingResponse.value = ProfileListingResponse(
            viewState = ProfileListingViewState.LOAD_MORE_CLICKED,
            resultListResponseViewModels = resultListResponseViewModels
        )

        // Only the fourth and fifth components of the load-more model are used here: the next-page
        // URL and the appended-criteria flag.
        val (_, _, _, reqUrl, appendedCriteria) = viewModel
        // The view state is emitted even when no fetch follows, as in this case or when the URL is
        // missing.
        if (appendedCriteria) {
            return
        }

        if (reqUrl == null || FundaTextUtils.isEmpty(reqUrl)) {
            return
        }

        // Routing follows the current mode, so the next page uses the same endpoint as the first.
        if (isSavedList) {
            fetchSavedHouses(reqUrl)
        } else {
            fetchNewHouses(reqUrl)
        }
    }

    /**
     * Only clears and switches mode; the caller still has to call fetchNewHouses, and it must do
     * so after this so isSavedList is already false.
     */
    fun onNewListingButtonClicked() {
        resultListResponseViewModels.clear()
        //Set mode
        profileListType = ProfileListType.New
    }

    fun onResultListObjectItemClicked(globalId: Long) {
        profileListAnalytics.trackSegmentProfileListClickedOnSegment(globalId, isSavedList)
    }

    /**
     * The offering type is needed by the repository; when it is blank the toggle is skipped
     * silently.
     */
    fun onSaveHouseClicked(resultListObjectViewModel: ResultListObjectViewModel) {

        val offeringType: String? = resultListObjectViewModel.soortAanbod?.stringValue
        val globalId = resultListObjectViewModel.globalId

        if(FundaTextUtils.isNullOrEmptyOrWhitespace(offeringType)) {
            return
        }

        // The current isSaved flag picks the direction: unsaved rows are saved and saved rows are
        // unsaved, both after a 500 ms delay.
        val disposable =
            if (!resultListObjectViewModel.isSaved) {
                savedHousesRepository.saveHouse(
                    soortAanbod = offeringType!!,
                    globalId = globalId,
                    callback = this,
                    delay = 500L
                )
            } else {
                savedHousesRepository.unSaveHouse(
                    soortAanbod = offeringType!!,
                    globalId = globalId,
                    callback = this,
                    delay = 500L
                )
            }
        disposableManager.addDisposable(disposable)
    }

    /**
     * The FAILED_TO_UNSAVE state is used for both save and unsave failures, with the current list
     * and the callback's error message.
     */
    override fun onSaveHouseFailed(viewModel: ToggleSaveButtonViewModel) {
        profileListingResponse.value = ProfileListingResponse(
            viewState = ProfileListingViewState.FAILED_TO_UNSAVE,
            resultListResponseViewModels = resultListResponseViewModels,
            message = viewModel.errorMessage
        )
    }

    /**
     * Same state as onSaveHouseFailed, but the message is a fixed string resource.
     */
    override fun onSaveHouseFailedGeneric() {
        profileListingResponse.value = ProfileListingResponse(
            viewState = ProfileListingViewState.FAILED_TO_UNSAVE,
            resultListResponseViewModels = resultListResponseViewModels,
            message = R.string.error_failed_to_unsave_object,
        )
    }

    /**
     * In the new list, saved flags are refreshed from the repository; in the saved list, the
     * removed row's count and load-more row are updated instead.
     */
    override fun onSaveHouseSuccess(viewModel: ToggleSaveButtonViewModel) {
        if (!isSavedList) {
            // Re-reads one snapshot of saved IDs, and SavedHousesMapper rebuilds the rows with
            // matching saved flags, replacing the shared list.
            val disposable = savedHousesRepository.getAllSavedGlobalIds()
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { houseGlobalIds ->
                    //Update list
                    val ids: List<Long> = houseGlobalIds.map { it.globalId }

                    resultListResponseViewModels = SavedHousesMapper.mapSavedHouses(ids, resultListResponseViewModels).toMutableList()

                    val newListResponse = ProfileListingResponse(
                        viewState = ProfileListingViewState.LOAD_LIST,
                        resultListResponseViewModels = resultListResponseViewModels
                    )

                    newListResponse.totalCountLabel = resultListMapper.getTotalObjectsCount(isSavedList, resultListResponseModel)

                    profileListingResponse.value = newListResponse
                })
            disposableManager.addDisposable(disposable)
        } else {
            // Two emissions follow: SUCCESS_UNSAVE carries the message, then ITEM_REMOVED carries
            // the updated list and label.
            if (isSavedList) {
                profileListingResponse.value = ProfileListingResponse(
                    viewState = ProfileListingViewState.SUCCESS_UNSAVE,
                    resultListResponseViewModels = resultListResponseViewModels,
                    message = viewModel.successMessage
                )

                profileListAnalytics.trackListingDeleteSwipeActionGA()

                // The count is reduced before the label is built, so a total of 10 becomes 9 and
                // the label shows 9.
                resultListResponseModel?.apply {
                    //Reduce total count
                    totalCount -= 1
                    val moreViewModel = resultListMapper.getLoadMoreViewModel(this, resultListResponseViewModels, LoadMoreViewModel.State.LOADED, isSavedList)
                    // The mapper may return no load-more row, for instance when no further page is
                    // indicated; then nothing is appended.
                    if (moreViewModel != null) {
                        resultListResponseViewModels.add(moreViewModel)
                    }
                }

                val newListResponse = ProfileListingResponse(
                    viewState = ProfileListingViewState.ITEM_REMOVED,
                    resultListResponseViewModels = resultListResponseViewModels
                )

                newListResponse.totalCountLabel = resultListMapper.getTotalObjectsCount(isSavedList, resultListResponseModel)

                profileListingResponse.value = newListResponse
            }
        }
    }

    /**
     * Like onNewListingButtonClicked, this only resets state; fetchSavedHouses must follow it.
     */
    fun onSavedListingButtonClicked() {
        resultListResponseViewModels.clear()
        //Set mode
        profileListType = ProfileListType.Saved
    }

    /**
     * The house entities come from the saved-ID lookup in fetchNewHouses and only provide global
     * IDs to mark saved rows.
     */
    private fun buildNewList(model: ResultListResponseModel, houseEntities: List<HouseEntity>) {

        profileListAnalytics.logInteractionForNewObjectsList(model = model)
        profileListAnalytics.trackNewHousesScreenGA()
        // These analytics calls run before the list is rebuilt, so the segment event receives the
        // list as it stands then.
        profileListAnalytics.trackSegmentProfileListingResultsViewed(resultListResponseViewModels, model.currentPage, model.totaalAantalObjecten, isSavedList)

        // Placeholders from the fetch are removed before merging, so they never mix with the real
        // rows.
        resultListResponseViewModels.removeAll { it is PlaceHolderViewModel }

        val existingGlobalIds = ArrayList<Long>(houseEntities.size)
        for(house in houseEntities) {
            existingGlobalIds.add(house.globalId)
        }

        // Existing rows and the new page are merged by the mapper; isSavedList is false here
        // because fetchNewHouses is reached only in New mode.
        resultListResponseViewModels = resultListMapper.updateResultListViewModels(model, resultListResponseViewModels, existingGlobalIds, false, isSavedList)

        val newListResponse = ProfileListingResponse(
            viewState = ProfileListingViewState.LOAD_LIST,
            resultListResponseViewModels = resultListResponseViewModels
        )

        // Uses the stored field, which fetchNewHouses set to this same model just before.
        newListResponse.totalCountLabel = resultListMapper.getTotalObjectsCount(isSavedList, resultListResponseModel)

        profileListingResponse.value = newListResponse
    }

    private fun buildSavedList(model: ResultListResponseModel) {

        profileListAnalytics.logInteractionForSavedObjectsList(model = model)
        profileListAnalytics.trackSavedHousesScreenGA()

        resultListResponseViewModels.removeAll { it is PlaceHolderViewModel }

        // No saved-ID list is passed, unlike buildNewList.
        resultListResponseViewModels = resultListMapper.updateResultListViewModels(model, resultListResponseViewModels, null, false, isSavedList)

        // Here the segment event runs after the merge, so it receives the rebuilt list.
        profileListAnalytics.trackSegmentProfileListingResultsViewed(resultListResponseViewModels, model.currentPage, model.totaalAantalObjecten, isSavedList)

        val newListResponse = ProfileListingResponse(
            viewState = ProfileListingViewState.LOAD_LIST,
            resultListResponseViewModels = resultListResponseViewModels
        )

        newListResponse.totalCountLabel = resultListMapper.getTotalObjectsCount(isSavedList, model)

        profileListingResponse.value = newListResponse
    }

    /**
     * Derived on every read, so a mode switch takes effect at once for mapping, analytics and
     * load-more routing.
     */
    private val isSavedList:Boolean
        get() = profileListType == ProfileListType.Saved
}
