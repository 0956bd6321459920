/*
 * Shows a paged list of search results. The first response arrives through onViewCreated, and
 * later pages arrive through onModelReceived after onLoadMoreClicked asks the repository for them.
 * Each page is merged into the inherited objectViewModels by resultListMapper, pushed to the view
 * and tracked for analytics. curResultListBaseModel always holds the latest response, which
 * supplies the more-pages flag and the ad link. onViewCreated must run first: it sets
 * searchDefinition, and without that no listing views are tracked. The ad flow is
 * fetchAdCategories, then the view receives the categories, then loadAds.
 */
package com.dalnoren.two.features.resultlist

import android.content.Context
import android.util.Log
import android.view.View
import com.dalnoren.two.R
import com.dalnoren.two.analytics.FundaAnalyticsTracker
import com.dalnoren.two.analytics.segment.constants.SegmentGenericEventName
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.analytics.segment.mapper.SegmentEventPayloadMapper
import com.dalnoren.two.api.IDisposableManager
import com.dalnoren.two.features.ads.AdRepository
import com.dalnoren.two.features.ads.IAdRepository
import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.features.compactresultlist.ads.ResultListAdListener
import com.dalnoren.two.features.cookiepolicy.repository.CookieConsentRepository
import com.dalnoren.two.features.homescreen.HomeScreenErrorViewModel
import com.dalnoren.two.features.homescreen.IResultListRepository
import com.dalnoren.two.features.homescreen.ResultListRepositoryCallBack
import com.dalnoren.two.features.multiplelocation.model.SearchDefinition
import com.dalnoren.two.features.savedobjects.SavedHousePresenter
import com.dalnoren.two.features.search.mappers.ActiveSearchParametersMapper
import com.dalnoren.two.features.search.repositories.ISearchFilterRepository
import com.dalnoren.two.features.search.viewmodels.LoadMoreViewModel
import com.dalnoren.two.mapper.advertising.AdMapper
import com.dalnoren.two.mapper.resultlist.IResultListMapper
import com.dalnoren.two.model.base.HttpErrorResponseModel
import com.dalnoren.two.utils.FundaTextUtils
import com.dalnoren.two.utils.ResponseCode
import com.dalnoren.two.utils.extensions.parseHashMap
import com.dalnoren.two.viewmodel.ResultListAdViewModel
import com.dalnoren.two.viewmodel.ResultListBaseModel
import com.google.gson.Gson
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.KoinComponent
import org.koin.core.inject

