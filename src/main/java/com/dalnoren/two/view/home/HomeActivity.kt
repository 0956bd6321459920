/*
 * Runs the home screen: a bottom navigation bar switches between a search area (photo list,
 * compact list or map), a saved-profile list, an account page and two Flutter-hosted tabs.
 * onCreate sets up one engine per Flutter entry point, the views, the cookie consent banner and
 * the view model; once the view model reports the screen as loaded, the presenter starts loading
 * and calls back into populateUI or the error methods. Whatever fills the search area is kept in
 * oldSearchFragment and added under the id "OLD_SEARCH_FRAGMENT". statesToUpdate marks which
 * toggles must reload on their next visit. Login changes reach Flutter through the pigeon host
 * APIs, driven by broadcasts and activity results.
 */
package com.dalnoren.two.view.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import com.dalnoren.two.R
import com.dalnoren.two.abtesting.FirebaseABTestingInterface
import com.dalnoren.two.abtesting.FundaABTesting
import com.dalnoren.two.accounttab.AccountFragment
import com.dalnoren.two.analytics.FundaAnalytics
import com.dalnoren.two.api.DisposableManager
import com.dalnoren.two.auth.AuthActivity
import com.dalnoren.two.features.bottomnavigation.HomeBottomNavigationView
import com.dalnoren.two.features.communicate.ComMsgLifecycleListener
import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.features.compactresultlist.ResultListScrollListener
import com.dalnoren.two.features.cookiepolicy.repository.CookieConsentRepository
import com.dalnoren.two.features.googleplayreviews.IGooglePlayReviewManager
import com.dalnoren.two.features.homescreen.HomeScreenPresenter
import com.dalnoren.two.features.homescreen.HomeScreenViewInterface
import com.dalnoren.two.features.homescreen.ResultListRepository
import com.dalnoren.two.features.mijnfunda.IUserProfileRepository
import com.dalnoren.two.features.objectdetail.ObjectDetailActivity
import com.dalnoren.two.features.profile.ProfileListFragment
import com.dalnoren.two.features.pushnotificationprimer.IPushNotificationPermissionRepository
import com.dalnoren.two.features.pushnotificationprimer.PushNotificationPrimerDialog
import com.dalnoren.two.features.pushnotificationprimer.PushNotificationPrimerPresenter
import com.dalnoren.two.features.pushnotificationprimer.PushNotificationPrimerViewInterface
import com.dalnoren.two.features.remoteconfiguration.IRemoteConfigurationRepository
import com.dalnoren.two.features.resultlist.ResultListSavedSearchActionPresenter
import com.dalnoren.two.features.savedsearch.SavedSearchDialog
import com.dalnoren.two.features.search.mappers.ActiveSearchParametersMapper
import com.dalnoren.two.features.search.repositories.ISearchFilterRepository
import com.dalnoren.two.features.serioussearcher.ISeriousSearcherRepository
import com.dalnoren.two.features.serioussearcher.SeriousSearcherTracker
import com.dalnoren.two.features.serioussearcher.SeriousSearcherViewInterface
import com.dalnoren.two.features.toolbar.ListMapToggleManager
import com.dalnoren.two.features.toolbar.ListMapToggleManager.Toggle
import com.dalnoren.two.features.lorrovia.ILorrovia
import com.dalnoren.two.features.lorrovia.ILorroviaCustomEventLogger
import com.dalnoren.two.flutter.FlutterEntryPoint
import com.dalnoren.two.flutter.FlutterRoute
import com.dalnoren.two.flutter.FlutterRouter
import com.dalnoren.two.flutter.FundaFlutterActivity
import com.dalnoren.two.flutter.authorization.AuthPigeon
import com.dalnoren.two.flutter.listingdetail.IListingDetailRepository
import com.dalnoren.two.flutter.listingdetail.ListingDetailPigeon
import com.dalnoren.two.flutter.navigation.NavigationPigeon
import com.dalnoren.two.flutter.navigation.NavigationUseCase
import com.dalnoren.two.flutter.officepages.IOfficePagesRepository
import com.dalnoren.two.flutter.officepages.OfficePagesPigeon
import com.dalnoren.two.model.cache.Environment
import com.dalnoren.two.model.enums.FragmentCachingMethod
import com.dalnoren.two.model.enums.FragmentCachingMethod.CLEARCACHE
import com.dalnoren.two.model.enums.FragmentCachingMethod.USECACHE
import com.dalnoren.two.model.enums.ObjectsListType
import com.dalnoren.two.pushnotifications.IterableUtils
import com.dalnoren.two.status.IHealthStatusListener
import com.dalnoren.two.status.StatusChecker
import com.dalnoren.two.task.logging.FundaInteractionLogger
import com.dalnoren.two.utils.Cache
import com.dalnoren.two.utils.Connectivity
import com.dalnoren.two.utils.Dialog
import com.dalnoren.two.utils.IFeatureFlagProvider
import com.dalnoren.two.utils.ResponseCode
import com.dalnoren.two.utils.SelectedOption
import com.dalnoren.two.utils.environment.EnvironmentToggle
import com.dalnoren.two.utils.mijnfunda.LoginFlowRequestCode
import com.dalnoren.two.utils.mijnfunda.LoginUserCallback
import com.dalnoren.two.utils.mijnfunda.ProfileManager
import com.dalnoren.two.utils.view.BalloonView
import com.dalnoren.two.utils.view.FundaTextView
import com.dalnoren.two.utils.view.FundaToolBarImageView
import com.dalnoren.two.utils.view.MiniExtendedFloatingActionButton
import com.dalnoren.two.utils.view.SecretMenuItem
import com.dalnoren.two.utils.view.Utils
import com.dalnoren.two.view.contact.ContactFormActivity
import com.dalnoren.two.view.resultlist.BaseObjectsListErrorFragment
import com.dalnoren.two.view.resultlist.ResultListErrorFragment
import com.dalnoren.two.view.resultlist.ResultListFragment
import com.dalnoren.two.view.resultlist.ResultListPlaceholderFragment
import com.dalnoren.two.view.shared.AlertBar
import com.dalnoren.two.view.shared.ToolBarManager
import com.dalnoren.two.view.shared.base.BaseResultActivity
import com.dalnoren.two.view.shared.whats_new.WhatsNewCallback
import com.dalnoren.two.view.shared.whats_new.WhatsNewDialog
import com.dalnoren.two.view.shared.whats_new.WhatsNewHandler
import com.dalnoren.two.view.shared.whats_new.models.WhatsNewModel
import com.dalnoren.two.viewmodel.StatusViewModel
import com.dalnoren.two.viewmodel.shared.ToolBarViewModel
import com.google.android.gms.maps.MapsInitializer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.flutter.embedding.android.FlutterFragment
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.EnumSet

/**
 * Implements many view and listener interfaces so that the presenters, the toggle manager, the
 * bottom navigation and the connectivity helper can all call back into this one activity.
 */
