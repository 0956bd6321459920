/*
 * Shows the profile's list of listings and switches between saved houses and new houses, with a
 * toolbar toggle whose selection records which list is active. The fragment builds a RecyclerView
 * with a ResultListAdapter and a swipe helper, forwards clicks, swipe removals and toolbar events
 * to ProfileListViewModel, and redraws from the view model's profileListingResponse. Clicks on
 * listings either show an alert that can open an external viewer or open the listing detail route
 * in a Flutter activity. A broadcast receiver, registered in onCreate and unregistered in
 * onDestroy, refetches saved houses after a login flow started from this screen.
 */
package com.dalnoren.two.features.profile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalnoren.two.R
import com.dalnoren.two.auth.AuthActivity
import com.dalnoren.two.databinding.ProfileListFragmentBinding
import com.dalnoren.two.features.search.viewmodels.LoadMoreViewModel
import com.dalnoren.two.flutter.FlutterRoute
import com.dalnoren.two.flutter.FundaFlutterActivity
import com.dalnoren.two.flutter.listingdetail.IListingDetailRepository
import com.dalnoren.two.flutter.listingdetail.ListingDetailPigeon
import com.dalnoren.two.utils.mijnfunda.LOGIN_FLOW_REQUEST_CODE
import com.dalnoren.two.utils.mijnfunda.LoginFlowRequestCode
import com.dalnoren.two.utils.view.Utils
import com.dalnoren.two.view.mijnfunda.SwipeTouchHelperCallback
import com.dalnoren.two.view.resultlist.ResultListAdapter
import com.dalnoren.two.view.shared.AlertBar
import com.dalnoren.two.view.shared.CustomAlertManager
import com.dalnoren.two.viewmodel.ResultListBaseModel
import com.dalnoren.two.viewmodel.ResultListObjectViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileListFragment : Fragment(), ResultListAdapter.OnResultItemUpdated, ProfileUIEventListener {
    private val viewModel: ProfileListViewModel by viewModel()
    private lateinit var resultListAdapter: ResultListAdapter
    private lateinit var binding: ProfileListFragmentBinding
    /**
     * Stays null when the device reports no vibrator, so the swipe feedback below is skipped
     * through the safe calls.
     */
    private var vibrator: Vibrator? = null
    /**
     * Held so that onDestroy can unregister the same instance that onCreate registered.
     */
    private var loginStateBroadcastReceiver: BroadcastReceiver? = null

    /**
     * Needs binding to be set, so it must run after onCreateView; onViewCreated calls it before
     * anything is submitted to the adapter.
     */
    private fun initRecyclerView() {
        binding.recyclerView.apply {
            resultListAdapter = ResultListAdapter(
                requireContext(),
                this@ProfileListFragment::onRecyclerViewItemClicked,
                viewModel::onSaveHouseClicked
            )

            // Swiping an item removes it through the adapter, and crossing the swipe threshold
            // gives a 50 ms vibration as feedback.
            val swipeTouchHelper = ItemTouchHelper(
                SwipeTouchHelperCallback(
                    resultListAdapter,
                    object : SwipeTouchHelperCallback.OnThresholdPassedListener {
                        override fun onThresholdPassed() {
                            // VibrationEffect exists only from API 26, so older devices use the
                            // plain millisecond overload.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                                vibrator?.vibrate(
                                    VibrationEffect.createOneShot(
                                        50,
                                        VibrationEffect.DEFAULT_AMPLITUDE
                                    )
                                )
                            else
                                vibrator?.vibrate(50)
                        }
                    }
                )
            )
            swipeTouchHelper.attachToRecyclerView(binding.recyclerView)

            // Swipe removals come back to this fragment through onItemRemoved.
            resultListAdapter.setOnResultItemUpdated(this@ProfileListFragment)

            setHasFixedSize(true)
            adapter = resultListAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Any other kind of list item is ignored.
     */
    private fun onRecyclerViewItemClicked(resultObject: ResultListBaseModel) {
        if (resultObject is ResultListObjectViewModel) {
            onResultListObjectItemClicked(resultObject)
        } else if (resultObject is LoadMoreViewModel) {
            viewModel.onLoadMoreClicked(resultObject)
        }
    }

    private fun onResultListObjectItemClicked(
        resultListObjectViewModel: ResultListObjectViewModel
    ) {
        // The alert wins over the link; an item with neither an alert nor a link does nothing when
        // clicked.
        if (resultListObjectViewModel.showAlertOnClick) {
            showWebLinkAlert(resultListObjectViewModel)
        } else if (resultListObjectViewModel.link != null) {
            viewModel.onResultListObjectItemClicked(
                resultListObjectViewModel.globalId
            )
            showListingDetailPage(resultListObjectViewModel.getListingDetailFlutterParameterString())
        }
    }

    /**
     * The parameters are stored in the repository before the route is loaded, so the listing
     * detail page can read them when it starts.
     */
    private fun showListingDetailPage(listingId: String) {
        val listingDetailRepository: IListingDetailRepository by inject()
        val parameters = ListingDetailPigeon.ListingDetailParameters()
        parameters.listingId = listingId
        listingDetailRepository.setListingDetailParameters(parameters)
        FundaFlutterActivity.loadRoute(activity!!, FlutterRoute.LISTING_DETAIL_PAGE)
    }

    /**
     * Cancel just dismisses the dialog; the positive button opens webLink outside the app, and
     * only while the fragment is still attached to an activity.
     */
    private fun showWebLinkAlert(resultListObjectViewModel: ResultListObjectViewModel) {
        AlertDialog.Builder(requireContext(), R.style.FundaAlertDialog)
            .setTitle(resultListObjectViewModel.alertTitle)
            .setMessage(resultListObjectViewModel.alertMessage)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.open_site) { _, _ ->
                activity?.also {
                    Utils.openInExternalViewer(it, Uri.parse(resultListObjectViewModel.webLink))
                }
            }.create().show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A device without a vibrator leaves the field null rather than storing a vibrator that
        // cannot be used.
        vibrator = (activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).run {
            if (hasVibrator()) this else null
        }
        loginStateBroadcastReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    // A missing extra yields -1 and a null intent yields null, and neither matches
                    // LOGIN_SCREEN, so no refetch happens.
                    val requestCode = intent?.getIntExtra(LOGIN_FLOW_REQUEST_CODE, -1)
                    // LOGIN_SCREEN is the request code this fragment starts the login flow with
                    if (requestCode == LoginFlowRequestCode.LOGIN_SCREEN)
                        viewModel.fetchSavedHouses()
                }
            }.also {
                requireContext().registerReceiver(
                    it,
                    IntentFilter("_login_success_")
                )
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated binding is kept for the click handlers and the observer; only its root view
        // is returned.
        return DataBindingUtil.inflate<ProfileListFragmentBinding>(
            inflater,
            R.layout.profile_list_fragment,
            container,
            false
        ).also {
            binding = it
        }.root
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate, so the receiver lives exactly as long as the
        // fragment.
        loginStateBroadcastReceiver?.also { requireContext().unregisterReceiver(it) }
        super.onDestroy()
    }

    override fun onItemRemoved(removedModel: ResultListObjectViewModel, position: Int) {
        // Alerts already shown in the activity are cleared before the removal is passed on.
        CustomAlertManager.removeAllAlertsFromContainer(requireActivity())
        viewModel.onItemRemoved(removedModel)
    }

    override fun onLoginButtonClicked() {
        AuthActivity.initLoginFlow(requireContext(), LoginFlowRequestCode.LOGIN_SCREEN)
    }

    override fun onNewListingButtonClicked() {
        // Toggle selection is the state that onReloadButtonClicked and the observer read to know
        // which list is active, so it is set before fetching.
        binding.profileListToolBar.newHousesToggle.isSelected = true
        binding.profileListToolBar.savedHousesToggle.isSelected = false
        viewModel.onNewListingButtonClicked()
        viewModel.fetchNewHouses()
    }

    override fun onReloadButtonClicked() {
        // Reload fetches whichever list the toggle shows; saved houses is the fallback when new
        // houses is not selected.
        if (binding.profileListToolBar.newHousesToggle.isSelected)
            viewModel.fetchNewHouses()
        else
            viewModel.fetchSavedHouses()
    }

    override fun saveSearchRedirectButtonClicked() {
        // Opens a fixed search page in whatever app handles ACTION_VIEW for it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.homes.example/zoeken/zoekopdracht")))
    }

    override fun onSavedListingButtonClicked() {
        binding.profileListToolBar.newHousesToggle.isSelected = false
        binding.profileListToolBar.savedHousesToggle.isSelected = true
        viewModel.onSavedListingButtonClicked()
        viewModel.fetchSavedHouses()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        binding.profileUIEventListener = this
        // Saved houses is the default list when the view is created, matching the fetch below.
        binding.profileListToolBar.savedHousesToggle.isSelected = true
        viewModel.fetchSavedHouses()
        // Bound to the view lifecycle, so updates stop when the view is destroyed even if the
        // fragment itself remains.
        viewModel.profileListingResponse.observe(viewLifecycleOwner) { response ->
            binding.response = response
            // For example, with saved houses selected, the sticky bar shows the saved-houses
            // default text; otherwise it shows the new-listings text.
            binding.stickyBarLeftText.text = requireContext().resources.getString(
                if (binding.profileListToolBar.savedHousesToggle.isSelected)
                    R.string.saved_houses_sticky_search_bar_default_text
                else
                    R.string.new_aanbod_empty_list_stickybar_left_text
            )
            // List states and a removal submit a copy of the full list: the view model changes one
            // list object in place, which ListAdapter would take as no change.
            when (response.viewState) {
                ProfileListingViewState.LOADING,
                ProfileListingViewState.LOAD_LIST,
                ProfileListingViewState.LOAD_MORE_CLICKED,
                ProfileListingViewState.ITEM_REMOVED ->
                    resultListAdapter.submitList(response.resultListResponseViewModels.toList())
                // response.message is a string resource id, resolved here for the success or error
                // alert bar.
                ProfileListingViewState.SUCCESS_UNSAVE -> AlertBar.showSuccess(requireActivity(), getString(response.message))
                ProfileListingViewState.FAILED_TO_UNSAVE -> AlertBar.showError(activity, getString(response.message))
                else -> { /* Do nothing. */ }
            }
        }
    }
}
