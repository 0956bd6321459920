/*
 * Shows a full-screen dialog that lists the current search filters and lets the user save the
 * search. A lazily built presenter gets the fragment arguments in onCreate and reports back
 * through the view interface: filter labels, progress, save-button state, and success or failure.
 * The labels are copied into the binding only once, in onCreateView, so a later bindViewModel call
 * does not change the text on screen. A save click passes savedSearchStr and the arguments to the
 * presenter. Either result dismisses the dialog, and onStop forwards to the presenter.
 */
package com.dalnoren.two.features.savedsearch

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.dalnoren.two.R
import com.dalnoren.two.analytics.FundaAnalytics
import com.dalnoren.two.api.DisposableManager
import com.dalnoren.two.api.breadcrumb.dropBreadcrumb
import com.dalnoren.two.databinding.DialogSavedSearchBinding
import com.dalnoren.two.features.search.repositories.ISearchFilterRepository
import com.dalnoren.two.features.lorrovia.FundaLorrovia
import com.dalnoren.two.features.lorrovia.ILorrovia
import com.dalnoren.two.utils.IFeatureFlagProvider
import com.dalnoren.two.view.home.HomeActivity
import com.dalnoren.two.view.search.BaseFilterActivity
import com.dalnoren.two.view.search.SearchFilterActivity
import com.dalnoren.two.view.shared.AlertBar
import com.dalnoren.two.view.shared.base.BaseRxDialog

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import org.koin.android.ext.android.inject
import org.koin.core.KoinComponent