class HomeActivity : BaseResultActivity(), Connectivity.ConnectionListener,
    IHealthStatusListener, HomeBottomNavigationView.OnChangeListener, ListMapToggleManager.OnToggleListener,
    HomeScreenViewInterface, PushNotificationPrimerViewInterface,
    ExtendedFabListener, ResultListScrollListener,
    SeriousSearcherViewInterface, NavigationUseCase {
    /**
     * Stays null until onCreate assigns it. The remote config completion listener is registered
     * before that assignment, so it reads this through a safe call.
     */
    var abTesting: FirebaseABTestingInterface? = null
    private var resultListSavedSearchActionPresenter: ResultListSavedSearchActionPresenter? = null
    /**
     * The single task handed over through cancelOngoingAndRunTask; a newer task replaces it, and
     * it is disposed in onDestroy.
     */
    private var disposableTask: Disposable? = null
    private lateinit var extendedFab: MiniExtendedFloatingActionButton
    /**
     * Set by onChangeToggle. It decides whether populateUI builds the compact or the photo list,
     * and which list updateSortFilter reloads.
     */
    private var isCompactMode: Boolean = false
    private var bottomNavigationMenuView: HomeBottomNavigationView? = null
    /**
     * Toggles whose content is stale. Every toggle starts here, so the first visit to each one
     * loads fresh data. onChangeToggle removes a toggle once it has reloaded it, and new searches
     * or environment switches add toggles back.
     */
    private val statesToUpdate: EnumSet<Toggle> = EnumSet.allOf(Toggle::class.java)
    private var profileFragment: Fragment? = null
    private var accountFragment: Fragment? = null
    private var agentSearchFragment: Fragment? = null
    private var mijnHuisFragment: Fragment? = null

    /**
     * The fragment currently in the search area: a placeholder, a photo or compact result list, or
     * an error fragment. Every code path that replaces it removes the old one first and adds the
     * new one under "OLD_SEARCH_FRAGMENT".
     */
    private var oldSearchFragment: Fragment? = null
    private lateinit var flutterRouter: FlutterRouter
    /**
     * Filled in initFlutterRouter with one entry per Flutter entry point, so each login, logout or
     * reload message is sent to every engine.
     */
    private val authPigeonHostApis = mutableListOf<AuthPigeon.AuthHostApi>()
    private val navigationPigeonHostApis = mutableListOf<NavigationPigeon.NavigationHostApi>()
    private val homeScreenViewModel by viewModel<HomeScreenViewModel>()
    private val userProfileRepository: IUserProfileRepository by inject()
    private val pushNotificationPermissionRepository: IPushNotificationPermissionRepository by inject()
    private val lorroviaCustomEventLogger: ILorroviaCustomEventLogger by inject()
    private val searchFilterRepository: ISearchFilterRepository by inject()
    private val seriousSearcherRepository: ISeriousSearcherRepository by inject()
    private val lorrovia: ILorrovia by inject()
    private val interactionLogger: FundaInteractionLogger by inject()
    private val profileManager: ProfileManager by inject()
    internal val googlePlayReviewManager: IGooglePlayReviewManager by inject()
    private val remoteConfigurationRepository: IRemoteConfigurationRepository by inject()
    private val cookieConsentRepository: CookieConsentRepository by inject()


    /**
     * Built on first use with this activity as its view; initHomeActivity, tracking, activity
     * results and onDestroy all share this one instance.
     */
    private val presenter: HomeScreenPresenter by lazy {
        HomeScreenPresenter(this, searchFilterRepository, ResultListRepository(), DisposableManager())
    }

    private val seriousSearcherTracker: SeriousSearcherTracker by lazy {
        SeriousSearcherTracker(this, seriousSearcherRepository, userProfileRepository)
    }

    private val pushNotificationPermissionPresenter: PushNotificationPrimerPresenter by lazy {
        PushNotificationPrimerPresenter(this, pushNotificationPermissionRepository)
    }

    /**
     * Lazy because its target is the lateinit extendedFab, which must already be assigned in
     * onCreate before the first FAB move reads this.
     */
    private val transition: AutoTransition by lazy {
        AutoTransition().apply { addTarget(extendedFab) }
    }

    /**
     * Sets the FAB's bottom margin. When animate is true, beginDelayedTransition is started first
     * so the following layout change slides the FAB instead of jumping. The cast requires the
     * FAB's layout params to be ConstraintLayout params.
     */
    private fun animateFabPosition(margin: Int, animate: Boolean = true) {
        if (animate) {
            TransitionManager.beginDelayedTransition(parentView, transition)
        }
        extendedFab.layoutParams = (extendedFab.layoutParams as ConstraintLayout.LayoutParams).also { it.bottomMargin = margin }
    }

    /**
     * Does nothing unless a user is logged in and has an access token. It turns on push
     * notifications for the profile's email address, then checks the token's expiry with zero
     * seconds of leeway. A token that cannot be decoded counts as expired. Only an expired token
     * triggers a refresh of the user details; if that refresh reports a logout, an end-session
     * flow starts with request code 8, which onActivityResult handles.
     */
    private fun fetchLoggedInUserDetails() {
        if (profileManager.isLoggedIn()) {
            val accessToken = userProfileRepository.getUserProfile().accessToken ?: return
            userProfileRepository.getUserProfile().emailaddress?.let {
                IterableUtils.enablePushNotification(it)
            }
            var isExpired = true
            try {
                isExpired = JWT(accessToken).isExpired(0)
            } catch (e: DecodeException) {
                // It's a decoding exception. Consider JWT expired if we couldn't decode it.
            }
            if (isExpired) {
                profileManager.getLoggedInUserDetails(object : LoginUserCallback {
                    override fun isLoggedIn() {

                    }

                    override fun isLoggedOut() {
                        AuthActivity.startEndSessionIntent(this@HomeActivity, 8)
                    }
                })
            }
        }

    }

    /**
     * Resolved lazily, so it can be declared after the members that use it. It is shared by the
     * bottom navigation and the Flutter router.
     */
    private val featureFlagProvider: IFeatureFlagProvider by inject()

    /**
     * Looks up the list fragment by its class's simple name as the tag; it returns null when no
     * such fragment is attached.
     */
    private fun getAttachedScrollingListFragment(): Fragment? {
        return supportFragmentManager.findFragmentByTag(ResultListFragment::class.java.simpleName)
    }

    /**
     * This when is an expression with no else branch, so it only compiles while every
     * ObjectsListType value has a branch here. A new list type needs its own error fragment added.
     */
    private fun getErrorFragmentForListType(listType: ObjectsListType): BaseObjectsListErrorFragment = when (listType) {
        ObjectsListType.SEARCHRESULT -> ResultListErrorFragment()
    }

    /**
     * The placeholder receives mijnObjectList = false for SEARCHRESULT and true for any other list
     * type.
     */
    private fun getListPlaceHolderFragment(listType: ObjectsListType): Fragment {
        val arguments = Bundle()
        arguments.putBoolean("mijnObjectList", listType != ObjectsListType.SEARCHRESULT)
        val fragment: Fragment = ResultListPlaceholderFragment()
        fragment.arguments = arguments
        return fragment
    }

    /**
     * The search-area fragment is hidden only when one exists; the other tab fragments are passed
     * to hideFragment as they are.
     */
    private fun hideAllFragments() {
        oldSearchFragment?.let { hideFragment(it) }
        hideFragment(profileFragment)
        hideFragment(mijnHuisFragment)
        hideFragment(accountFragment)
        hideFragment(agentSearchFragment)
    }

    /**
     * Creates the profile and account fragments only once, then hides both, so neither one appears
     * until its tab is chosen. onResume still replaces both with new instances.
     */
    private fun initAppFragments() {
        if (profileFragment == null) {
            addFragmentWithId(ProfileListFragment().also { profileFragment = it }, "PROFILE_FRAGMENT")
        }
        hideFragment(profileFragment)
        if (accountFragment == null) {
            addFragmentWithId(AccountFragment().also { accountFragment = it }, "ACCOUNT_FRAGMENT")
        }
        hideFragment(accountFragment)
    }

    /**
     * Sets a minimum fetch interval of 30 * 60 = 1800 seconds, resets the config, then fetches and
     * activates it. Only a successful fetch asks the A/B testing object to re-read its constants.
     * It runs on every create and every resume.
     */
    private fun initFirebaseRemoteConfigAndShowToggle() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(30 * 60L).build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.reset()
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    abTesting?.updateRemoteConstants()
                }
            }
    }

    /**
     * Runs before super.onCreate. For each entry point it takes that engine's binary messenger,
     * builds an auth host API and a navigation host API on it, and sets up the engine's plugins.
     */
    private fun initFlutterRouter() {
        flutterRouter = FlutterRouter(this, applicationContext, profileManager, userProfileRepository, featureFlagProvider)

        // Login, logout and reload messages go to every entry point's engine.
        for (entryPoint in FlutterEntryPoint.values()) {
            val binaryMessenger = flutterRouter.defaultFlutterEngine(entryPoint.rawValue).dartExecutor.binaryMessenger
            authPigeonHostApis += AuthPigeon.AuthHostApi(binaryMessenger)
            navigationPigeonHostApis += NavigationPigeon.NavigationHostApi(binaryMessenger)
            flutterRouter.setUpPlugins(entryPoint.rawValue)
        }
    }

    /**
     * Runs only after the view state reports HomeScreenLoaded. The presenter receives the
     * launching intent, then the toolbar toggles and the environment listener are wired.
     */
    private fun initHomeActivity() {
        lorroviaCustomEventLogger.logCustomEvents()
        pushNotificationPermissionPresenter.onCreate()
        seriousSearcherTracker.trackSeriousSearcher(userProfileRepository.getUserProfile())
        presenter.onCreate(intent)

        initListMapToggle()
        setEnvironmentClickListener()
    }

    /**
     * fetchViewModel starts loading; the observer then either starts the screen, along with the
     * status check, remote configuration, user details and the review prompt, or shows the cookie
     * banner. The two disposables go to the base class through addDisposable.
     */
    private fun initHomeScreenState() {
        homeScreenViewModel.fetchViewModel()

        homeScreenViewModel.getHomeScreenViewState().observe(this) {
            when (it) {
                HomeScreenViewState.HomeScreenLoaded -> {
                    initHomeActivity()
                    fetchLoggedInUserDetails()
                    addDisposable(StatusChecker.checkStatus(this))
                    addDisposable(remoteConfigurationRepository.fetchAndStoreRemoteConfiguration())
                    googlePlayReviewManager.requestReviewScreen(ReviewFlowLauncher(this))
                }
                is HomeScreenViewState.ShowOneTrustCookieConsent -> {
                    showCookieConsent(it)
                }
            }
        }
    }

    /**
     * The toggle manager is created only when all three toggle views exist in the toolbar;
     * otherwise the toolbar keeps no toggle behaviour.
     */
    private fun initListMapToggle() {
        val firstToggle = resultListToolBar?.findViewById<FundaTextView>(R.id.firstToggle)
        val secondToggle = resultListToolBar?.findViewById<FundaTextView>(R.id.secondToggle)
        val thirdToggle = resultListToolBar?.findViewById<FundaTextView>(R.id.thirdToggle)
        if (firstToggle != null && secondToggle != null && thirdToggle != null) {
            ListMapToggleManager(firstToggle, secondToggle, thirdToggle, this).init()
        }
    }

    /**
     * Filling the search area at startup follows the same path as the user picking the home tab.
     */
    private fun initSearchFragments() {
        onHomeTabSelected()
    }

    private fun isFragmentWithTagAttached(tag: String): Boolean =
        supportFragmentManager.findFragmentByTag(tag) != null

    /**
     * Set by onCookieConsentChanged. While it is true, every switch to the photo or list toggle
     * reloads instead of reusing a cached fragment.
     */
    private var consentChanged = false
    /**
     * USECACHE with a cached compact fragment puts that fragment back only when the fragment
     * manager cannot find its tag; if it is still attached, nothing changes. Any other case asks
     * the presenter to load, and populateUI later swaps the result in. Unlike the photo path, no
     * placeholder is shown while it loads.
     */
    private fun loadCompactResultList(cachingMethod: FragmentCachingMethod) {
        if (cachingMethod == USECACHE && compactResultListFragment != null) {
            if (supportFragmentManager.findFragmentByTag(compactResultListFragment!!.tag) == null) {
                if (oldSearchFragment != null) {
                    removeFragment(oldSearchFragment)
                }
                oldSearchFragment = compactResultListFragment
                addFragmentWithId(oldSearchFragment, "OLD_SEARCH_FRAGMENT")
            }
        } else {
            presenter.loadCompactResultList()
        }
    }

    /**
     * Shows the proper results list when a new search is requested.
     */
    private fun onNewSearchRequested() {
        // The active toggle comes from the cache, so the reload matches whatever the user last had
        // open.
        val toggle = Cache.getHomeToggleState(this)
        when (toggle) {
            Toggle.TOGGLE_FOTO -> {
                loadFotoResultList(CLEARCACHE)
            }
            Toggle.TOGGLE_LIST -> {
                loadCompactResultList(CLEARCACHE)
            }
            Toggle.TOGGLE_MAP -> {
                refreshMap()
            }
            else -> {
                Log.d(TAG, "toggle state: unknown case")
            }
        }

        // Marks every toggle stale except the one just reloaded. Example: with the map active, the
        // set becomes {FOTO, LIST}, so switching to either later forces a fresh load.
        statesToUpdate.addAll(EnumSet.allOf(Toggle::class.java))
        statesToUpdate.remove(toggle)

        lorroviaCustomEventLogger.logCustomEvents()
    }

    /**
     * Without a cached filter definition, no list can be built, so a server error is shown in the
     * search area instead. With one, the stored toggle is replayed through onChangeToggle and the
     * toggle views are rebuilt.
     */
    private fun openPreviousHomeFragment() {
        if (Cache.getFilterDefinition(applicationContext) != null) {
            val toggle = Cache.getHomeToggleState(this)
            onChangeToggle(toggle)
            initListMapToggle()
        } else {
            populateObjectsListError(ResponseCode.Type.SERVER_ERROR, ObjectsListType.SEARCHRESULT)
        }
    }

    private fun refreshMap() {
        mapSearchGroup.refreshMap()
        mapSearchGroup.updateStickySearchBar()
    }

    /**
     * Reloads only when the search area shows an error fragment that is added. It marks every
     * toggle stale so the reopened view fetches again instead of reusing a cached list.
     */
    private fun reloadAttachedListFragment() {
        val errorFragment = oldSearchFragment as? BaseObjectsListErrorFragment
        if (errorFragment != null && errorFragment.isAdded) {
            statesToUpdate.addAll(EnumSet.allOf(Toggle::class.java))
            openPreviousHomeFragment()
        }
    }

    private fun setEnvironmentClickListener() {
        // The secret environment menu is only enabled for this single user
        if (userProfileRepository.getUserProfile().userId == "00000000-0000-0000-0000-000000000000") {
            val toolbarLogo = resultListToolBar?.findViewById<FundaToolBarImageView>(R.id.toolbarLogo)
            // Triple-touching the toolbar logo picks a secret menu item. The "New LDP" item opens
            // the Flutter listing detail with fixed parameters and stops there. Any other item
            // overwrites the stored token preference, switches the environment, marks all toggles
            // stale and reloads the search area.
            toolbarLogo?.setOnTripleTouchListener(object : FundaToolBarImageView.OnTripleTouchListener {
                override fun onMultipleTouch(environment: Environment, secretMenuItem: SecretMenuItem) {
                    if (secretMenuItem.label == "New LDP") {
                        // A local delegate; it is resolved only when the repository is first read
                        // on the next line.
                        val repository: IListingDetailRepository by inject()
                        val parameter = ListingDetailPigeon.ListingDetailParameters()
                        parameter.listingId = "https://mobile.listings.example/api/v2/Aanbod/Detail/Koop/6546435/GekliktAppResultaatlijst*6546435"
                        repository.setListingDetailParameters(parameter)
                        FundaFlutterActivity.loadRoute(this@HomeActivity, FlutterRoute.LISTING_DETAIL_PAGE)
                        return
                    }
                    getSharedPreferences("_token_pref", MODE_PRIVATE)
                        .edit()
                        .putString("_token_pref", "")
                        .apply()
                    EnvironmentToggle.toggle(this@HomeActivity, environment)
                    statesToUpdate.addAll(EnumSet.allOf(Toggle::class.java))
                    openPreviousHomeFragment()
                }
            })
        }
    }

    /**
     * No banner is shown when the repository holds no SDK instance.
     */
    private fun showCookieConsent(it: HomeScreenViewState.ShowOneTrustCookieConsent) {
        val otSdk = cookieConsentRepository.otPublishersHeadlessSDK
        otSdk?.showBannerUI(
            this,
            it.otConfiguration
        )
    }

    /**
     * The handler decides from the user preferences whether anything is new; a null model means no
     * dialog. Its callback switches the bottom bar to the mijn huis tab.
     */
    private fun showWhatsNew() {
        val preferences = getSharedPreferences("_user_pref", MODE_PRIVATE)
        val whatsNewCallback = object : WhatsNewCallback {
            override fun openMyHouse() {
                bottomNavigationMenuView?.setSelectedItemId(R.id.action_mijn_huis)
            }
        }

        val model: WhatsNewModel? = WhatsNewHandler(preferences, whatsNewCallback).showWhatsNew()
        if (model != null) {
            WhatsNewDialog(model).show(supportFragmentManager, null)
        }
    }

    /**
     * The offer-type parameter is added only when both a filter definition and search parameters
     * are cached. The map screen is tracked without parameters, while the presenter always
     * receives the toggle and the parameter map, which may be empty.
     */
    private fun trackScreenBySelectedToggle() {
        val toggle = Cache.getHomeToggleState(this)
        val newParams: MutableMap<String, String> = HashMap()
        val filterDefinition = Cache.getFilterDefinition(applicationContext)
        val searchParameters = Cache.getSearchParameters(applicationContext)

        if (filterDefinition != null && searchParameters != null) {
            val activeSearchRepresentation = ActiveSearchParametersMapper(filterDefinition, searchParameters).run {
                this.getSoortAanbod()
            }
            newParams[getString(R.string.analytics_event_params_soortaanbod)] = activeSearchRepresentation
        }
        when (toggle) {
            Toggle.TOGGLE_FOTO -> {
                FundaAnalytics.getInstance()
                    .screenName("resultaatlijst")
                    .params(newParams)
                    .track()
            }
            Toggle.TOGGLE_LIST -> {
                FundaAnalytics.getInstance()
                    .screenName(R.string.analytics_screen_resultlist_compact)
                    .params(newParams)
                    .track()
            }
            Toggle.TOGGLE_MAP -> {
                FundaAnalytics.getInstance()
                    .screenName("zoeken-op-kaart")
                    .track()
            }
            else -> {
                Log.d(TAG, "toggle state: unknown case")
            }
        }
        presenter.trackScreen(toggle, newParams)
    }

    /**
     * Only the search and account tabs send a screen event here; other tabs just log a warning. It
     * needs bottomNavigationMenuView, which is set in onCreate.
     */
    private fun trackScreenView() {
        when (bottomNavigationMenuView!!.selectedItemId) {
            R.id.action_search -> {
                trackScreenBySelectedToggle()
            }
            R.id.action_account -> {
                FundaAnalytics.getInstance()
                    .screenName(R.string.analytics_screen_over_de_app)
                    .track()
            }
            else -> {
                Log.w(TAG, "trackScreenView: unknown item Id")
            }
        }
    }

    /**
     * The listener is forwarded only when the attached list fragment implements the interface;
     * otherwise nothing happens. removeScrollListener mirrors this.
     */
    override fun attachScrollListener() {
        val fragment = getAttachedScrollingListFragment()
        if (fragment is ResultListScrollListener) {
            fragment.attachScrollListener()
        }
    }

    /**
     * A previous task that is still running is disposed before the new one is stored, so at most
     * one such task stays active.
     */
    override fun cancelOngoingAndRunTask(disposable: Disposable) {
        disposableTask?.let {
            if (!it.isDisposed) {
                disposableTask?.dispose()
            }
        }
        disposableTask = disposable
    }

    /**
     * After the connection comes back, an error shown in the search area is replaced by reloading
     * the list.
     */
    override fun connected() {
        dismissNoInternetConnectionError()
        reloadAttachedListFragment()
    }

    override fun disconnected() {
        showNoInternetConnectionError()
    }

    override fun doNotShowPushNotificationPrimerDialog() {
        Log.d("", "PUSH NOTIFICATION : don't show it but immediately show new search toggle")
    }

    override fun extendFab() {
        extendedFab.extend()
    }

    /**
     * A newly received filter definition reopens the stored toggle through
     * openPreviousHomeFragment.
     */
    override fun filterDefinitionReceived() {
        openPreviousHomeFragment()
    }

    override fun getLayoutRes(): Int = R.layout.activity_home

    override fun hideFab(animate: Boolean) {
        extendedFab.hide(animate)
    }

    override fun hideToolBar() {
        findViewById<View>(R.id.home_screen_toolbar).visibility = View.GONE
    }

    /**
     * Undone by showToolBarAndNavigationBar, which makes both views visible again.
     */
    override fun hideToolBarAndNavigationBar() {
        findViewById<View>(R.id.home_screen_toolbar).visibility = View.GONE
        findViewById<View>(R.id.bottom_navigation).visibility = View.GONE
    }

    /**
     * The request code is returned later to onActivityResult.
     */
    override fun initLoginFlow(requestCode: Int) {
        AuthActivity.initLoginFlow(this, requestCode)
    }

    /**
     * Shows the foto result list.
     *
     * @param cachingMethod Whether the cached foto list fragment may be reused
     * or the list has to be loaded again.
     */
    fun loadFotoResultList(cachingMethod: FragmentCachingMethod) {
        if (cachingMethod == USECACHE
            && resultFotoFragment != null
        ) {
            // A cached fragment is put back only when its tag is not found, which keeps it from
            // being added twice.
            if (supportFragmentManager.findFragmentByTag(resultFotoFragment!!.tag) == null) {
                if (oldSearchFragment != null) {
                    removeFragment(oldSearchFragment)
                }
                oldSearchFragment = resultFotoFragment
                addFragmentWithId(oldSearchFragment, "OLD_SEARCH_FRAGMENT")
            }
        } else {
            // A placeholder takes the search area while the presenter loads, and populateUI swaps
            // it for the loaded list.
            if (oldSearchFragment != null) {
                removeFragment(oldSearchFragment)
            }
            oldSearchFragment = getListPlaceHolderFragment(ObjectsListType.SEARCHRESULT)
            addFragmentWithId(oldSearchFragment, "OLD_SEARCH_FRAGMENT")
            presenter.loadFotoResultList()
        }
    }

    override fun logInteractionForResultList(model: ResultListResponseModel) {
        interactionLogger.logInteractionForResultList(model)
    }

    /**
     * Raises the FAB to 72dp with no start delay. Nothing happens when the margin already matches,
     * and a missing margin counts as 0. resetFabPosition does the reverse to 16dp with a 250ms
     * delay.
     */
    override fun moveFabPosition(animate: Boolean) {
        val marginBottom = Utils.convertDpToPixel(72f, this)
        if (((extendedFab.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) != marginBottom) {
            transition.setStartDelay(0)
            animateFabPosition(marginBottom, animate)
        }
    }

    /**
     * When animated, the map appears only after the FAB has finished shrinking; without animation
     * the swap happens at once. Both paths then show the FAB.
     */
    override fun navigateToMap(animate: Boolean) {
        if (animate) {
            extendedFab.shrink(object : MiniExtendedFloatingActionButton.OnChangedListener() {
                override fun onShrunken(extendedFab: MiniExtendedFloatingActionButton) {
                    hideFragmentContainer()
                    mapSearchGroup.show()
                }
            })
        } else {
            hideFragmentContainer()
            mapSearchGroup.show()
        }
        extendedFab.show()
    }

    /**
     * The account fragment is removed and added again on each selection, so its content is rebuilt
     * every time the tab is opened.
     */
    override fun onAccountTabSelected() {
        resultListToolBar?.visibility = View.VISIBLE
        extendedFab.hide(false)
        mapSearchGroup.hide()
        showFragmentContainer()
        hideAllFragments()
        ToolBarManager(resultListToolBar).setCustomToolBar {
            ToolBarViewModel().setTitle(getString(R.string.menu_account_text)).setIsTextCentered(true)
        }
        accountFragment?.let { removeFragment(it) }
        accountFragment?.let { addFragmentWithId(it, "ACCOUNT_FRAGMENT") }
        showFragment(accountFragment)
    }

    @Override
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Codes 8, LOGOUT and FORCE_LOGOUT return early. They are handled whatever the resultCode is, and
        // they never reach presenter.onActivityResult or the RESULT_OK branch below.
        if (requestCode == 8) {
            profileManager.handleLoginError()
            Dialog.createLoggedOutDialog(this)
            return
        }

        // The Flutter side is told about the logout before the login error is handled. FORCE_LOGOUT
        // is the code onMijnHuisTabSelected uses when the login scope is wrong.
        if (requestCode == LoginFlowRequestCode.LOGOUT || requestCode == LoginFlowRequestCode.FORCE_LOGOUT) {
            authPigeonHostApis.forEach { it.onUserLoggedOut { } }
        }

        if (requestCode == LoginFlowRequestCode.LOGOUT) {
            profileManager.handleLoginError()
            onAccountTabSelected()
            return
        }

        if (requestCode == LoginFlowRequestCode.FORCE_LOGOUT) {
            profileManager.handleLoginError()
            return
        }
        // Every request code not handled above reaches the presenter, whatever the result code is.
        presenter.onActivityResult(requestCode, resultCode)

        // These branches run only on RESULT_OK. A search result reloads the active toggle and then
        // notifies the presenter; a saved object hides the toolbar; a sent contact form shows its
        // success message only when the extra is present.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                SEARCH_REQUEST_CODE -> {
                    onNewSearchRequested()
                    presenter.onSearchDefinitionUpdated()
                }
                LoginFlowRequestCode.OBJECT_SAVE -> resultListToolBar?.visibility = View.GONE
                ContactFormActivity.SEND_FORM_REQUEST_CODE -> {
                    data?.let {
                        if (it.hasExtra(ContactFormActivity.SEND_FORM_SUCCESS_MESSAGE_KEY)) {
                            AlertBar.showSuccess(this, data.getStringExtra(ContactFormActivity.SEND_FORM_SUCCESS_MESSAGE_KEY))
                        }
                    }
                }
            }
        }
    }

    /**
     * An agent-search fragment found by tag is attached again; otherwise a new one is built from
     * the Flutter router's AGENT_SEARCH entry point and added.
     */
    override fun onAgentSearchTabSelected() {
        resultListToolBar?.visibility = View.VISIBLE
        extendedFab.hide(false)
        mapSearchGroup.hide()
        showFragmentContainer()
        hideAllFragments()
        ToolBarManager(resultListToolBar).setCustomToolBar {
            ToolBarViewModel().setTitle(getString(R.string.agent_search)).setIsTextCentered(true)
        }
        agentSearchFragment = supportFragmentManager.findFragmentByTag("AGENT_SEARCH_FRAGMENT")
        when {
            agentSearchFragment == null -> {
                agentSearchFragment = flutterRouter.getFragmentWithEntryPoint(FlutterEntryPoint.AGENT_SEARCH)
                addFragment(agentSearchFragment)
            }
            else -> {
                attachFragment(agentSearchFragment)
            }
        }
        showFragment(agentSearchFragment)
    }

    override fun onBackPressed() {
        // Back is forwarded to the Flutter fragment on the mijn huis tab; other tabs take the
        // default.
        if (bottomNavigationMenuView!!.selectedItemId == R.id.action_mijn_huis) {
            (mijnHuisFragment as FlutterFragment).onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The saved tab hides the toolbar and shows only the profile list.
     */
    override fun onBewaardTabSelected() {
        extendedFab.hide(false)
        resultListToolBar?.visibility = View.GONE
        mapSearchGroup.hide()
        showFragmentContainer()
        hideAllFragments()
        showFragment(profileFragment)
    }

    /**
     * Each toggle starts from USECACHE. Changed consent forces CLEARCACHE, and a stale toggle also
     * drops its cached fragment and leaves statesToUpdate. Example: after a new search in list
     * mode the set is {FOTO, MAP}; switching to photos clears resultFotoFragment, reloads it and
     * leaves {MAP}. The map shows at once when a preview is selected; otherwise the presenter
     * decides, based on whether the FAB is extended. Every branch ends by tracking the screen.
     */
    override fun onChangeToggle(newToggle: Toggle) {
        when (newToggle) {
            Toggle.TOGGLE_FOTO -> {
                Log.d(TAG, "onToggledToFoto: ")
                isCompactMode = false
                mapSearchGroup.hide()
                var method = USECACHE
                if (consentChanged) {
                    method = CLEARCACHE
                }
                if (statesToUpdate.contains(newToggle)) {
                    resultFotoFragment = null
                    method = CLEARCACHE
                    statesToUpdate.remove(newToggle)
                }
                loadFotoResultList(method)
                showFragmentContainer()
                attachScrollListener()
                extendedFab.show()
            }
            Toggle.TOGGLE_LIST, Toggle.TOGGLE_MAP -> {
                if (newToggle == Toggle.TOGGLE_LIST) {
                    Log.d(TAG, "onToggledToList: ")
                    isCompactMode = true
                    mapSearchGroup.hide()
                    var method = USECACHE
                    if (consentChanged) {
                        method = CLEARCACHE
                    }
                    if (statesToUpdate.contains(newToggle)) {
                        compactResultListFragment = null
                        method = CLEARCACHE
                        statesToUpdate.remove(newToggle)
                    }
                    loadCompactResultList(method)
                    showFragmentContainer()
                    attachScrollListener()
                    extendedFab.show()
                } else {
                    removeScrollListener()
                    if (mapSearchGroup.hasSelectedPreview()) {
                        extendedFab.shrink(false)
                        hideFragmentContainer()
                        mapSearchGroup.show()
                    } else {
                        presenter.onToggleMapClicked(extendedFab.isExtended)
                    }
                    Log.d(TAG, "onToggledToMap: ")
                    if (statesToUpdate.contains(newToggle)) {
                        mapSearchGroup.refreshMap()
                        statesToUpdate.remove(newToggle)
                    }
                    mapSearchGroup.initToolbarToggle()
                }
            }
            else -> {}
        }
        trackScreenView()
    }

    /**
     * The flag stays set for later toggle switches; the search area reopens immediately.
     */
    override fun onCookieConsentChanged(changed: Boolean) {
        consentChanged = changed
        openPreviousHomeFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The Flutter engines, host APIs and remote config fetch are set up before super.onCreate.
        initFlutterRouter()
        initFirebaseRemoteConfigAndShowToggle()
        super.onCreate(savedInstanceState)

        // Maps are initialised with the latest renderer and no callback.
        MapsInitializer.initialize(getApplicationContext(), MapsInitializer.Renderer.LATEST, null)

        resultListToolBar = findViewById<ViewGroup>(R.id.home_screen_toolbar)
        bottomNavigationMenuView = findViewById(R.id.bottom_navigation)
        // The feature flags are applied to the menu before the change listener is attached.
        bottomNavigationMenuView!!.checkFeatureFlags(featureFlagProvider)
        bottomNavigationMenuView!!.setOnChangeListener(this, featureFlagProvider)
        // extendedFab is assigned here; transition, and every FAB method that uses it, rely on
        // this assignment.
        extendedFab = findViewById(R.id.fab_save_search)
        val preferences = getSharedPreferences("_user_pref", MODE_PRIVATE)
        val abTesting = FundaABTesting(preferences)
        this.abTesting = abTesting
        resultListSavedSearchActionPresenter =
            ResultListSavedSearchActionPresenter(this, profileManager, abTesting)
        extendedFab.setOnClickListener {
            resultListSavedSearchActionPresenter!!.onSaveSearchClickedFromResultList()
        }

        // The first callback passes the second element of its pair to the view model to show the
        // banner; the second callback does nothing.
        cookieConsentRepository.initialiseOneTrust(this, {params ->
            homeScreenViewModel.showOTBanner(params.second)
        }, {
        })

        // With recursive set to true, the listener also receives lifecycle events of nested child
        // fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(ComMsgLifecycleListener(), true)
        initHomeScreenState()

        // Handles the non-exported "_login_success_" broadcast by its request-code extra; a
        // missing extra reads as -1 and is ignored. Code 9 opens the account tab, code 5 shows the
        // saved-search dialog and informs the view model, and code 6 only informs the view model.
        // The receiver is kept so onDestroy can unregister it.
        ContextCompat.registerReceiver(this, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.getIntExtra("login_flow_request_code", -1)) {
                    // pass the new login on to the Flutter side
                    0 -> {
                        val user = AuthPigeon.User()
                        user.accessToken = userProfileRepository.getUserProfile().accessToken
                        authPigeonHostApis.forEach { it.onUserLoggedIn(user) {} }
                    }
                    9 -> {
                        onAccountTabSelected()
                    }
                    5 -> {
                        showSavedSearchDialog()
                        homeScreenViewModel.onLoggedIn(intent)
                    }
                    6 -> {
                        homeScreenViewModel.onLoggedIn(intent)
                    }
                    else -> {
                    }
                }
            }
        }.also { loginBroadCastReceiver = it }, IntentFilter("_login_success_"), ContextCompat.RECEIVER_NOT_EXPORTED)

        // A cancelled login makes every Flutter engine reload its fragment.
        ContextCompat.registerReceiver(this, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                navigationPigeonHostApis.forEach { it.reloadFlutterFragment { } }
            }
        }.also { loginCanceledBroadCastReceiver = it }, IntentFilter("_login_cancelled_"), ContextCompat.RECEIVER_NOT_EXPORTED)

        // The search area is filled first, then the tab fragments; the tab named by the intent is
        // selected last.
        initSearchFragments()
        initAppFragments()
        showWhatsNew()
        selectTab(intent)
    }

    /**
     * A new intent reaches this running activity, so its tab extra is applied here as well.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        selectTab(intent)
    }

    /** A deep link names the bottom tab to open (EXTRA_TAB_ID, a menu item id). */
    private fun selectTab(intent: Intent) {
        // A missing extra reads as 0 and leaves the current tab; any other value becomes the
        // selected menu item.
        intent.getIntExtra(EXTRA_TAB_ID, 0).takeIf { it != 0 }?.let { bottomNavigationMenuView!!.selectedItemId = it }
    }

    private var loginBroadCastReceiver: BroadcastReceiver? = null
    private var loginCanceledBroadCastReceiver: BroadcastReceiver? = null
    /**
     * Both receivers are unregistered only if onCreate got as far as registering them; then the
     * held task and the presenter's disposables are released.
     */
    override fun onDestroy() {
        loginBroadCastReceiver?.let { unregisterReceiver(it) }
        loginCanceledBroadCastReceiver?.let { unregisterReceiver(it) }
        disposableTask?.dispose()
        presenter.clearDisposables()
        super.onDestroy()
    }

    /**
     * The search area is rebuilt: the current fragment is removed and added again, or a
     * placeholder is made when there is none. The environment listener is attached again on each
     * selection.
     */
    override fun onHomeTabSelected() {
        resultListToolBar?.visibility = View.VISIBLE
        presenter.onHomeTabSelected()
        setEnvironmentClickListener()
        showFragmentContainer()
        hideAllFragments()
        removeFragment(oldSearchFragment)
        if (oldSearchFragment == null) {
            oldSearchFragment = getListPlaceHolderFragment(ObjectsListType.SEARCHRESULT)
        }
        addFragmentWithId(oldSearchFragment, "OLD_SEARCH_FRAGMENT")
        showFragment(oldSearchFragment)
    }

    override fun onMenuItemClicked() {
        trackScreenView()
    }

    /**
     * The Flutter fragment is created once from the WAARDECHECK entry point and handed the current
     * intent. Every selection then asks all engines to reload their fragments.
     */
    override fun onMijnHuisTabSelected() {
        if (mijnHuisFragment == null) {
            mijnHuisFragment = flutterRouter.getFragmentWithEntryPoint(FlutterEntryPoint.WAARDECHECK)
            addFragmentWithId(mijnHuisFragment, "MIJN_HUIS_FRAGMENT")
            (mijnHuisFragment as FlutterFragment).onNewIntent(intent)
        }
        resultListToolBar?.visibility = View.VISIBLE
        extendedFab.hide(false)
        mapSearchGroup.hide()
        showFragmentContainer()
        hideAllFragments()
        // A login without the required scope ends the session with FORCE_LOGOUT. The fragment is
        // still shown.
        if (profileManager.isLoggedIn() && !profileManager.userLoggedInWithCorrectScope()) {
            AuthActivity.startEndSessionIntent(this, LoginFlowRequestCode.FORCE_LOGOUT)
        }
        showFragment(mijnHuisFragment)
        navigationPigeonHostApis.forEach { it.reloadFlutterFragment { } }
        ToolBarManager(resultListToolBar).setCustomToolBar {
            ToolBarViewModel()
                .setTitle(getString(R.string.mijn_huis))
                .setIsTextCentered(true)
        }
    }

    /**
     * Hides the toolbar, FAB, map and all tab fragments; this method shows nothing itself.
     */
    override fun onNewSearchTabSelected() {
        resultListToolBar?.visibility = View.GONE
        extendedFab.hide(false)
        mapSearchGroup.hide()
        showFragmentContainer()
        hideAllFragments()
    }

    /**
     * Paired with the registration in onResume.
     */
    override fun onPause() {
        stopRegisterForConnectivityChanges(this)
        super.onPause()
    }

    /**
     * The Flutter fragment gets onPostResume only while it is added.
     */
    override fun onPostResume() {
        super.onPostResume()

        if (mijnHuisFragment != null && mijnHuisFragment!!.isAdded)
            (mijnHuisFragment as FlutterFragment?)?.onPostResume()
    }

    /**
     * Whether agent search was visible is saved before everything is hidden, because hiding would
     * lose that state. The account and profile fragments are replaced with new instances, and the
     * selected tab's content is restored. Remote config, connectivity tracking, screen tracking
     * and the user-detail check all run again on each resume.
     */
    override fun onResume() {
        super.onResume()
        val agentSearchShown = agentSearchFragment?.isHidden == false
        showFragment(mijnHuisFragment)
        hideAllFragments()
        initFirebaseRemoteConfigAndShowToggle()
        accountFragment?.let { removeFragment(it) }
        addFragmentWithId(AccountFragment().also { accountFragment = it }, "ACCOUNT_FRAGMENT")
        profileFragment?.let { removeFragment(it) }
        addFragmentWithId(ProfileListFragment().also { profileFragment = it }, "PROFILE_FRAGMENT")
        hideAllFragments()
        when {
            bottomNavigationMenuView!!.selectedItemId == R.id.action_search -> {
                if (oldSearchFragment != null) {
                    removeFragment(oldSearchFragment)
                } else {
                    oldSearchFragment = getListPlaceHolderFragment(ObjectsListType.SEARCHRESULT)
                }
                addFragmentWithId(oldSearchFragment, "OLD_SEARCH_FRAGMENT")
                showFragment(oldSearchFragment)
            }
            bottomNavigationMenuView!!.selectedItemId == R.id.action_mijn_huis -> {
                showFragment(mijnHuisFragment)
                ToolBarManager(resultListToolBar).setCustomToolBar {
                    ToolBarViewModel().setTitle(getString(R.string.mijn_huis)).setIsTextCentered(true)
                }
            }
            bottomNavigationMenuView!!.selectedItemId == R.id.action_account -> showFragment(accountFragment)
            bottomNavigationMenuView!!.selectedItemId == R.id.action_bewaard -> {
                resultListToolBar?.visibility = View.GONE
                extendedFab.hide(false)
                resultListToolBar?.visibility = View.GONE
                mapSearchGroup.hide()
                showFragment(profileFragment)
            }
        }
        if (agentSearchShown) showFragment(agentSearchFragment)
        startRegisterForConnectivityChanges(this)
        trackScreenView()
        fetchLoggedInUserDetails()
    }

    /**
     * A search type change redraws the menu icons under the current feature flags.
     */
    override fun onSearchTypeChange() {
        bottomNavigationMenuView?.updateMenuIcons(featureFlagProvider)
    }

    /**
     * The balloon appears only when there are messages. Tapping its link opens the account tab and
     * hides the balloon; otherwise it fades in and out over 3500 ms.
     */
    override fun onStatusUpdate(statusModel: StatusViewModel) {
        if (statusModel.hasMessages()) {
            val statusMessage = findViewById<BalloonView>(R.id.status_message)
            statusMessage.setOnLinkClickListener {
                bottomNavigationMenuView!!.selectedItemId = R.id.action_account
                statusMessage.clearAnimation()
                statusMessage.visibility = View.GONE
            }
            Utils.fadeInFadeOut(statusMessage, BALOON_STATUS_DURATION_MS, null)
            bottomNavigationMenuView?.updateMenuIcons(featureFlagProvider)
        }
    }

    override fun onTopResumedActivityChanged(isTopResumedActivity: Boolean) {
        super.onTopResumedActivityChanged(isTopResumedActivity)
        if (mijnHuisFragment != null && isTopResumedActivity) {
            // This calls onResume directly, so on top of the lifecycle call its whole body runs
            // again. That means the fragments are re-created, remote config is fetched and the
            // screen is tracked again. Connectivity is unregistered first, as in onPause, so the
            // second registration does not outlive the next onPause.
            refreshFragment(mijnHuisFragment!!)
            stopRegisterForConnectivityChanges(this)
            onResume()
        }
    }

    /**
     * Besides the base handling, a NO_INTERNET error shows the connection error, and every error
     * type also replaces the search area with an error fragment.
     */
    override fun populateError(errorType: ResponseCode.Type) {
        super.populateError(errorType)
        if (errorType == ResponseCode.Type.NO_INTERNET) {
            showNoInternetConnectionError()
        }

        populateObjectsListError(errorType, ObjectsListType.SEARCHRESULT)
    }

    /**
     * The error type is stored under the simple name of ResponseCode.Type so that the error
     * fragment can read it. The fragment replaces the search area.
     */
    override fun populateObjectsListError(errorType: ResponseCode.Type, listType: ObjectsListType) {
        super.populateError(errorType)
        val errorFragment = getErrorFragmentForListType(listType)
        val bundle = Bundle()
        bundle.putSerializable(ResponseCode.Type::class.java.simpleName, errorType)
        errorFragment.arguments = bundle

        oldSearchFragment?.let { removeFragment(it) }
        oldSearchFragment = errorFragment
        addFragmentWithId(errorFragment, "OLD_SEARCH_FRAGMENT")

        if (errorType == ResponseCode.Type.NO_INTERNET) {
            showNoInternetConnectionError()
        }
    }

    /**
     * The loaded model becomes a compact or photo list fragment, depending on isCompactMode, and
     * replaces whatever the search area held.
     */
    override fun populateUI(model: ResultListResponseModel) {
        if (oldSearchFragment != null) {
            removeFragment(oldSearchFragment)
        }
        oldSearchFragment = if (isCompactMode) getCompactResultListFragment(model) else getResultListFragment(model)
        addFragmentWithId(oldSearchFragment, "OLD_SEARCH_FRAGMENT")
    }

    /**
     * Runs the current search again through the presenter.
     */
    override fun refreshHomeScreen() {
        presenter.executeSearch()
    }

    override fun removeScrollListener() {
        val fragment = getAttachedScrollingListFragment()
        if (fragment is ResultListScrollListener) {
            fragment.removeScrollListener()
        }
    }

    override fun resetFabPosition(animate: Boolean) {
        val marginBottom = Utils.convertDpToPixel(16f, this)
        if (((extendedFab.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) != marginBottom) {
            transition.setStartDelay(250)
            animateFabPosition(marginBottom, animate)
        }
    }

    override fun seriousSearcherValueUpdated() {
        lorroviaCustomEventLogger.logCustomEvents()
    }

    /**
     * The link, which may be null, is passed to the detail screen under the "detail:_objectUrl"
     * extra.
     */
    override fun showDetailPage(link: String?) {
        val intent = Intent(this, ObjectDetailActivity::class.java).apply {
            putExtra("detail:_objectUrl", link)
        }
        startActivity(intent)
    }

    override fun showFab(animate: Boolean) {
        extendedFab.show(animate)
    }

    /**
     * The toolbar is hidden and the parameters are stored in the repository before the Flutter
     * route is loaded.
     */
    override fun showListingDetailPage(listingId: String?) {
        hideToolBar()

        val listingDetailRepository: IListingDetailRepository by inject()
        val parameter = ListingDetailPigeon.ListingDetailParameters()
        parameter.listingId = listingId
        listingDetailRepository.setListingDetailParameters(parameter)
        FundaFlutterActivity.loadRoute(this, FlutterRoute.LISTING_DETAIL_PAGE)
    }

    /**
     * Like showListingDetailPage, the office id is stored in the repository before the Flutter
     * route is loaded.
     */
    override fun showOfficePages(officeId: Long?) {
        val officePagesRepository: IOfficePagesRepository by inject()
        val parameter = OfficePagesPigeon.OfficePagesParameters()
        parameter.makelaarId = officeId
        officePagesRepository.storeOfficePagesParameters(parameter)
        FundaFlutterActivity.loadRoute(this, FlutterRoute.OFFICE_PAGE)
    }

    /**
     * Dismissing the dialog tells the presenter that the primer has been shown.
     */
    override fun showPushNotificationPrimerDialog() {
        PushNotificationPrimerDialog.newInstance {
            Log.d("", "PUSH NOTIFICATION : dismiss dialog show new search toggle")
            pushNotificationPermissionPresenter.pushNotificationAlertIsShown()
        }.show(supportFragmentManager, "javaClass")
    }

    override fun showSavedSearchDialog() {
        val dialog = SavedSearchDialog.newInstance()
        dialog.show(supportFragmentManager, "saveSearch")
    }

    override fun showToolBarAndNavigationBar() {
        findViewById<View>(R.id.home_screen_toolbar).visibility = View.VISIBLE
        findViewById<View>(R.id.bottom_navigation).visibility = View.VISIBLE
    }

    override fun shrinkFab() {
        extendedFab.shrink()
    }

    /**
     * Before hiding, the FAB is shrunk without animation; the visibility and the FAB's own flag
     * are always set together.
     */
    override fun toggleBellIconVisibility(visibility: Boolean) {
        if (!visibility) extendedFab.shrink(false)
        extendedFab.visibility = if (visibility) View.VISIBLE else View.GONE
        extendedFab.setFabVisible(visibility)
    }

    fun updateSortFilter(filterKey: String, selectedOption: SelectedOption) {
        // Does nothing when no search parameters are cached. A sort change reloads the list of the
        // active toggle.
        val filterDefinition = Cache.getSearchParameters(this) ?: return
        // The cached parameters are changed in place and stored again before the list reloads, so
        // the reload uses the new sort option.
        filterDefinition.filters[filterKey] = selectedOption
            Cache.storeSearchParameters(this, filterDefinition)
            if (isCompactMode) loadCompactResultList(CLEARCACHE) else loadFotoResultList(CLEARCACHE)
            lorrovia.trackEvent("event-sort-results")
    }

    /**
     * SEARCH_REQUEST_CODE is matched in onActivityResult, and EXTRA_TAB_ID is read by selectTab.
     */
    companion object {
        const val SEARCH_REQUEST_CODE: Int = 2
        const val EXTRA_TAB_ID = "tab_id"

        private const val BALOON_STATUS_DURATION_MS = 3500
        /**
         * Starts this activity with a plain intent that carries no extras.
         */
        fun startWithLoginFlow(context: Context) {
            val startIntent = Intent(context, HomeActivity::class.java)
            context.startActivity(startIntent)
        }

        private const val TAG: String = "HomeActivity"
        const val COOKIE_CONSENT_REQUEST_CODE = 1
        const val COOKIE_CONSENT_REVIEWED = 0
    }
}
