/*
 * Shows a list of search results as either a compact or a full list inside HomeActivity, and hands
 * loading, ads, saving and analytics to a ResultListPresenter. The presenter calls back through
 * the view interface methods to push lists, errors, ad updates and save results. Lifecycle order
 * matters. onAttach connects the fab listener and the toolbar, and onCreate reads the cached
 * filter definition and search parameters. onCreateView inflates the binding, and onViewCreated
 * reads the arguments, builds the adapter and the sort bar, then passes the root view and the
 * first response to the presenter. The cached filter state is shared by the sort bar, the sticky
 * search bar and the current-location check, and row clicks are routed by the runtime type of the
 * clicked model.
 */
package com.dalnoren.two.view.resultlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.two.R
import com.dalnoren.two.abtesting.FundaABTesting
import com.dalnoren.two.abtesting.newsearch_toggle.NewSearchToggleCallback
import com.dalnoren.two.abtesting.newsearch_toggle.NewSearchToggleHandler
import com.dalnoren.two.analytics.FundaAnalytics
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.features.communicate.ComMsgDialog
import com.dalnoren.two.features.communicate.ComMsgViewModel
import com.dalnoren.two.features.communicate.PromptingScreen
import com.dalnoren.two.api.DisposableManager
import com.dalnoren.two.auth.AuthActivity
import com.dalnoren.two.databinding.FragmentResultListBinding
import com.dalnoren.two.features.compactresultlist.CompactResultListAdapter
import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.features.compactresultlist.ResultListScrollListener
import com.dalnoren.two.features.compactresultlist.ads.ResultListAdListener
import com.dalnoren.two.features.cookiepolicy.repository.CookieConsentRepository
import com.dalnoren.two.features.homescreen.HomeScreenErrorViewModel
import com.dalnoren.two.features.homescreen.ResultListRepository
import com.dalnoren.two.features.multiplelocation.model.SearchDefinition
import com.dalnoren.two.features.resultlist.ResultListFragmentViewInterface
import com.dalnoren.two.features.resultlist.ResultListPresenter
import com.dalnoren.two.features.search.mappers.ActiveSearchParametersMapper
import com.dalnoren.two.features.search.mappers.SortFilterViewModelMapper
import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition
import com.dalnoren.two.features.search.models.searchfilter.SearchParameters
import com.dalnoren.two.features.search.repositories.ISearchFilterRepository
import com.dalnoren.two.features.search.viewmodels.LoadMoreViewModel
import com.dalnoren.two.features.unifiedbanner.NativeBannerType
import com.dalnoren.two.flutter.FlutterRoute
import com.dalnoren.two.flutter.FundaFlutterActivity
import com.dalnoren.two.flutter.listingdetail.IListingDetailRepository
import com.dalnoren.two.flutter.listingdetail.ListingDetailPigeon
import com.dalnoren.two.mapper.resultlist.IResultListMapper
import com.dalnoren.two.mapper.resultlist.StickySearchbarMapper
import com.dalnoren.two.model.advertising.HouseAdEnum
import com.dalnoren.two.model.base.HttpErrorResponseModel
import com.dalnoren.two.model.enums.ObjectsListType
import com.dalnoren.two.model.statistics.StatisticType
import com.dalnoren.two.task.logging.FundaInteractionLogger
import com.dalnoren.two.task.logging.IStatisticsLogger
import com.dalnoren.two.utils.Cache
import com.dalnoren.two.utils.ResponseCode
import com.dalnoren.two.utils.mijnfunda.LoginFlowRequestCode
import com.dalnoren.two.utils.view.FundaTextView
import com.dalnoren.two.view.home.ExtendedFabListener
import com.dalnoren.two.view.home.HomeActivity
import com.dalnoren.two.view.search.SearchFilterActivity
import com.dalnoren.two.view.search.SortFilterFragment
import com.dalnoren.two.view.shared.AlertBar
import com.dalnoren.two.view.shared.CustomToolBarProvider
import com.dalnoren.two.view.shared.ToolBarManager
import com.dalnoren.two.view.shared.base.BaseFundaActivity
import com.dalnoren.two.view.shared.base.BaseListAdapter
import com.dalnoren.two.viewmodel.ResultListAdViewModel
import com.dalnoren.two.viewmodel.ResultListBaseModel
import com.dalnoren.two.viewmodel.ResultListObjectViewModel
import com.dalnoren.two.viewmodel.ToggleSaveButtonViewModel
import com.dalnoren.two.viewmodel.shared.ToolBarViewModel
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * Implements the presenter's view interface plus the adapter, ad, scroll and prompt callbacks, so
 * the presenter and adapters can call back into this one object.
 */