class SavedSearchDialog : BaseRxDialog(),
                          SavedSearchViewInterface,
                          KoinComponent {

    private val featureFlagProvider: IFeatureFlagProvider by inject()
    /**
     * Lazy, so context is only read on first use, once the fragment is attached.
     */
    private val lorrovia: ILorrovia by lazy { FundaLorrovia(context) }

    private val searchFilterRepository: ISearchFilterRepository by inject()
    private val saveSearchRepository: ISavedSearchRepository by inject()

    /**
     * Lazy; the first access is normally in onCreate, which is after the injected repositories can
     * be resolved.
     */
    val presenter by lazy {
        SavedSearchPresenter(this, FundaAnalytics.getInstance(), lorrovia, DisposableManager(), saveSearchRepository, searchFilterRepository)
    }
    lateinit var binding: DialogSavedSearchBinding

    private var priceFilterText: String? = null
    private var locationFilterText: String? = null
    private var otherFilterText: String? = null

    /**
     * Exposed through the view interface; whatever it holds at click time is wrapped in the
     * SavedSearchModel that is saved.
     */
    override var savedSearchStr: String? = null

    companion object {

        fun newInstance(args: Bundle? = null): SavedSearchDialog {
            val dialog = SavedSearchDialog()
            // A null bundle leaves the fragment's arguments unset rather than empty.
            args?.let {
                dialog.arguments = it
            }
            return dialog
        }

    }

    /**
     * Tints a mutated copy so other users of the same drawable resource keep their colour, and
     * SRC_IN keeps the icon's shape. If the resource cannot be loaded, the view is left unchanged.
     */
    private fun changeDrawableColor(view: TextView, @DrawableRes drawableId: Int) {
        ContextCompat.getDrawable(view.context, drawableId)?.let {
            val wrapDrawable = DrawableCompat.wrap(it)
            DrawableCompat.setTint(it.mutate(), ContextCompat.getColor(view.context, R.color.funda_promolabel_blue))
            DrawableCompat.setTintMode(it, PorterDuff.Mode.SRC_IN)
            view.setCompoundDrawablesWithIntrinsicBounds(wrapDrawable, null, null, null)
        }
    }

    /**
     * Labels are positional: index 0 is location, 1 is price and 2 is the other filters. A missing
     * index gives an empty string, so ["Utrecht"] leaves price and other blank, and any extra
     * entries are ignored.
     */
    override fun bindViewModel(labels: List<String>) {

        locationFilterText = if (0 in labels.indices) labels[0] else ""
        priceFilterText = if (1 in labels.indices) labels[1] else ""
        otherFilterText = if (2 in labels.indices) labels[2] else ""

    }

    override fun hideProgressBar() {
        // Invisible rather than gone, so the layout does not shift when the bar hides.
        binding.dialogProgressBar.isInvisible = true
    }

    override fun onActiveSavedSearch() {
        binding.buttonSave.isEnabled = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set in onCreate, before the dialog is built, for the full-screen style to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // Without a context the presenter is never initialised with the arguments.
        context?.resources?.let {
            presenter.onCreate(it, arguments)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Not attached here, because the fragment machinery adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_saved_search, container, false)

        binding.notificationsTitle.apply {
            changeDrawableColor(this, R.drawable.icon_bell)
        }

        binding.searchFiltersTitle.apply {
            changeDrawableColor(this, R.drawable.icon_search)
        }

        // When the content fits without scrolling, the save button is placed directly below it
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                // Removed at once so it runs a single time; changing the button's layout params
                // below would trigger another layout pass.
                binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                binding.scrollView.apply {

                    // Viewport height minus content height. For example, 800 minus 1000 gives
                    // -200: the content overflows, so the spacer is shown and the button stays
                    // where the layout puts it. Zero or more means the content fits, so the button
                    // is moved directly under the scroll view with the confirm-button height and
                    // equal side and top margins.
                    val difference = this.measuredHeight - getChildAt(0).height
                    if (difference < 0) {
                        binding.space.isVisible = true
                    } else {

                        binding.space.isVisible = false

                        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this@SavedSearchDialog.resources.getDimensionPixelSize(R.dimen.confirm_button_height))
                        params.addRule(RelativeLayout.BELOW, R.id.scrollView)
                        this@SavedSearchDialog.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin).apply {
                            params.marginStart = this
                            params.marginEnd = this
                            params.topMargin = this
                        }
                        binding.buttonSave.layoutParams = params
                    }

                }
            }
        })

        binding.dialogClose.setOnClickListener {
            dialog?.dismiss()
        }

        // Copied once; these fields must already be filled by bindViewModel for the filters to
        // appear.
        binding.locationFilterStr = locationFilterText
        binding.priceFilterStr = priceFilterText
        binding.otherFiltersStr = otherFilterText

        context?.let {
            // Horizontal padding uses the half spacing and vertical padding uses the quarter
            // spacing.
            resources.getDimensionPixelSize(R.dimen.default_spacing_0_5).apply {
                resources.getDimensionPixelSize(R.dimen.default_spacing_0_25).let {
                    binding.newTagTextView.setPadding(this, it, this, it)
                }
            }
        }

        binding.buttonSave.setOnClickListener {
            // Reads savedSearchStr at click time, not when the listener is set.
            presenter.saveSearch(SavedSearchModel(savedSearchStr), arguments)
        }

        // Tracked each time the view is created, so recreating the view counts again.
        presenter.trackScreenView()

        return binding.root
    }

    override fun onInactiveSavedSearch() {
        binding.buttonSave.isEnabled = true
    }

    override fun onSavedSearchFailed() {
        // The error bar is shown on the activity before the dialog closes, so it stays visible
        // afterwards.
        AlertBar.showError(activity, getString(R.string.failed_to_save))
        this.dismiss()
    }

    override fun onSavedSearchSuccess() {
        // The animation chain waits 500 ms, plays bell frames 50 to 90, then resets to frame 0 two
        // seconds later. It is held by the activity rather than this dialog, which is dismissed
        // straight away. The home screen instead gets a success bar, and other activities get no
        // feedback.
        activity?.let { activity ->
            if (activity is BaseFilterActivity) {

                val searchFilterActivity = activity as SearchFilterActivity

                searchFilterActivity.addDisposable(
                    Single.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .doOnSuccess {
                            searchFilterActivity.bellIcon.apply {
                                setMinAndMaxFrame(50, 90)
                                playAnimation()
                            }
                        }
                        .delay(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .doOnSuccess {
                            searchFilterActivity.bellIcon.apply {
                                frame = 0
                            }
                        }
                        .onErrorReturnItem(0)
                        .dropBreadcrumb()
                        .subscribe()
                )

            } else if (activity is HomeActivity) {
                AlertBar.showSuccess(activity, getString(R.string.saved_search_success))
            }
        }
        // Runs in every case, including when no activity is attached.
        this.dismiss()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state, where a plain commit would throw; such a dialog is not restored. Any
        // IllegalStateException is only printed, and the dialog is then not shown.
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun showNewSearch() {

    }

    override fun showProgressBar() {
        binding.dialogProgressBar.isVisible = true
    }

}
