/*
 * Builds the account tab screen. onCreateView inflates the layout, keeps the hierarchy container
 * and, when StatusChecker's last known status has messages, adds a bound health status board.
 * onViewCreated then installs this fragment's toolbar through ToolBarManager and passes the
 * container, ProfileManager, ILorrovia and private preferences to AccountFormHelper to draw the
 * service form. The order matters because onViewCreated reads the container that onCreateView
 * sets. onStart records a screen view each time the fragment starts.
 */
package com.dalnoren.two.accounttab

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.dalnoren.two.R
import com.dalnoren.two.analytics.segment.SegmentAnalyticsPresenter
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.databinding.HealthStatusBoardBinding
import com.dalnoren.two.features.lorrovia.ILorrovia
import com.dalnoren.two.status.StatusChecker
import com.dalnoren.two.utils.extensions.openInAppLink
import com.dalnoren.two.utils.mijnfunda.ProfileManager
import com.dalnoren.two.view.home.HomeActivity
import com.dalnoren.two.view.shared.CustomToolBarProvider
import com.dalnoren.two.view.shared.ToolBarManager
import com.dalnoren.two.viewmodel.shared.ToolBarViewModel
import org.koin.android.ext.android.inject

class AccountFragment : Fragment(), CustomToolBarProvider {

    /**
     * Lazy, so the presenter is created on the first onStart rather than at construction.
     */
    private val segmentAnalyticsPresenter: SegmentAnalyticsPresenter by lazy { SegmentAnalyticsPresenter() }
    private val profileManager: ProfileManager by inject()
    private val lorrovia: ILorrovia by inject()
    /**
     * lateinit: reading it before onCreateView assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hierarchyViewGroup: ViewGroup

    /**
     * getString needs the fragment attached to a context, so this works only while attached.
     */
    override fun getToolBarViewModel(): ToolBarViewModel {
        return ToolBarViewModel()
                .setTitle(getString(R.string.menu_account_text))
                .setIsTextCentered(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_account, container, false)
        hierarchyViewGroup = view.findViewById(R.id.hierarchyViewGroup)
        val statusViewModel = StatusChecker.lastKnownStatus
        // With no messages, the health status container is left empty.
        if (statusViewModel.hasMessages()) {
            val status_container = view.findViewById<FrameLayout>(R.id.health_status_container)

            // attachToRoot is true, so the board's root is added straight into status_container.
            val statusBinding = DataBindingUtil.inflate<HealthStatusBoardBinding>(
                LayoutInflater.from(context), R.layout.health_status_board, status_container, true
            )
            statusBinding.setViewModel(statusViewModel)
            // A tapped link opens in-app, titled with the status view model's title for this
            // context.
            statusBinding.setOnLinkClickListener { url ->
                requireActivity().openInAppLink(url, statusViewModel.getTitle(context))
            }
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        segmentAnalyticsPresenter.trackScreen(SegmentScreenName.ABOUT_SCREEN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scrollingToolBar = (activity as HomeActivity?)?.resultListToolBar
        val manager = ToolBarManager(scrollingToolBar)
        manager.setCustomToolBar(this)

        // Read in private mode and handed to the form helper, which uses the same preferences
        // object.
        val prefs = requireContext().getSharedPreferences("_user_pref", Context.MODE_PRIVATE)

        // form
        AccountFormHelper(requireContext(), hierarchyViewGroup, profileManager, lorrovia, prefs)
            .showDefaultServiceForm()
        // Sent after the form is shown, once per view creation.
        lorrovia.trackEvent("open-screen-service")
    }

}
