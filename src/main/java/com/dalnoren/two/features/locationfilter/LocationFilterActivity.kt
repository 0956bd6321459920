/*
 * Lets the user pick one or more locations for a search filter, showing typed-text suggestions in
 * a list and chosen locations as tappable chips in a flexbox, while a presenter decides what
 * appears. Typing, suggestion taps, chip taps, keyboard events and the current-location request
 * all go to the presenter. The presenter calls back through the view interface to bind a view
 * model, refresh suggestions, add or remove chips and finish with a result Intent. The two
 * transitions are built lazily from binding, so they depend on onCreate having assigned it first.
 * Connectivity changes are listened for only between onResume and onPause.
 */
package com.dalnoren.two.features.locationfilter

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.dalnoren.two.R
import com.dalnoren.two.analytics.FundaAnalytics
import com.dalnoren.two.api.DisposableManager
import com.dalnoren.two.databinding.ActivityLocationFilterBinding
import com.dalnoren.two.databinding.ItemMultipleLocationsBinding
import com.dalnoren.two.features.multiplelocation.model.SearchLocation
import com.dalnoren.two.features.search.repositories.ISearchFilterRepository
import com.dalnoren.two.features.zoekbox.SearchSuggestionAdapter
import com.dalnoren.two.features.zoekbox.SuggestionViewModel
import com.dalnoren.two.features.zoekbox.ZoekBox
import com.dalnoren.two.utils.Connectivity
import com.dalnoren.two.utils.location.OnLocationReceivedListener
import com.dalnoren.two.utils.permission.PermissionManager
import com.dalnoren.two.utils.view.addCross
import com.dalnoren.two.view.shared.base.BaseFundaActivity
import com.google.android.flexbox.FlexboxLayout
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.io.UnsupportedEncodingException