class ResultListPresenter(
  private val viewInterface: ResultListFragmentViewInterface,
  private val disposableManager: IDisposableManager,
  private val resultListRepository: IResultListRepository,
  private val cookieConsentRepository: CookieConsentRepository,
  private val searchFilterRepository: ISearchFilterRepository,
  private val resultListMapper: IResultListMapper,
  analyticsTracker: FundaAnalyticsTracker,
) : SavedHousePresenter(viewInterface, disposableManager, analyticsTracker),
  ResultListRepositoryCallBack, ResultListAdViewInterface, KoinComponent {
  /**
   * Resolved through Koin and used only to build adPresenter.
   */
  private val adRepository: IAdRepository by inject()
  /**
   * Replaced by each OK page response. Later load-more checks and ad lookups read this latest
   * page, not the first one.
   */
  internal var curResultListBaseModel: ResultListResponseModel? = null
  internal var searchRadius: String? = null
  internal var isCompactList = false

  /**
   * Lazy, so the injected adRepository is first read when an ad method runs.
   */
  internal val adPresenter by lazy {
    ResultListAdPresenter(this, adRepository)
  }

  /**
   * Null until onViewCreated finds a definition for soortAanbod. While it is null,
   * trackListingResultsViewed does nothing and the sticky search bar is not set up.
   */
  internal var searchDefinition: SearchDefinition? = null

  /**
   * Counts as invalid only when an error exists and its errorText is not blank. An error with
   * empty or whitespace text is treated as a valid result.
   */
  private fun isInvalidSearchQuery(baseModel: ResultListResponseModel?): Boolean {
    if(baseModel?.error != null) {
      baseModel.error?.apply {
        if (!FundaTextUtils.isNullOrEmptyOrWhitespace(errorText)) {
          return true
        }
      }
    }
    return false
  }

  private fun onAdCategoriesReceived(dfpCategories: Map<String, Any>) {
    viewInterface.adCategoriesReceived(dfpCategories)
  }

  /**
   * Keeps the footer in place. If a load-more view sits at index 20, the loading view takes index
   * 20; with none found it is appended. Only the first LoadMoreViewModel is replaced.
   */
  private fun replacePreviousLoadMoreViewWithLoadingView(context: Context) {

    //Remove previous loadmore view
    val idx = objectViewModels.indexOfFirst { it is LoadMoreViewModel }
    if (idx > -1) {
      objectViewModels.removeAt(idx)
    }

    //Show loading view
    val loadMoreViewModel = LoadMoreViewModel().also {
      it.firstLine = context.getString(R.string.results_being_loaded)
      it.firstLineTextColor = R.color.funda_grey_light
      it.showProgressBar = true
    }

    if (idx != -1) {
      objectViewModels.add(idx, loadMoreViewModel)
    } else {
      objectViewModels.add(loadMoreViewModel)
    }
  }

  /**
   * Saved-house ids are passed only for logged-in users. The result is tracked as page 1, with -1
   * as the total when there is no model.
   */
  private fun showResultListObjects() {
    objectViewModels = resultListMapper.updateResultListViewModels(
      baseModel = curResultListBaseModel,
      renderedViewModels = objectViewModels,
      savedHousesGlobalIds = if (isLoggedIn()) savedHouses else null,
      onMap = false,
      isSavedList = false
    )
    viewInterface.updateView(objectViewModels)
    trackListingResultsViewed(
      objectViewModels,
      curResultListBaseModel?.totaalAantalObjecten ?: -1,
      1,
      searchRadius
    )
  }

  /**
   * Runs only when cookie consent enables ads and the current model yields an ad link. A
   * successful body is parsed into a map for the view. Unsuccessful responses are ignored and
   * errors are only logged.
   */
  fun fetchAdCategories() {
    if (cookieConsentRepository.getCookieConsent().adsEnabled) {
      val adModel = AdMapper.getAdModelFromResultList(curResultListBaseModel)
      adModel?.link?.also { url ->
        disposableManager.addDisposable(
          adPresenter.fetchAdCategories(url).subscribeBy(onError = {
            Log.e(AdRepository::class.java.name, "$it")
          }, onSuccess = {
            if (it.isSuccessful) {
              val dfpCategories =
                Gson().parseHashMap(it.body()?.string())
              onAdCategoriesReceived(
                dfpCategories
              )
            }
          })
        )
      }
    }
  }

  /**
   * Both the filter definition and the saved parameters must be on disk. If either is missing, it
   * returns null.
   */
  internal fun getActiveSearchParams(): ActiveSearchParametersMapper? {
    val filterDefinition = searchFilterRepository.getFilterDefinitionFromDisk()
    val activeSearchParams = searchFilterRepository.getSearchParametersFromDisk()
    return if (filterDefinition != null && activeSearchParams != null) {
      ActiveSearchParametersMapper(filterDefinition, activeSearchParams)
    } else {
      null
    }
  }

  fun loadAds(context: Context, dfpCategories: Map<String, Any>, listener: ResultListAdListener) {
    adPresenter.loadAds(context, curResultListBaseModel, dfpCategories, listener)
  }

  /**
   * Disposables are cleared before the ad presenter receives the final list.
   */
  fun onDestroyView() {
    clearDisposables()
    adPresenter.onDestroyView(objectViewModels)
  }

  /**
   * Any failed page request turns into an error state on the load-more footer.
   */
  override fun onFailed(httpErrorResponseModel: HttpErrorResponseModel) {
    viewInterface.populateErrorOnLoadMore()
  }

  /**
   * Ignores the click while a load is already showing a spinner, when the list is empty, or when
   * the latest page does not report more objects. This prevents duplicate page requests.
   */
  fun onLoadMoreClicked(loadMoreViewModel: LoadMoreViewModel, context: Context) {
    if (loadMoreViewModel.showProgressBar
      || objectViewModels.isEmpty()
      || curResultListBaseModel?.hasMoreObjects != true
    ) {
      return
    }

    replacePreviousLoadMoreViewWithLoadingView(context)

    // The view is updated before the request so the spinner shows while the page loads.
    viewInterface.updateView(objectViewModels)

    // The link comes from the clicked footer model. The repository reports back to this presenter
    // through onModelReceived or onFailed.
    loadMoreViewModel.nextPageLink?.also { link ->
      disposableManager.addDisposable(resultListRepository.getResultList(link, this))
    }
  }

  /**
   * Responses that are not OK are dropped without any view change.
   */
  override fun onModelReceived(model: ResultListResponseModel) {
    if (model.responseCode != ResponseCode.Type.OK) {
      return
    }
    viewInterface.logInteraction(model)
    curResultListBaseModel = model

    // prevSize marks where the new items start. For example, 20 rendered before and 40 after
    // merging means the last 20 are tracked as this page.
    val prevSize = objectViewModels.size

    objectViewModels = resultListMapper.updateResultListViewModels(
      baseModel = curResultListBaseModel,
      renderedViewModels = objectViewModels,
      savedHousesGlobalIds = savedHouses,
      onMap = false,
      isSavedList = false
    )
    // The view is asked to load ads for the new page before the list refresh.
    viewInterface.loadAds()

    updateList(objectViewModels)

    val newlyLoadedModels = objectViewModels.takeLast(objectViewModels.size - prevSize)
    val currentPage = model.currentPage
    trackListingResultsViewed(newlyLoadedModels.toMutableList(), model.totaalAantalObjecten, currentPage, searchRadius)
  }

  fun onViewCreated(
    view: View?,
    baseModel: ResultListResponseModel?,
    compactResultList: Boolean = false
  ) {
    // Stops early on a null view. It also stops on missing search params, which leaves baseModel
    // unset and nothing shown.
    view ?: return
    this.isCompactList = compactResultList
    val activeSearchParams = getActiveSearchParams() ?: return
    soortAanbod = activeSearchParams.soortAanbod
    searchRadius = activeSearchParams.selectedRadius
    observeSavedHouses()
    val searchDefinitions = searchFilterRepository.fetchSearchDefinitionsFromDisk()
    // The definitions map is keyed by soortAanbod. No match leaves searchDefinition as it was.
    soortAanbod?.also { soortAanbod ->
      searchDefinitions?.searchDefinitions?.get(soortAanbod)?.also { searchDefinition ->
        this.searchDefinition = searchDefinition
      }
    }

    curResultListBaseModel = baseModel

    // A recreated view with items already mapped shows them again without re-mapping or
    // re-tracking.
    if (objectViewModels.isEmpty()) {
      showResultListObjects()
    } else {
      updateList(objectViewModels)
    }

    // An invalid query shows the error view. Otherwise the sticky bar is set up only when a search
    // definition was found.
    curResultListBaseModel?.also {
      if (isInvalidSearchQuery(it)) {
        //error received
        it.error?.also { error ->
          viewInterface.showErrorView(HomeScreenErrorViewModel(error.errorText))
        }
      } else if (searchDefinition != null) {
        viewInterface.initResultListStickySearchBar(
          rootView = view,
          curResultListBaseModel = it,
          searchDefinition = searchDefinition!!
        )
      }
    }
  }

  /**
   * The screen type depends on isCompactList, so clicks from the compact list are reported
   * separately.
   */
  fun trackListingResultsClicked(globalId: Long){
    val screenName = if(isCompactList) SegmentScreenName.COMPACT_RESULT_LIST_SCREEN else SegmentScreenName.RESULT_LIST_SCREEN
    val payload = mutableMapOf<String, Any>(
        Pair("screen_type", screenName),
        Pair("global_id", globalId)
    )
    segmentAnalyticsPresenter.trackEvent(SegmentGenericEventName.LISTING_RESULTS_CLICKED, payload)
  }

  /**
   * Sort order comes from the active search params on disk. The payload reflects whatever is
   * stored there when this runs.
   */
  internal fun trackListingResultsViewed(
    viewModels: List<ResultListBaseModel>,
    totalResults: Int,
    pageNumber: Int,
    searchRadius: String?
  ) {
    if (searchDefinition != null) {
      val activeSearchParams = getActiveSearchParams()
      segmentAnalyticsPresenter.trackEvent(
        SegmentGenericEventName.LISTING_RESULTS_VIEWED,
        payload = SegmentEventPayloadMapper.mapResultListPayload(
          searchDefinition ?: return,
          viewModels,
          activeSearchParams,
          pageNumber,
          sortOrder = activeSearchParams?.selectedSort?.value,
          searchRadius = searchRadius,
          totalResults = totalResults,
          screenName = if(isCompactList) SegmentScreenName.COMPACT_RESULT_LIST_SCREEN else SegmentScreenName.RESULT_LIST_SCREEN,
        )
      )
    }
  }

  /**
   * Passes the visible adapter range so the ad presenter can act on ads within it.
   */
  fun updateAdView(
    adViewModel: ResultListAdViewModel,
    firstVisibleItemPosition: Int,
    lastVisibleItemPosition: Int
  ) {
    adPresenter.updateAdViews(
      adViewModel,
      objectViewModels,
      firstVisibleItemPosition,
      lastVisibleItemPosition
    )
  }

  /**
   * Called as the list-update hook. Here it only forwards the given list to the view.
   */
  override fun updateList(objectViewModels: List<ResultListBaseModel>) {
    viewInterface.updateView(objectViewModels)
  }
}