class ResultListFragment : Fragment(), ResultListFragmentViewInterface,
    CustomToolBarProvider, ResultListAdapter.OnResultItemUpdated,
    ResultListAdListener,
    ResultListScrollListener, PromptingScreen {

    /**
     * Created in onCreate only when both the cached filter definition and the cached search
     * parameters exist; it stays null otherwise, and the current-location tracking in
     * onViewCreated is then skipped.
     */
    private var activeSearchBarMapper: ActiveSearchParametersMapper? = null
    private var cachedSearchParameters: SearchParameters? = null
    private var filterDefinition: FilterDefinition? = null
    /**
     * Read from the arguments under RESULT_LIST_TYPE in onViewCreated, and stays false when there
     * are no arguments; it decides which adapter initRecyclerView builds.
     */
    private var isCompactResultList: Boolean = false
    /**
     * Kept across view recreation, and built only while null, so a changed compact flag on a later
     * onViewCreated does not change the adapter type already created.
     */
    private var resultListAdapter: BaseListAdapter<ResultListBaseModel, *>? =
        null
    private lateinit var binding: FragmentResultListBinding
    /**
     * Assigned only in onAttach when the host is a HomeActivity, and it must be set before the
     * first scroll event reaches scrollListener.
     */
    private lateinit var extendedFabListener: ExtendedFabListener
    private lateinit var recyclerView: RecyclerView
    private lateinit var searchButton: View
    private lateinit var sortButton: View
    private lateinit var sortFilterTextView: TextView

    companion object {
        const val RESULT_LIST_TYPE = "RESULT_LIST_TYPE"
    }

    /**
     * Shrinks the fab on downward scrolls and extends it on upward ones, ignoring steps of 2
     * pixels or less: dy = 5 shrinks, dy = -3 extends, and dy = 2 or dy = -1 does nothing.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Minimum scroll distance before the fab is shrunk or extended.
            val minDistance = 2
            if (Math.abs(dy) > minDistance) {
                if (dy > 0) {
                    extendedFabListener.shrinkFab()
                } else if (dy < 0) {
                    extendedFabListener.extendFab()
                }
            }
        }
    }

    //DI by KOIN
    private val searchFilterRepository: ISearchFilterRepository by inject()
    private val interactionLogger: FundaInteractionLogger by inject()
    private val statisticsLogger: IStatisticsLogger by inject()
    private val resultListMapper: IResultListMapper by inject()

    /**
     * Built on first access, which is initLoginReceiver in onCreate, with this fragment as its
     * view; CookieConsentRepository is fetched from Koin at that moment rather than injected
     * lazily.
     */
    private val presenter: ResultListPresenter by lazy {
        val cookieConsentRepository = get<CookieConsentRepository>()
        ResultListPresenter(
            this, DisposableManager(),
            ResultListRepository(),
            cookieConsentRepository,
            searchFilterRepository,
            resultListMapper,
            FundaAnalytics.getInstance()
        )
    }

    /**
     * Callback for fetchAdCategories; this fragment is passed as the ad listener, and nothing
     * loads while detached from a context.
     */
    override fun adCategoriesReceived(dfpCategories: Map<String, Any>) {
        context?.let { presenter.loadAds(it, dfpCategories, this) }
    }

    /**
     * Removing first keeps scrollListener from being registered twice when this is called again.
     * Note that clearOnScrollListeners drops every listener on the list, not just this one.
     */
    override fun attachScrollListener() {
        removeScrollListener()
        binding.recyclerListView.addOnScrollListener(scrollListener)
    }

    /**
     * Requires sortButton and searchButton to be assigned already, which initFilterAndSortBar does
     * just before calling this.
     */
    private fun createFilterAndSortBarClickListeners() {
        sortButton.setOnClickListener {
            val bottomSheetDialogFragment = SortFilterFragment()
            // The bottom sheet opens only while the fragment is attached to an activity; otherwise
            // the tap is ignored.
            activity?.supportFragmentManager?.let {
                bottomSheetDialogFragment.show(it, "sortFilterFragment")
            }
        }
        searchButton.setOnClickListener {
            val intent = Intent(activity, SearchFilterActivity::class.java)
            // Started through the activity, so the result for SEARCH_REQUEST_CODE arrives in the
            // activity's onActivityResult, not in this fragment.
            activity?.startActivityForResult(intent, HomeActivity.SEARCH_REQUEST_CODE)
        }
    }

    /**
     * The three views must be looked up before the click listeners and populateSortBar run,
     * because both read these lateinit fields.
     */
    private fun initFilterAndSortBar(view: View) {
        sortFilterTextView = view.findViewById(R.id.sortFilterTitle)
        sortButton = view.findViewById(R.id.sortBar)
        searchButton = view.findViewById(R.id.searchBar)
        createFilterAndSortBarClickListeners()
        populateSortBar()
        context?.let {
            val abTestingSharedPref =
                it.getSharedPreferences("_user_pref", Context.MODE_PRIVATE)
            val sharedPreferences =
                it.getSharedPreferences("_user_pref", Context.MODE_PRIVATE)
            val fundaABTesting = FundaABTesting(sharedPreferences)
            val newSearchFilterToggleHandler =
                NewSearchToggleHandler(abTestingSharedPref, fundaABTesting, object :
                    NewSearchToggleCallback {
                    override fun shownNewSearch() {
                    }
                })
        }
    }

    /**
     * Reads binding, so it must run after onCreateView; onViewCreated calls it before anything
     * else touches the list.
     */
    private fun initRecyclerView() {
        recyclerView = binding.recyclerListView
        recyclerView.isEnabled = true
        (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(activity)

        // Both adapter variants get the same two lambdas. Taps go to onRecyclerViewItemClicked,
        // and save toggles pass the model's current isSaved, globalId and soortAanbod as a string,
        // which is null when soortAanbod is null.
        if (resultListAdapter == null) {
            if (isCompactResultList) {
                resultListAdapter =
                    CompactResultListAdapter(
                        {
                            onRecyclerViewItemClicked(it)
                        },
                        { resultListObjectViewModel ->
                            presenter.saveHouse(
                                resultListObjectViewModel.isSaved,
                                resultListObjectViewModel.globalId,
                                resultListObjectViewModel.soortAanbod?.toString()
                            )
                        })
            } else {
                resultListAdapter =
                    ResultListAdapter(binding.root.context, {
                        onRecyclerViewItemClicked(it)
                    }, { resultListObjectViewModel ->
                        presenter.saveHouse(
                            resultListObjectViewModel.isSaved,
                            resultListObjectViewModel.globalId,
                            resultListObjectViewModel.soortAanbod?.toString()
                        )
                    }, false)
                (resultListAdapter as ResultListAdapter).setOnResultItemUpdated(this)
            }
        }

        recyclerView.adapter = resultListAdapter
        // The empty-result view starts hidden and stays that way until the presenter calls
        // showErrorView.
        binding.emptyResult.root.visibility = View.GONE
        attachScrollListener()
    }

    override fun initLoginFlow() {
        context?.let {
            AuthActivity.initLoginFlow(it, LoginFlowRequestCode.OBJECT_SAVE)
        }
    }

    /**
     * Does nothing without a context or without either cached value, and leaves the sticky bar as
     * it was. The guard makes the two !! below hold.
     */
    override fun initResultListStickySearchBar(
        rootView: View,
        curResultListBaseModel: ResultListResponseModel,
        searchDefinition: SearchDefinition
    ) {
        if (context == null) return
        if (filterDefinition == null || cachedSearchParameters == null) return
        val view = rootView.findViewById<View>(R.id.stickySearchViewGroup)

        // The mapper turns the response's total object count, the cached filters and the search
        // definition into the texts set below.
        val stickySearchBarViewModel = StickySearchbarMapper.mapStickySearchBarForResultList(
            curResultListBaseModel.totaalAantalObjecten,
            resources,
            filterDefinition!!,
            cachedSearchParameters!!,
            searchDefinition
        )
        val location = view.findViewById<FundaTextView>(R.id.location)
        location.text = stickySearchBarViewModel.location

        val result = view.findViewById<FundaTextView>(R.id.priceTextView)
        result.text = stickySearchBarViewModel.totalHouses

        val filterCount = view.findViewById<FundaTextView>(R.id.filterCount)
        filterCount.text =
            stickySearchBarViewModel.selectedFilterCount

        val filtersText = view.findViewById<FundaTextView>(R.id.filtersText)
        filtersText.text = stickySearchBarViewModel.filterCountSubText

        // A tap anywhere on the sticky bar opens the filter screen.
        view.setOnClickListener {
            val searchFilterIntent = Intent(
                rootView.context,
                SearchFilterActivity::class.java
            )
            // Same request code as the search bar, and the result likewise goes to the activity.
            activity?.startActivityForResult(
                searchFilterIntent,
                HomeActivity.SEARCH_REQUEST_CODE
            )
        }
    }

    /**
     * Returns a toolbar with the logo and a three-way toggle (photo, list, map), with the third
     * option made visible.
     */
    override fun getToolBarViewModel(): ToolBarViewModel {
        return ToolBarViewModel()
            .setIsLogoVisible(true)
            .setToggleVisible(true)
            .setFirstToggleText(getString(R.string.foto_switch_text_toolbar))
            .setSecondToggleText(getString(R.string.list_switch_text_toolbar))
            .setThirdToggleTextAndVisibility(
                getString(R.string.kaart_switch_text_toolbar),
                View.VISIBLE
            )
    }

    override fun loadAds() {
        presenter.fetchAdCategories()
    }

    override fun logInteraction(model: ResultListResponseModel) {
        interactionLogger.logInteractionForResultList(model)
    }

    /**
     * Load-more is forwarded only when the host is a BaseFundaActivity, which the presenter
     * receives; otherwise the tap is dropped.
     */
    private fun onLoadMoreClicked(loadMoreViewModel: LoadMoreViewModel) {
        if (activity != null && activity is BaseFundaActivity) {
            val baseFundaActivity = activity as BaseFundaActivity
            presenter.onLoadMoreClicked(loadMoreViewModel, baseFundaActivity)
        }
    }

    // Called when an item of the RecyclerView is clicked
    private fun onRecyclerViewItemClicked(resultObject: ResultListBaseModel?) {
        // Null models and types other than these three are ignored.
        if (resultObject is ResultListObjectViewModel) {
            onResultListObjectItemClicked(resultObject)
        } else if (resultObject is ResultListAdViewModel) {
            onResultListAdClicked(resultObject)
        } else if (resultObject is LoadMoreViewModel) {
            onLoadMoreClicked(resultObject)
        }
    }

    private fun onResultListAdClicked(resultObject: ResultListAdViewModel) {
        // Only house and office ads forward the click to their main image
        resultObject.nativeAd?.let {
            // Ads of other banner types do nothing on a row tap here.
            if (it.type == NativeBannerType.HOUSE.getType() || it.type == NativeBannerType.KANTOOR.getType()) {
                resultObject.nativeAdView?.performClick(HouseAdEnum.MAIN_IMAGE.value)
            }
        }
    }

    /**
     * Nothing happens while detached. Top-position listings are logged twice, to the statistics
     * logger as GEKLIKTTOPPOSITIE and as an analytics event. Then every tapped listing is tracked
     * by the presenter and its detail page opened.
     */
    private fun onResultListObjectItemClicked(resultObject: ResultListObjectViewModel) {
        if (activity != null) {
            if (resultObject.isTopPositie) {
                statisticsLogger.log(
                    resultObject.globalId,
                    StatisticType.GEKLIKTTOPPOSITIE
                )
                FundaAnalytics.getInstance()
                    .eventName(R.string.analytics_event_click_top_positieobject).track()
            }
            presenter.trackListingResultsClicked(resultObject.globalId)
            showListingDetailPage(resultObject.getListingDetailFlutterParameterString())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The nullable cast only tolerates a null activity, so the host must be a HomeActivity.
        // The toolbar is customised only when it exposes resultListToolBar.
        val homeActivity = activity as HomeActivity?
        homeActivity?.let {
            extendedFabListener = it
            it.resultListToolBar?.let {
                ToolBarManager(it).setCustomToolBar(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both cache reads use requireContext, which holds here because onCreate runs after
        // onAttach.
        filterDefinition = Cache.getFilterDefinition(requireContext())
        cachedSearchParameters = Cache.getSearchParameters(requireContext())
        cachedSearchParameters?.let { searchParameters ->
            filterDefinition?.let { filterDefinition ->
                activeSearchBarMapper =
                    ActiveSearchParametersMapper(filterDefinition, searchParameters)
            }
        }
        context?.let {
            // Runs after the cache reads; the first access to presenter here is also what
            // constructs it.
            presenter.initLoginReceiver(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root: View
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_result_list, container, false)
        root = binding.root
        return root
    }

    /**
     * The presenter is cleaned up before the adapter is detached from the dying RecyclerView. The
     * adapter field itself is kept for the next view.
     */
    override fun onDestroyView() {
        presenter.onDestroyView()
        recyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Only the position is used, so the adapter's own list must already be missing that item.
     */
    override fun onItemRemoved(removedModel: ResultListObjectViewModel, position: Int) {
        resultListAdapter?.notifyItemRemoved(position)
    }

    override fun onResume() {
        // Runs on every resume, so ad categories are re-fetched each time, which leads back into
        // adCategoriesReceived and loadAds.
        presenter.fetchAdCategories()
        super.onResume()
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        var resultListObject: ResultListResponseModel? = null
        // The response model is stored under its class's simple name, and the compact flag under
        // RESULT_LIST_TYPE.
        if (arguments != null) {
            resultListObject =
                arguments!!.getParcelable(ResultListResponseModel::class.java.simpleName)
            isCompactResultList = arguments!!.getBoolean(RESULT_LIST_TYPE)
        }
        // The adapter is set up before the sort bar and before the presenter gets the view, so the
        // presenter's first list push has an adapter to receive it.
        initRecyclerView()
        initFilterAndSortBar(rootView)

        // Track searches on the current location
        if (activeSearchBarMapper?.isCurrentLocationSearch == true) {
            // Fires the analytics event only when the mapper exists and reports a current-location
            // search.
            FundaAnalytics.getInstance().eventName("huidige-locatie").track()
        }
        presenter.onViewCreated(rootView, resultListObject, isCompactResultList)
    }

    /**
     * Reports a SERVER_ERROR for the search result list to HomeActivity; under any other host it
     * does nothing.
     */
    override fun populateErrorOnLoadMore() {
        if (activity != null && activity is HomeActivity) {
            val httpErrorResponseModel = HttpErrorResponseModel()
            httpErrorResponseModel.responseCode = ResponseCode.Type.SERVER_ERROR
            val homeActivity = activity as HomeActivity?
            homeActivity?.populateObjectsListError(
                ResponseCode.Type.SERVER_ERROR,
                ObjectsListType.SEARCHRESULT
            )
        }
    }

    /**
     * Clears all scroll listeners on the list, not only scrollListener.
     */
    override fun removeScrollListener() {
        binding.recyclerListView.clearOnScrollListeners()
    }

    override fun saveHouseFailed(message: Int) {
        // Rebinds every row from the current models, so each save button shows the state the
        // models hold after the failed request.
        resultListAdapter?.notifyDataSetChanged()
        // message is a string resource id. The context is cast to BaseFundaActivity, so the host
        // must be one.
        AlertBar.showError(context as BaseFundaActivity, getString(message))
    }

    override fun saveHouseSuccess(message: Int) {
        AlertBar.showSuccess(context as BaseFundaActivity, getString(message))
    }

    /**
     * Reads the same cached filterDefinition and cachedSearchParameters that onCreate loaded;
     * either may be null when passed to the mapper.
     */
    private fun populateSortBar() {
        //Populate the SortBar UI
        val sortFilterViewModel = SortFilterViewModelMapper(
            filterDefinition,
            cachedSearchParameters
        ).getSortFilterViewModel()
        // When the sort button is hidden, its text, colour and icon are left untouched.
        sortButton.visibility = if (sortFilterViewModel.showSortButton) View.VISIBLE else View.GONE
        if (sortFilterViewModel.showSortButton) {
            sortFilterTextView.setText(sortFilterViewModel.selectedSortFilterName)
            sortFilterTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    sortFilterViewModel.sortFilterNameTextColor
                )
            )
            // Arguments are drawable resource ids for left, top, right and bottom; 0 means none,
            // so only a left icon is shown.
            sortFilterTextView.setCompoundDrawablesWithIntrinsicBounds(
                sortFilterViewModel.sortIcon,
                0,
                0,
                0
            )
        }
    }

    /**
     * Makes the empty-result layout visible and binds the error model for its data-bound views.
     */
    override fun showErrorView(errorViewModel: HomeScreenErrorViewModel) {
        this.binding.emptyResult.root.visibility = View.VISIBLE
        this.binding.emptyResult.viewModel = errorViewModel
    }

    private fun showListingDetailPage(flutterParameterString : String?) {
        // A local Koin delegate, resolved on its first read in the next lines.
        val listingDetailRepo : IListingDetailRepository by inject()

        val listingDetailParameters = ListingDetailPigeon.ListingDetailParameters()
        listingDetailParameters.listingId = flutterParameterString
        // The parameters are stored in the repository before the Flutter route is loaded. The
        // caller has already checked that activity is non-null, which the !! relies on.
        listingDetailRepo.setListingDetailParameters(listingDetailParameters)
        FundaFlutterActivity.loadRoute(activity!!, FlutterRoute.LISTING_DETAIL_PAGE)
    }

    override fun updateAdView(adViewModel: ResultListAdViewModel) {
        // Sends the visible range so the presenter can decide about the ad. Both positions are
        // RecyclerView.NO_POSITION (-1) when nothing is laid out.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        presenter.updateAdView(adViewModel, firstVisibleItem, lastVisibleItem)
    }

    override fun updateView(
        objectViewModels: List<ResultListBaseModel>?,
        toggleSaveButtonViewModel: ToggleSaveButtonViewModel?
    ) {
        // Hands the adapter a new mutable copy of the list; a null list is passed on as null.
        resultListAdapter?.submitList(objectViewModels?.toMutableList())
    }

    /**
     * Only the result list screen's Segment name makes this screen promptable.
     */
    override fun isPromptable(screen: String) = screen == SegmentScreenName.RESULT_LIST_SCREEN.toString()

    override fun showMessage(commMsg: ComMsgViewModel) {
        // Shown through the parent fragment manager under ComMsgDialog.TAG.
        ComMsgDialog.newInstance(commMsg).show(parentFragmentManager, ComMsgDialog.TAG)
    }
}