class LocationFilterActivity : BaseFundaActivity(),
    LocationFilterViewInterface,
    ZoekBox.FundaEditTextChangedListener,
    Connectivity.ConnectionListener,
    KoinComponent {

    companion object {
        const val BUNDLE_KEY: String = "BUNDLE_KEY"
        const val LOCATION_CHANGED: Int = 95
        const val SEARCH_DEFINITION: String = "SEARCH_DEFINITION"
    }

    /**
     * Resolved through Koin on first access, which happens when the presenter is first built.
     */
    private val searchFilterRepository: ISearchFilterRepository by inject()

    /**
     * Built on first access with this activity as its view, which happens in onCreate through
     * binding.presenter.
     */
    private val presenter: LocationFilterPresenter by lazy {
        LocationFilterPresenter(
            this,
            searchFilterRepository,
            DisposableManager(),
            FundaAnalytics.getInstance(),
            resources
        )
    }

    private lateinit var binding: ActivityLocationFilterBinding

    private lateinit var zoekBox: ZoekBox

    private lateinit var searchSuggestionRecyclerView: RecyclerView
    private lateinit var searchSuggestionsAdapter: SearchSuggestionAdapter

    private lateinit var multipleLocationFlexbox: FlexboxLayout

    /**
     * Used when all chips are cleared: it waits 100 ms and runs for 300 ms. It leaves out the
     * suggestion list and the children of the flexbox and scroll view, so only the enclosing
     * layout animates and not each chip.
     */
    private val transition: AutoTransition by lazy {
        val transition = AutoTransition()
        transition.startDelay = 100
        transition.duration = 300

        transition.excludeTarget(binding.searchSuggestionListView, true)
        transition.excludeChildren(binding.searchSuggestionListView, true)

        transition.excludeChildren(binding.multipleLocationFlexbox, true)
        transition.excludeChildren(binding.scrollView, true)

        return@lazy transition
    }

    /**
     * Used for each added chip: it has no start delay and runs for 150 ms. Only the suggestion
     * list is left out, so the new chip itself animates in.
     */
    private val addTransition: AutoTransition by lazy {
        AutoTransition().apply {
            excludeTarget(binding.searchSuggestionListView, true)
            excludeChildren(binding.searchSuggestionListView, true)
            duration = 150
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_location_filter

    override fun hideKeyboard() {
        val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the focused view's window token when something has focus, otherwise the token of a
        // new View.
        inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken ?: View(this@LocationFilterActivity).windowToken, 0)
    }

    override fun initViewComponents() {
        setToolbar(getString(R.string.location_filter_screen_title), true, false)

        zoekBox = binding.zoekBox
        // A tap passes only the row position, and the presenter looks the suggestion up itself.
        searchSuggestionsAdapter = SearchSuggestionAdapter { _, position ->
            presenter.onSuggestionClicked(position)
        }
        searchSuggestionRecyclerView = binding.searchSuggestionListView.apply {
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(this@LocationFilterActivity, DividerItemDecoration.VERTICAL))
            adapter = searchSuggestionsAdapter
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }

        multipleLocationFlexbox = binding.multipleLocationFlexbox
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCancelButtonPressed() {
        presenter.populateSearchSuggestions()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before the presenter sees the intent, so any view callback it
        // makes during onCreate can already write to binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_filter)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.presenter = presenter
        presenter.onCreate(intent)
    }

    override fun onInputTextTouched() {
        zoekBox.isCursorVisible = true
    }

    override fun onKeyBoardDismissed(isKeyboardOpen: Boolean) {
        presenter.onKeyboardDismissed(isKeyboardOpen)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Stops the connectivity updates that onResume started; while registered, connected and
        // disconnected hide or show the no-internet error.
        stopRegisterForConnectivityChanges(this)
        super.onPause()
    }

    /**
     * The annotation makes the declared exception visible to Java callers of this listener method.
     */
    @Throws(UnsupportedEncodingException::class)
    override fun onQueryEntered(enteredText: String) {
        presenter.onSearchQueryEntered(enteredText)
    }

    override fun onResume() {
        super.onResume()
        startRegisterForConnectivityChanges(this)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun requestFocusOnZoekBox() {
        zoekBox.requestFocus()
    }

    /**
     * Empties the box, refocuses it and opens the keyboard so the user can type a new query at
     * once.
     */
    override fun resetZoekBox() {
        zoekBox.text?.clear()
        zoekBox.requestFocus()
        showKeyBoard()
    }

    override fun setZoekBoxListener() {
        zoekBox.setFundEditTextChangedListener(this)
    }

    override fun showKeyBoard() {
        val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses a forced toggle rather than a plain show request.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    /**
     * Submits the list as given, null included, then scrolls to the top after a delay. For
     * example, if the list is still scrolling the scroll runs after 300 ms, and if it is idle it
     * runs after 1000 ms.
     */
    override fun updateSuggestions(suggestions: List<SuggestionViewModel>?) {
        searchSuggestionsAdapter.submitList(suggestions)
        with(searchSuggestionRecyclerView) {
            val delay = if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                300L
            } else {
                1000L
            }
            postDelayed({
                (searchSuggestionRecyclerView.layoutManager as LinearLayoutManager).scrollToPosition(
                    0
                )
            }, delay)
        }
    }

    override fun zoekBoxSelectAll() {
        zoekBox.selectAll()
    }

    /**
     * If location permission is already granted, the search runs at once. Otherwise it runs from
     * the grant callback.
     */
    override fun requestLocationPermission() {
        val permissions = PermissionManager.getRequiredPermission(PermissionManager.PermissionType.LOCATION)
        if (PermissionManager.userHasGrantedPermissions(this, permissions)) {
            searchOnCurrentLocation()
        } else {
            PermissionManager.requestPermissions(
                this,
                permissions,
                { searchOnCurrentLocation() }
            )
        }
    }

    /**
     * When no location arrives, the failure is only logged and the presenter is not told.
     */
    private fun searchOnCurrentLocation() {
        getMyLocation(object : OnLocationReceivedListener {
            override fun onLocationNotReceived() {
                Log.e(this::class.java.simpleName, "Location still not received even after giving all the permissions")
            }

            override fun onLocationReceived(location: Location) {
                presenter.onCurrentLocationReceived(location)
            }
        })
    }

    override fun removeAllLocations() {
        // The delayed transition is started before the chips are removed so that the removal is
        // animated.
        TransitionManager.beginDelayedTransition(binding.parent, transition)
        multipleLocationFlexbox.removeAllViews()
    }

    override fun connected() {
        dismissNoInternetConnectionError()
    }

    override fun disconnected() {
        showNoInternetConnectionError()
    }

    override fun bindViewModel(viewModel: LocationFilterViewModel) {
        binding.locationFilterViewModel = viewModel
    }

    /**
     * Hands the presenter-built intent back to the caller as RESULT_OK and closes the screen.
     */
    override fun finishLocationActivityWithResult(intent: Intent) {
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun addLocation(selectedLocation: SearchLocation) {
        TransitionManager.beginDelayedTransition(binding.parent, addTransition)
        val addLocationViewLayoutInflater = LayoutInflater.from(this)
        // Inflated with attachToRoot false, so the flexbox supplies the layout params but the view
        // is only added by the explicit addView below.
        val multipleLocationsBinding: ItemMultipleLocationsBinding = DataBindingUtil.inflate(
            addLocationViewLayoutInflater,
            R.layout.item_multiple_locations,
            multipleLocationFlexbox,
            false
        )
        multipleLocationsBinding.selectedLocation = selectedLocation
        multipleLocationsBinding.option.isSelected = true
        multipleLocationsBinding.option.addCross()
        // Tapping a chip asks the presenter to remove this location; the view itself is removed
        // only through the removeLocation callback.
        multipleLocationsBinding.root.setOnClickListener {
            presenter.removeLocation(selectedLocation)
        }
        multipleLocationFlexbox.addView(multipleLocationsBinding.root)
        // The 300 ms delay outlasts the 150 ms add transition, so the scroll to the bottom brings
        // the finished new chip into view.
        binding.scrollView.postDelayed({ binding.scrollView.fullScroll(View.FOCUS_DOWN) }, 300)
    }

    /**
     * Each location goes through addLocation, so each one starts its own transition and schedules
     * its own scroll.
     */
    override fun addLocations(selectedLocations: List<SearchLocation>) {
        for (selectedLocation in selectedLocations) {
            addLocation(selectedLocation)
        }
    }

    /**
     * The position indexes the flexbox children, which are in the order addLocation appended them.
     */
    override fun removeLocation(position: Int) {
        multipleLocationFlexbox.removeViewAt(position)
    }

}
