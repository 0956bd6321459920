/*
 * Shows one listing as a vertical stack of sections. onCreate reads the object URL from the intent
 * and passes it to ObjectDetailPresenter. The populate overrides of the view interfaces receive
 * view models and append their sections to contentView in the order they are called. Taps in those
 * sections send analytics, interaction and statistics events keyed by globalId, then open other
 * activities, external viewers or Flutter routes. The login broadcast, updateView and parts of the
 * save flow all end in reloadObject, which loads the same URL again. Receivers, the ad view and
 * connectivity updates are set up and released in pairs: onCreate with onDestroy, and onResume
 * with onPause.
 */
package com.dalnoren.two.features.objectdetail

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.app.NavUtils
import androidx.core.app.ShareCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil

import com.dalnoren.two.R
import com.dalnoren.two.analytics.FundaAnalytics
import com.dalnoren.two.analytics.Tracker
import com.dalnoren.two.analytics.segment.constants.SegmentDetailEventName
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.api.DisposableManager
import com.dalnoren.two.api.FundaService
import com.dalnoren.two.auth.AuthActivity
import com.dalnoren.two.databinding.DetailVirtualViewingBinding
import com.dalnoren.two.databinding.NieuwbouwProjectfaseTitleDescriptionBinding
import com.dalnoren.two.databinding.ObjectDetailGenericLinkBinding
import com.dalnoren.two.databinding.ObjectDetailKenmerkenBinding
import com.dalnoren.two.databinding.ObjectDetailLocalInsightsEntryBinding
import com.dalnoren.two.databinding.ObjectDetailMapBinding
import com.dalnoren.two.databinding.ObjectDetailObjectInsightsBinding
import com.dalnoren.two.databinding.ObjectDetailOmgevingBinding
import com.dalnoren.two.databinding.ObjectDetailWoningtypeBinding
import com.dalnoren.two.databinding.ObjectInsightBinding
import com.dalnoren.two.databinding.ProjectfaseBinding
import com.dalnoren.two.databinding.VirtualViewingDescriptionTextBinding
import com.dalnoren.two.features.cookiepolicy.repository.CookieConsentRepository
import com.dalnoren.two.features.detailcontact.ObjectDetailContactLinkSection
import com.dalnoren.two.features.detailmap.view.DetailMapActivity
import com.dalnoren.two.features.googleplayreviews.IGooglePlayReviewManager
import com.dalnoren.two.features.kenmerken.viewmodel.KenmerkenViewModel
import com.dalnoren.two.features.mli.MLIActivity
import com.dalnoren.two.features.mli.MLIViewModel
import com.dalnoren.two.features.objectinsights.LocalInsightsPreviewSectionModel
import com.dalnoren.two.features.objectinsights.ObjectInsightsSectionModel
import com.dalnoren.two.features.objectscore.ObjectScoreBinder
import com.dalnoren.two.features.objectscore.ObjectScoreViewModel
import com.dalnoren.two.features.personalnotes.NotesDialogInteraction
import com.dalnoren.two.features.personalnotes.PersonalNoteSectionModel
import com.dalnoren.two.features.personalnotes.PreviewPersonalNoteBinder
import com.dalnoren.two.features.stickycontact.StickyContactViewModel
import com.dalnoren.two.features.unifiedbanner.UnifiedBannerBuilder
import com.dalnoren.two.features.unifiedbanner.UnifiedBannerMapper
import com.dalnoren.two.features.unifiedbanner.UnifiedBannerModel
import com.dalnoren.two.features.lorrovia.FundaLorrovia
import com.dalnoren.two.features.lorrovia.ILorrovia
import com.dalnoren.two.features.virtualviewing.VirtualViewingModel
import com.dalnoren.two.flutter.FlutterRoute
import com.dalnoren.two.flutter.FundaFlutterActivity
import com.dalnoren.two.flutter.listingdetail.IListingDetailRepository
import com.dalnoren.two.flutter.listingdetail.ListingDetailPigeon
import com.dalnoren.two.flutter.localinsights.ILocalInsightsRepository
import com.dalnoren.two.flutter.officepages.IOfficePagesRepository
import com.dalnoren.two.flutter.officepages.OfficePagesPigeon
import com.dalnoren.two.mapper.objectdetail.DetailSectionPresenter
import com.dalnoren.two.model.AppRxSchedulers
import com.dalnoren.two.model.ContactButton.ContactButtonType
import com.dalnoren.two.model.interactionlogging.InteractionResourceType
import com.dalnoren.two.model.interactionlogging.InteractionType
import com.dalnoren.two.model.objectdetail.DetailBaseModel
import com.dalnoren.two.model.objectdetail.enums.DetailSectionEnum
import com.dalnoren.two.model.statistics.StatisticType
import com.dalnoren.two.task.logging.FundaInteractionLogger
import com.dalnoren.two.task.logging.IStatisticsLogger
import com.dalnoren.two.utils.Connectivity
import com.dalnoren.two.utils.Dialog
import com.dalnoren.two.utils.FundaRichTextView
import com.dalnoren.two.utils.IFeatureFlagProvider
import com.dalnoren.two.utils.ResponseCode
import com.dalnoren.two.utils.extensions.makeStatusBarTransparent
import com.dalnoren.two.utils.extensions.setMarginTop
import com.dalnoren.two.utils.mijnfunda.LOGIN_FLOW_REQUEST_CODE
import com.dalnoren.two.utils.mijnfunda.LoginFlowRequestCode
import com.dalnoren.two.utils.mijnfunda.LoginUserCallback
import com.dalnoren.two.utils.mijnfunda.ProfileManager
import com.dalnoren.two.utils.view.FundaAlphaFeedbackViewWrapper
import com.dalnoren.two.utils.view.FundaTextView
import com.dalnoren.two.utils.view.MenuFloatingActionButton
import com.dalnoren.two.utils.view.SaveHouseImageView
import com.dalnoren.two.utils.view.Utils
import com.dalnoren.two.view.contact.ContactFormActivity
import com.dalnoren.two.view.objectdetail.DetailSectionViewInterface
import com.dalnoren.two.view.objectdetail.MediaActivity
import com.dalnoren.two.view.objectdetail.Photo360Activity
import com.dalnoren.two.view.shared.AlertBar
import com.dalnoren.two.view.shared.SavedStateListener
import com.dalnoren.two.view.shared.WebViewActivity
import com.dalnoren.two.view.shared.base.BaseFundaActivity
import com.dalnoren.two.viewmodel.ButtonViewModel
import com.dalnoren.two.viewmodel.OmschrijvingViewModel
import com.dalnoren.two.viewmodel.ResultListBaseModel
import com.dalnoren.two.viewmodel.ToggleSaveButtonViewModel
import com.dalnoren.two.viewmodel.objectdetail.DetailAnkeilerViewModel
import com.dalnoren.two.viewmodel.objectdetail.DetailBasisInformatieViewModel
import com.dalnoren.two.viewmodel.objectdetail.DetailDeepLinkViewModel
import com.dalnoren.two.viewmodel.objectdetail.DetailMakelaarContactViewModel
import com.dalnoren.two.viewmodel.objectdetail.DetailMapViewModel
import com.dalnoren.two.viewmodel.objectdetail.DetailNieuwBouwViewModel
import com.dalnoren.two.viewmodel.objectdetail.DetailOpenHuisViewModel
import com.dalnoren.two.viewmodel.objectdetail.DetailPromoLabelViewModel
import com.dalnoren.two.viewmodel.objectdetail.DetailVeilingViewModel
import com.dalnoren.two.viewmodel.objectdetail.DetailXMLMeldingViewModel
import com.dalnoren.two.viewmodel.objectdetail.MediaViewerViewModel
import com.dalnoren.two.viewmodel.objectdetail.NieuwbouwOmgevingViewModel
import com.dalnoren.two.viewmodel.objectdetail.NieuwbouwProjectFaseViewModel
import com.dalnoren.two.viewmodel.objectdetail.ShareViewModel
import com.dalnoren.two.viewmodel.objectdetail.WoningTypeViewModel
import com.dalnoren.two.viewmodel.objectdetail.handlers.WoningTypesHandler
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.OnApplyInsetsListener
import dev.chrisbanes.insetter.ViewState

import io.reactivex.rxkotlin.subscribeBy

import org.koin.android.ext.android.inject

/**
 * Acts as the view for the listing presenters and also receives connectivity, saved state and
 * notes callbacks. Each populate method adds its section below the ones already in contentView, so
 * the order of the presenter's calls decides the page layout.
 */
class ObjectDetailActivity : BaseFundaActivity(), Connectivity.ConnectionListener,
        SavedStateListener, DetailSectionViewInterface,
        NotesDialogInteraction, ObjectDetailViewInterface {

    /**
     * Keys and actions shared with other screens. OBJECT_URL is read again on every reload, on
     * reconnect and on privacy acceptance. IS_DEEP_LINK is copied onto the parent intent in
     * onBackPressed. SAVED_STATE_CHANGED is broadcast after a successful save.
     */
    companion object {
        const val OBJECT_URL = "detail:_objectUrl"
        /**
         * Opened when the tapped view in the auction section has the id title; every other tap in
         * that section opens the listing's own auction link.
         */
        private const val HTTP_WWW_FUNDA_NL_VEILINGEN = "http://www.listings.example/veilingen/"
        const val GTM_PAYLOAD = "gtm_payload"
        const val IS_DEEP_LINK = "is_deep_link"
        const val SAVED_STATE_CHANGED = "_saved_state_changed"
    }

    /**
     * Set in onCreate from photo_container; it is internal rather than private, so other classes
     * in the module can reach it.
     */
    internal lateinit var photoCarouselContainer: FrameLayout

    /**
     * The toolbar icons are nullable and every use goes through ?., so an id missing from the
     * layout only turns off that feature instead of failing.
     */
    private var saveButton: SaveHouseImageView? = null
    private var notesButton: ImageView? = null
    private var shareButton: ImageView? = null
    /**
     * Holds only the newest button created by populateStickyContact; onBackPressed collapses it
     * while it is expanded instead of finishing the screen.
     */
    private var menuFloatingActionButton: MenuFloatingActionButton? = null
    private lateinit var scrollView: NestedScrollView
    private lateinit var appBarLayout: AppBarLayout
    /**
     * Set by renderNetworkAd, paused and resumed with the activity, and destroyed in onDestroy.
     */
    private var mPublisherAdView: AdManagerAdView? = null
    /**
     * Created by the first populateAd call made with ad consent; later calls reuse it instead of
     * inflating another container.
     */
    private var adContainer: ViewGroup? = null
    private var loginSuccessReceiver: BroadcastReceiver? = null
    private lateinit var toolbarGradientView: View
    /**
     * Read from IS_DEEP_LINK in onCreate, with false when the extra is absent, and copied onto the
     * parent intent when navigating back.
     */
    private var isDeepLink = false

    /**
     * Attached as params to the GTM events sent here and passed on to child screens. The media,
     * 360 photo and contact form screens receive the map itself as an extra, while the map screen
     * receives it serialized to JSON.
     */
    override var gtmPayload = HashMap<String, Any>()

    override var segmentPayload = HashMap<String, Any>()
    override var webUrl: String? = null
    /**
     * Starts at 0. Every interaction and statistics log call in this class reads its current
     * value, so any log sent before it is set carries 0.
     */
    override var globalId: Long = 0

    override fun getLayoutRes() = R.layout.activity_object_detail

    /**
     * The status bar is made transparent before super.onCreate. The view lookups come after it,
     * and the toolbar is set up before the presenter starts loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        makeStatusBarTransparent()
        super.onCreate(savedInstanceState)
        toolbarGradientView = findViewById(R.id.toolbarGradientView)
        // Starts from the app's action_bar_height dimension and is replaced by the theme's
        // actionBarSize when that attribute resolves; for example, a 56dp attribute at density 3
        // gives 168px.
        var actionBarHeight = resources.getDimensionPixelSize(R.dimen.action_bar_height)
        val firstTypedValue = TypedValue()
        if (theme.resolveAttribute(android.R.attr.actionBarSize, firstTypedValue, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(firstTypedValue.data, resources.displayMetrics)
        }
        // Runs whenever insets are applied to parentView. It pushes the toolbar below the status
        // bar and grows the gradient behind it by the same amount; for example, a 168px bar plus a
        // 72px top inset gives a 240px minimum height.
        Insetter.builder().setOnApplyInsetsListener(object : OnApplyInsetsListener {
            override fun onApplyInsets(v: View, insets: WindowInsetsCompat, initialState: ViewState) {
                toolbar.setMarginTop(insets.systemWindowInsetTop)
                toolbarGradientView.minimumHeight = actionBarHeight + insets.systemWindowInsetTop
            }
        }).applyToView(parentView)
        photoCarouselContainer = findViewById(R.id.photo_container)
        saveButton = findViewById(R.id.saveButton)
        notesButton = findViewById(R.id.notesButton)
        shareButton = findViewById(R.id.shareButton)
        scrollView = findViewById(R.id.scrollView)
        appBarLayout = findViewById(R.id.appBarLayout)
        // Runs on every scroll, so the app bar's selected state follows whether content sits under
        // it; showProgressView clears the state when a load starts.
        scrollView.setOnScrollChangeListener { view, _, _, _, _ ->
            appBarLayout.isSelected = view.canScrollVertically(-1) //true if we can scroll (not at the top)
        }

        setObjectDetailToolbar()
        // Starts loading from the OBJECT_URL extra, which is null if the caller did not set it;
        // reloadObject, connected and privacyPolicyAccepted read the same extra again.
        objectDetailPresenter.onCreate(intent.getStringExtra(OBJECT_URL))
        // The presenter keeps its own login receiver next to the one created below, and onDestroy
        // releases both.
        objectDetailPresenter.initLoginReceiver(this)
        // Adds 16dp of bottom padding below the section stack, converted to pixels for this
        // display.
        contentView.setPadding(0, 0, 0, Utils.convertDpToPixel(16f, this))
        isDeepLink = intent.getBooleanExtra(IS_DEEP_LINK, false)
        loginSuccessReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Only login flows started for personal notes or the object score reload the
                // listing. A missing extra reads as -1 and is ignored.
                val requestCode = intent.getIntExtra(LOGIN_FLOW_REQUEST_CODE, -1)
                if (requestCode == LoginFlowRequestCode.PERSONAL_NOTES || requestCode == LoginFlowRequestCode.OBJECT_SCORE) {
                    reloadObject()
                }
            }
        }
        // Stays registered until onDestroy, so a login that finishes in another screen while this
        // one is in the back stack still reaches it.
        registerReceiver(loginSuccessReceiver, IntentFilter("_login_success_"))
        // When the user is marked as logged in, the stored user details are checked. If that check
        // reports logged out, the end-session flow starts with request code 8, and
        // onActivityResult answers that code with the login error handling.
        if (profileManager.isLoggedIn()) {
            profileManager.getLoggedInUserDetails(object : LoginUserCallback {
                // Nothing to do while the session is still valid.
                override fun isLoggedIn() {
                }

                override fun isLoggedOut() {
                    AuthActivity.startEndSessionIntent(this@ObjectDetailActivity, 8)
                }
            })
        }
        // Counted once for every run of onCreate, which includes recreation of the activity after
        // a configuration change.
        googlePlayReviewManager.incrementThresholdCount()
    }

    /**
     * Koin's inject() returns lazy delegates, so these resolve on first access, not at
     * construction; placing them after onCreate in the file does not change when they resolve.
     */
    private val featureFlagProvider: IFeatureFlagProvider by inject()
    /**
     * Built lazily with this activity as its context, at the latest when the presenter below is
     * first created.
     */
    private val lorrovia: ILorrovia by lazy { FundaLorrovia(this) }
    private val cookieConsentRepository: CookieConsentRepository by inject()
    val interactionLogger: FundaInteractionLogger by inject()
    private val profileManager: ProfileManager by inject()
    val statisticsLogger: IStatisticsLogger by inject()
    private val fundaService: FundaService by inject()
    private val appRxSchedulers: AppRxSchedulers by inject()
    private val googlePlayReviewManager: IGooglePlayReviewManager by inject()
    private val localInsightsRepository: ILocalInsightsRepository by inject()
    private val officePagesRepository: IOfficePagesRepository by inject()
    /**
     * Lazy, so the section mapper is only built on the first mapSections call.
     */
    private val detailSectionPresenter: DetailSectionPresenter by lazy { DetailSectionPresenter(this, resources, profileManager) }

    /**
     * Created on first access, which happens in onCreate. It gets this activity as its view and
     * new analytics, repository and disposable helpers for each activity instance.
     */
    val objectDetailPresenter: ObjectDetailPresenter by lazy {
        ObjectDetailPresenter(
                this,
                FundaAnalytics.getInstance(),
                DetailAnalyticsRepository(),
                DisposableManager(),
                ObjectDetailRepository(),
                lorrovia,
                localInsightsRepository,
                appRxSchedulers)
    }

    /**
     * Releases what onCreate and renderNetworkAd set up: both login receivers first, then the ad
     * view and its container, before the base class tears down.
     */
    override fun onDestroy() {
        if (loginSuccessReceiver != null) {
            unregisterReceiver(loginSuccessReceiver)
        }
        objectDetailPresenter.unRegisterLoginReceiver(this)
        // Clears and destroys the ad view; the container is then emptied so it no longer holds the
        // destroyed view.
        mPublisherAdView?.run {
            removeAllViews()
            destroy()
        }
        adContainer?.removeAllViews()
        super.onDestroy()
    }

    /**
     * Only an unsaved icon is clicked: performClick runs the listener from populateSaveButton,
     * which asks the presenter to save. An already saved icon is left as it is.
     */
    private fun animateSaveIcon(favorite: Boolean) {
        if (!favorite) {
            saveButton?.performClick()
        }
    }

    /**
     * Always reloads from the original OBJECT_URL extra; the login receiver, saveObject and
     * updateView call it.
     */
    override fun reloadObject() {
        objectDetailPresenter.reloadObject(intent.getStringExtra(OBJECT_URL))
    }

    /**
     * Builds one contact button from object_detail_button_item using the shared layout params. A
     * null text keeps the layout's own label. A non-null color is set on the container rather than
     * the item, so the last colored button decides the row's color.
     */
    private fun inlfateContactButton(container: ViewGroup,
                                     itemLayoutParams: LinearLayout.LayoutParams,
                                     makelaarButtonListener: View.OnClickListener,
                                     icon: Int,
                                     text: String?,
                                     backgroundColor: Int?): LinearLayout {
        val item = LayoutInflater.from(this).inflate(R.layout.object_detail_button_item, container, false) as LinearLayout
        item.layoutParams = itemLayoutParams
        item.findViewById<ImageView>(R.id.button_icon).setImageResource(icon)
        text?.run { item.findViewById<TextView>(R.id.button_text).text = text }
        FundaAlphaFeedbackViewWrapper.from(item)
        item.setOnClickListener(makelaarButtonListener)
        backgroundColor?.run { container.setBackgroundColor(this) }
        return item
    }

    /**
     * Clears every section from contentView so the populate calls can rebuild the stack from the
     * start.
     */
    override fun removeAllViews() {
        contentView.removeAllViews()
    }

    /**
     * An invisible description adds nothing. With read more enabled, the block is clamped to
     * omschrijving_collapsed_height, and the full height is measured later as the target of the
     * expand animation.
     */
    override fun populateOmschrijving(omschrijvingViewModel: OmschrijvingViewModel) {
        if (!omschrijvingViewModel.isVisible) return
        val omsChrijving = layoutInflater.inflate(R.layout.object_detail_omschrijving, contentView, false) as RelativeLayout
        (omsChrijving.findViewById<FundaTextView>(R.id.firstLine)).text = omschrijvingViewModel.firstLine
        contentView.addView(omsChrijving)

        if (omschrijvingViewModel.enableReadMore) {
            omsChrijving.layoutParams.height = resources.getDimension(R.dimen.omschrijving_collapsed_height).toInt()
            val readMoreAction = FundaAlphaFeedbackViewWrapper.from(omsChrijving)
            // Posted so it runs after layout, when omsChrijving.width is known. Measuring with
            // that exact width and an unspecified height gives the height the whole text needs,
            // for example 1200px for a block clamped to 300px.
            omsChrijving.post {
                val readMore = omsChrijving.findViewById<View>(R.id.read_more)
                val gradient = omsChrijving.findViewById<View>(R.id.gradient)
                gradient.visibility = View.VISIBLE
                readMore.visibility = View.VISIBLE
                omsChrijving.measure(View.MeasureSpec.makeMeasureSpec(omsChrijving.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                val totalExpandedHeight = omsChrijving.measuredHeight
                // Expanding hides the read-more label and the gradient and disables the wrapper,
                // so the three logging calls below fire at most once for each rendered
                // description.
                readMoreAction.setOnExpandListener {
                    val hideViews = ArrayList<View>()
                    hideViews.add(readMore)
                    hideViews.add(gradient)
                    Utils.expandViewHeightAndHideOthers(omsChrijving, totalExpandedHeight, hideViews)
                    readMoreAction.isEnabled = false
                    //Interaction Logger
                    interactionLogger.logInteraction(globalId, InteractionType.OBJECT_OMSCHRIJVING, InteractionResourceType.DETAIL_SCREEN)
                    //Statistics
                    statisticsLogger.log(globalId, StatisticType.BEKEKEN_OMSCHRIJVING)
                    //GTM
                    FundaAnalytics.getInstance().params(gtmPayload).eventName(R.string.analytics_event_read_more_omschrijving).track()
                }
            }
        }
    }

    /**
     * Any exception while inflating or binding is logged under the tag error and swallowed, so the
     * sections after this one still render.
     */
    override fun populateKenmerken(kenmerkViewModel: KenmerkenViewModel) {
        try {
            val binding: ObjectDetailKenmerkenBinding = DataBindingUtil.inflate(layoutInflater, R.layout.object_detail_kenmerken, contentView, true)
            binding.viewModel = kenmerkViewModel
            // The ads flag is read from cookie consent once, at bind time; a consent change
            // afterwards only shows up after the next rebuild.
            binding.adsEnabled = cookieConsentRepository.getCookieConsent().adsEnabled
            // Every time the layout reports an expand, the callback logs the interaction, the
            // statistic and a GTM event.
            binding.setExpandListener {
                interactionLogger.logInteraction(globalId, InteractionType.OBJECT_KENMERKEN, InteractionResourceType.DETAIL_SCREEN)
                statisticsLogger.log(globalId, StatisticType.BEKEKEN_KENMERKEN)
                FundaAnalytics.getInstance().eventName(R.string.analytics_event_read_more_kenmerken)
                        .params(gtmPayload).track()
            }
        } catch (exception: Exception) {
            Log.e("error", exception.toString())
        }
    }

    override fun populateLocalInsightsPreview(model: LocalInsightsPreviewSectionModel, sectionType: DetailSectionEnum) {
        // The presenter receives the preview model before any view for it exists.
        objectDetailPresenter.onLocalInsightsPreviewReceived(model)

        val binding: ObjectDetailLocalInsightsEntryBinding = DataBindingUtil.inflate(
                layoutInflater, R.layout.object_detail_local_insights_entry,
                contentView, true
        )

        binding.localInsightsPreviewModel = model
        // A tap records the section click with the presenter before switching to the Flutter local
        // insights route.
        binding.root.setOnClickListener {
            objectDetailPresenter.onSectionClicked(sectionType)
            FundaFlutterActivity.loadRoute(this@ObjectDetailActivity, FlutterRoute.LOCAL_INSIGHTS)
        }
    }

    /**
     * Both the map and the neighbourhood link open the same map screen; only the neighbourhood
     * link also reports a section click to the presenter.
     */
    override fun populateMap(detailMapViewModel: DetailMapViewModel, sectionType: DetailSectionEnum) {
        if (!detailMapViewModel.isVisible) return

        val binding = DataBindingUtil.inflate<ObjectDetailMapBinding>(
                layoutInflater, R.layout.object_detail_map, contentView, true
        )
        binding.viewModel = detailMapViewModel
        binding.setOnMapClickListener {
            startMapsActivity(detailMapViewModel)
        }
        binding.setOnNeighbourhoodClickListener {
            objectDetailPresenter.onSectionClicked(sectionType)
            startMapsActivity(detailMapViewModel)
        }
    }

    /**
     * Builds a row of media buttons that share one click listener. Each button carries its
     * AnkeilerViewModel in its tag, and a button whose model is not clickable ignores taps.
     */
    override fun populateAnkeiler(ankeilerGroupViewModel: DetailAnkeilerViewModel) {
        if (!ankeilerGroupViewModel.isVisible) return
        val ankeilersGroup = LayoutInflater.from(this).inflate(R.layout.object_detail_ankeiler_group, contentView, false) as LinearLayout
        val ankeilerOnClickListener = View.OnClickListener {
            val ankeiler = it.tag as DetailAnkeilerViewModel.AnkeilerViewModel
            if (ankeiler.isClickable) {
                trackEventForButtonType(ankeiler.type)
                // 360 photos open Photo360Activity; every other type opens MediaActivity with the
                // ankeiler URL.
                if (ankeiler.type == ContactButtonType.PHOTOS_360) {
                    val photo360Intent = Intent(this, Photo360Activity::class.java)
                    photo360Intent.putExtra("_intent_extra_url_", ankeiler.url)
                    photo360Intent.putExtra(GTM_PAYLOAD, gtmPayload)
                    startActivity(photo360Intent)
                } else {
                    val mediaIntent = Intent(this, MediaActivity::class.java)
                    mediaIntent.putExtra("_media_detail_link_", ankeiler.url)
                    mediaIntent.putExtra(GTM_PAYLOAD, gtmPayload)
                    startActivity(mediaIntent)
                    //Interaction Logger
                    val logType = when (ankeiler.type) {
                        ContactButtonType.PHOTOS_360 -> InteractionType.OBJECT_FOTOS360
                        ContactButtonType.PLATTEGROND -> InteractionType.OBJECT_PLATTEGROND
                        ContactButtonType.VIDEO -> InteractionType.OBJECT_VIDEO
                        else -> return@OnClickListener
                    }
                    interactionLogger.logInteraction(globalId, logType, InteractionResourceType.DETAIL_SCREEN)
                }
            }
        }

        // All items share one weighted params object, so they split the row evenly, and end and
        // bottom margins of one border width leave thin gaps between them.
        val gap = resources.getDimension(R.dimen.button_border_width).toInt()
        val itemLayoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, 1.0f)
        itemLayoutParams.setMargins(0, 0, gap, gap)
        for (ankeiler in ankeilerGroupViewModel.list) {
            val item = LayoutInflater.from(this).inflate(R.layout.object_detail_button_item, ankeilersGroup, false) as LinearLayout
            item.layoutParams = itemLayoutParams
            item.findViewById<ImageView>(R.id.button_icon).setImageResource(ankeiler.icon)
            item.findViewById<TextView>(R.id.button_text).text = ankeiler.text
            FundaAlphaFeedbackViewWrapper.from(item)
            item.tag = ankeiler
            item.setOnClickListener(ankeilerOnClickListener)
            ankeilersGroup.addView(item)
        }
        contentView.addView(ankeilersGroup)
    }

    /**
     * The notice text is expected to start with the let_op string. That many leading characters
     * are colored funda_grey_darker and made bold; for example, a 7-character let_op string styles
     * positions 0 to 6.
     */
    override fun populateXMLMelding(detailXMLMeldingViewModel: DetailXMLMeldingViewModel) {
        if (!detailXMLMeldingViewModel.isVisible) return
        val xmlMeldingContainerLayout = layoutInflater.inflate(R.layout.object_detail_xml_melding, contentView, false)
        val xmlMelding = xmlMeldingContainerLayout.findViewById<FundaTextView>(R.id.xmlMelding)
        // BufferType.SPANNABLE makes getText return a Spannable, which the cast on the next line
        // needs in order to add spans in place.
        xmlMelding.setText(detailXMLMeldingViewModel.meldingText, TextView.BufferType.SPANNABLE)
        val str = xmlMelding.text as Spannable
        str.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.funda_grey_darker)), 0, resources.getString(R.string.let_op).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        str.setSpan(StyleSpan(Typeface.BOLD), 0, resources.getString(R.string.let_op).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        contentView.addView(xmlMeldingContainerLayout)
    }

    override fun showProgressView() {
        // A new load starts at the top of an empty page, so the app bar's scrolled look is
        // cleared.
        appBarLayout.isSelected = false
        progressView.visibility = View.VISIBLE
    }

    override fun hideProgressView() {
        progressView.visibility = View.GONE
    }

    override fun showError(errorType: ResponseCode.Type?) {
        populateError(errorType)
    }

    /**
     * The error bar is dismissed on every reconnect, but loading restarts only when no content has
     * been rendered yet, so a listing already on screen is not reloaded.
     */
    override fun connected() {
        dismissNoInternetConnectionError()
        if (!isContentAlreadyRendered) {
            objectDetailPresenter.onConnected(intent.getStringExtra(OBJECT_URL))
        }
    }

    override fun disconnected() {
        showNoInternetConnectionError()
    }

    override fun populateBasisInformatie(detailBasisInformatieViewModel: DetailBasisInformatieViewModel) {
        val basisLayout = layoutInflater.inflate(R.layout.object_detail_basis, contentView, false) as LinearLayout
        for (i in 0 until detailBasisInformatieViewModel.List.size) {
            val rtl = Utils.populateRTL(detailBasisInformatieViewModel.List[i], this)
            rtl.gravity = Gravity.BOTTOM
            basisLayout.addView(rtl)
            if (detailBasisInformatieViewModel.hasMli && i == detailBasisInformatieViewModel.mliLocation) {
                break
            }
        }
        contentView.addView(basisLayout)
        // Placing the MLI link needs real widths, so this waits for the first global layout and
        // removes the listener at once so it runs only one time.
        basisLayout.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        basisLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // the MLI link goes next to the last shown line when it fits there
                        val priceView = basisLayout.getChildAt(basisLayout.childCount - 1) as? ViewGroup ?: return
                        // The space in dp left beside the last line; for example, a 360dp block
                        // with a 200dp last line leaves 160dp.
                        val screenOffset = Utils.getViewWidthInDP(basisLayout, this@ObjectDetailActivity) -
                                Utils.getViewWidthInDP(priceView, this@ObjectDetailActivity)
                        populateMLI(basisLayout, priceView, detailBasisInformatieViewModel, screenOffset)
                    }
                })

        populateStatusView(detailBasisInformatieViewModel)
    }

    /**
     * Adds nothing when the block has no rows or there is no MLI model. The link becomes its own
     * row when it would not fit into the free space with 16dp to spare; otherwise it goes inside
     * the last line.
     */
    fun populateMLI(parentView: ViewGroup, priceView: ViewGroup, viewModel: DetailBasisInformatieViewModel, width: Int) {
        if (parentView.childCount <= 0 || viewModel.mliViewModel == null) {
            return
        }
        val mli = layoutInflater
                .inflate(R.layout.object_detail_basis_mli, parentView, false) as ViewGroup
        (mli.findViewById<FundaTextView>(R.id.mliTitle)).text = viewModel.mliViewModel.text
        FundaAlphaFeedbackViewWrapper.from(mli)
        mli.setOnClickListener {
            // A missing webUrl is passed on as an empty string.
            objectDetailPresenter.onMliClicked(viewModel.mliViewModel.action,
                    webUrl ?: "",
                    true,
                    viewModel.mliViewModel.privacyConsentText,
                    R.string.mli_title
            )
        }
        // For example, with 160dp free, a 120dp link needs 136dp and goes beside the price, while
        // a 150dp link needs 166dp and gets its own row.
        if (width <= Utils.getViewWidthInDP(mli, this@ObjectDetailActivity) + 16) {
            parentView.addView(mli)
        } else {
            priceView.addView(mli)
        }
    }

    /**
     * The link is underlined through a paint flag. A tap opens the link text itself in
     * WebViewActivity with the external browser flag set, and logs an OBJECT_OVERIG interaction.
     */
    override fun populateDeepLink(detailDeepLinkViewModel: DetailDeepLinkViewModel) {
        val deepLinkView = layoutInflater.inflate(R.layout.object_detail_deeplink, contentView, false)
        val deeplink = deepLinkView.findViewById<FundaTextView>(R.id.deeplink)
        deeplink.paintFlags = deeplink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        deeplink.text = detailDeepLinkViewModel.Deeplink
        deeplink.movementMethod = LinkMovementMethod.getInstance()
        deeplink.setOnClickListener {
            openInAppBrowser(deeplink.text.toString(), true)
            //Interaction Logger
            interactionLogger.logInteraction(globalId, InteractionType.OBJECT_OVERIG, InteractionResourceType.DETAIL_SCREEN)
        }
        contentView.addView(deepLinkView)
    }

    /**
     * Renders the broker block as three parts added in order: a colored header, one row per
     * broker, and a row of contact buttons.
     */
    override fun populateMakelaarContact(detailMakelaarContactViewModel: DetailMakelaarContactViewModel) {
        // Branch
        val branche = detailMakelaarContactViewModel.makelaarSectionTitleModel
        val brancheHeader = layoutInflater.inflate(R.layout.object_detail_makelaar_contact_header,
                contentView, false)
        brancheHeader.findViewById<FundaTextView>(R.id.makelaarBranche).apply {
            setBackgroundColor(branche.primaryColor)
            text = branche.titleText
            setTextColor(ContextCompat.getColor(this@ObjectDetailActivity, branche.titleTextColor))
            setCompoundDrawablesWithIntrinsicBounds(0, 0, branche.titleIcon, 0)
        }
        contentView.addView(brancheHeader)

        // makelaars
        detailMakelaarContactViewModel.makelaarContactViewModels.forEachIndexed { index, model ->
            val view = layoutInflater.inflate(R.layout.object_detail_makelaar_contact,
                    contentView, false).apply {
                setBackgroundColor(model.backgroundColor)
            }

            (view.findViewById<FundaTextView>(R.id.firstLine)).apply {
                text = model.firstLine
                // The office name becomes a link to the Flutter office page only when the feature
                // flag is on and the broker allows office page access; otherwise it keeps the
                // layout's color and has no click handler.
                if (featureFlagProvider.officePagesEnabled() && model.officePagesAccess) {
                    setTextColor(ContextCompat.getColor(this@ObjectDetailActivity, model.firstLineColor))
                    setOnClickListener {
                        val parameters = OfficePagesPigeon.OfficePagesParameters()
                        // The office id is stored in the repository before the route is loaded.
                        parameters.setMakelaarId(model.officeId)
                        officePagesRepository.storeOfficePagesParameters(parameters)
                        FundaFlutterActivity.loadRoute(this@ObjectDetailActivity, FlutterRoute.OFFICE_PAGE)
                    }
                }
                setCompoundDrawablesWithIntrinsicBounds(0, 0, model.titleIcon, 0)
            }
            (view.findViewById<Button>(R.id.makelaarCallBtn)).let { btn ->
                model.buttonViewModel?.run {
                    btn.visibility = View.VISIBLE
                    val spanString = SpannableString(text)
                    ContextCompat.getDrawable(this@ObjectDetailActivity, icon)?.let {
                        spanString.setSpan(ImageSpan(it, ImageSpan.ALIGN_BOTTOM), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    btn.text = spanString
                    btn.background = GradientDrawable().apply {
                        cornerRadius = 8.0f
                        setColor(ContextCompat.getColor(this@ObjectDetailActivity, R.color.funda_orange))
                    }
                } ?: run {
                    btn.visibility = View.GONE
                }

                // Each tap tracks a BEL event with the broker index and then dials.
                btn.setOnClickListener {
                    trackEventForButtonType(ContactButtonType.BEL, index)
                    callMakelaar(model.buttonViewModel)
                }
            }

            contentView.addView(view)
        }

        // buttons
        (layoutInflater.inflate(R.layout.object_detail_makelaar_contact_button,
                contentView, false) as ViewGroup).also { buttonContainer ->
            populateContactButtons(buttonContainer, detailMakelaarContactViewModel.contactButtons)
            // A button row with no buttons is hidden rather than left as blank space.
            if (buttonContainer.childCount == 0) {
                buttonContainer.visibility = View.GONE
            }
            contentView.addView(buttonContainer)
        }
    }

    /**
     * Group headers send their analytics event name when expanded; child rows open the listing
     * detail page for their URL.
     */
    override fun populateWoningType(viewModel: WoningTypeViewModel) {
        val binding: ObjectDetailWoningtypeBinding = DataBindingUtil.inflate(layoutInflater, R.layout.object_detail_woningtype, contentView, true)
        binding.viewModel = viewModel
        binding.woningTypesHandler = WoningTypesHandler()
        binding.setWoningTypeParentExpandListener {
            FundaAnalytics.getInstance().eventName(it).params(gtmPayload).track()
        }
        binding.setWoningTypeChildClickListener {
            if (!it.isNullOrEmpty()) {
                val globalId = it.substringBeforeLast('/').substringAfterLast('/')
                val uid = "$it*$globalId"
                showListingDetailPage(uid)
            }
        }

    }

    /**
     * Expanding a group sends whatever analytics event name the layout passes in, together with
     * the GTM payload.
     */
    override fun populateOmgevingType(viewModel: NieuwbouwOmgevingViewModel) {
        val binding: ObjectDetailOmgevingBinding = DataBindingUtil.inflate(layoutInflater, R.layout.object_detail_omgeving, contentView, true)
        binding.viewModel = viewModel
        binding.setExpandListener { analyticsEvent ->
            FundaAnalytics.getInstance().eventName(analyticsEvent).params(gtmPayload).track()
        }
    }

    /**
     * Each mention is rendered as markdown, and a tapped link's target is passed straight to
     * showListingDetailPage as the listing id.
     */
    override fun populateNieuwbouwInfo(detailNieuwBouwViewModel: DetailNieuwBouwViewModel) {
        if (!detailNieuwBouwViewModel.isVisible) return
        val nieuwbouwLayout = layoutInflater.inflate(R.layout.object_detail_nieuwbouw, contentView, false) as LinearLayout
        val list = nieuwbouwLayout.findViewById<ViewGroup>(R.id.list)
        val items = detailNieuwBouwViewModel.nieuwBouwMention
        for (item in items) {
            val richTextView = FundaRichTextView(list.context)
            richTextView.setOnLinkClickedListener({ showListingDetailPage(it) },
                    item,
                    FundaRichTextView.TextType.MARKDOWN
            )
            list.addView(richTextView)
        }
        contentView.addView(nieuwbouwLayout)
    }

    /**
     * The container is attached first and then found by id in contentView. The description and
     * then each phase are inflated into it, in the order of projectFases.
     */
    override fun populateNieuwbouwProjectFase(nieuwbouwProjectFaseViewModel: NieuwbouwProjectFaseViewModel) {
        LayoutInflater.from(this).inflate(R.layout.projectfase_container, contentView, true)
        val nieuwbouwProjectFaseContainer = contentView.findViewById<LinearLayout>(R.id.nieuwbouw_projectfase_container)
        val textDescriptionBinding: NieuwbouwProjectfaseTitleDescriptionBinding = DataBindingUtil.inflate(layoutInflater,
                R.layout.nieuwbouw_projectfase_title_description, nieuwbouwProjectFaseContainer, true)
        textDescriptionBinding.viewModel = nieuwbouwProjectFaseViewModel
        nieuwbouwProjectFaseViewModel.projectFases.forEach {
            val projectFaseBinding: ProjectfaseBinding = DataBindingUtil.inflate(layoutInflater,
                    R.layout.projectfase, nieuwbouwProjectFaseContainer, true)
            projectFaseBinding.viewModel = it
        }
    }

    /**
     * Uses the base class toolbar as the action bar with an empty title and an Up arrow; Up taps
     * go through onOptionsItemSelected to onBackPressed.
     */
    private fun setObjectDetailToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            title = ""
        }
    }

    override fun mapSections(baseModel: DetailBaseModel) {
        // Hands section mapping to the lazily built DetailSectionPresenter.
        detailSectionPresenter.mapSections(baseModel)
    }

    /**
     * A button type of UNSAVE means the listing is already saved, so the icon shows the saved
     * state. Each call replaces the click listener with one bound to the newest view model.
     */
    override fun populateSaveButton(toggleSaveButtonViewModel: ToggleSaveButtonViewModel) {
        saveButton?.let {
            it.isSaved = toggleSaveButtonViewModel.buttonType == ContactButtonType.UNSAVE
            it.contentDescription = toggleSaveButtonViewModel.accessibilityText ?: ""
            it.visibility = View.VISIBLE
            it.setOnClickListener {
                objectDetailPresenter.saveObject(toggleSaveButtonViewModel)
            }
        }
    }

    override fun saveHouseFailed(message: Int) {
        AlertBar.showError(this, getString(message))
    }

    override fun saveHouseSuccess(message: Int) {
        AlertBar.showSuccess(this, getString(message))
        // Other screens learn about the change through the SAVED_STATE_CHANGED broadcast.
        sendBroadcast(Intent(SAVED_STATE_CHANGED))
    }

    /**
     * Reads the icon's current saved flag. When a reload is requested and the icon is saved, the
     * page reloads; otherwise animateSaveIcon clicks the icon if it is unsaved. For example,
     * reload true with an unsaved icon leads to a click, not a reload.
     */
    override fun saveObject(reload: Boolean) {
        saveButton?.let {
            val adding = it.isSaved
            when {
                reload && adding -> this.reloadObject()
                else -> animateSaveIcon(adding)
            }
        }
    }

    override fun populatePhotos(mediaViewerViewModel: MediaViewerViewModel) {
        // The photo view is built with the value globalId has at this moment.
        DetailPhotoView(this, mediaViewerViewModel, globalId).build()
    }

    /**
     * The repository is injected inside the function, so it is looked up on each call, and the
     * parameters are stored before the Flutter route is opened.
     */
    private fun showListingDetailPage(listingId: String) {
        val listingDetailRepository : IListingDetailRepository by inject()
        val parameters = ListingDetailPigeon.ListingDetailParameters()
        parameters.setListingId(listingId)
        listingDetailRepository.setListingDetailParameters(parameters)

        FundaFlutterActivity.loadRoute(this, FlutterRoute.LISTING_DETAIL_PAGE)
    }

    override fun initLoginFlow() {
        // Uses the OBJECT_SAVE request code. The login receiver in onCreate only reloads for
        // PERSONAL_NOTES and OBJECT_SCORE, so this flow does not trigger that reload.
        AuthActivity.initLoginFlow(this, LoginFlowRequestCode.OBJECT_SAVE)
    }

    /**
     * Unlike the other child screens, the map screen gets the GTM payload as a JSON string, plus
     * the coordinates as doubles under lat and lon.
     */
    private fun startMapsActivity(detailMapViewModel: DetailMapViewModel) {
        val mapIntent = Intent(this@ObjectDetailActivity, DetailMapActivity::class.java)
        mapIntent.putExtra(GTM_PAYLOAD, Gson().toJson(gtmPayload))
        mapIntent.putExtra("lat", detailMapViewModel.latitude.toDouble())
        mapIntent.putExtra("lon", detailMapViewModel.longitude.toDouble())
        startActivity(mapIntent)
    }

    /**
     * Returns without action for a null activity. The share is logged right after the chooser
     * starts, whether or not a target is picked.
     */
    private fun startShareDialog(activity: Activity?, shareViewModel: ShareViewModel) {
        if (activity == null) return

        ShareCompat.IntentBuilder.from(activity)
                .setSubject(shareViewModel.subject)
                .setText(shareViewModel.text)
                .setChooserTitle(R.string.share_dialog_title)
                .setType("text/plain")
                .startChooser()

        //Interaction Logger
        interactionLogger.logInteraction(globalId, InteractionType.OBJECT_SHARE, InteractionResourceType.DETAIL_SCREEN)
    }

    /**
     * Shows the share icon and binds it to this view model; each tap sends a GTM event and a
     * segment event before opening the chooser.
     */
    override fun populateShare(shareViewModel: ShareViewModel) {
        shareButton?.let { it.visibility = View.VISIBLE }
        shareButton?.setOnClickListener {
            FundaAnalytics.getInstance().eventName(R.string.analytics_event_object_gedeeld)
                    .params(gtmPayload)
                    .track()

            objectDetailPresenter.trackEvent(SegmentDetailEventName.LISTING_SHARED)
            startShareDialog(this@ObjectDetailActivity, shareViewModel)
        }
    }

    /**
     * Creates a new button on every call and adds it to parentView aligned to the bottom end; the
     * field keeps only the newest one for back handling.
     */
    override fun populateStickyContact(stickyContactViewModel: StickyContactViewModel) {
        val button = MenuFloatingActionButton(this)
        button.viewModel = stickyContactViewModel
        menuFloatingActionButton = button
        val params = RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        parentView.addView(menuFloatingActionButton, params)
    }

    /**
     * All arguments travel as intent extras. The title resource is turned into a string here, and
     * privacyPolicyText may be null.
     */
    override fun showMli(url: String, shouldOpenInExternalBrowser: Boolean, privacyPolicyText: String?, @StringRes title: Int) {
        val mli = Intent(this@ObjectDetailActivity, MLIActivity::class.java)
        mli.putExtra("url", url)
        mli.putExtra("shouldOpenInExternalBrowser", shouldOpenInExternalBrowser)
        mli.putExtra("title", getString(title))
        mli.putExtra("screen_name", SegmentScreenName.DETAIL_MLI_SCREEN.name)
        mli.putExtra("privacy_policy", privacyPolicyText)
        startActivity(mli)
    }

    override fun logStatistieken(statisticType: StatisticType) {
        statisticsLogger.log(globalId, statisticType)
    }

    /**
     * Both arguments are ignored; any update leads to a full reload from OBJECT_URL.
     */
    override fun updateView(objectViewModels: List<ResultListBaseModel>?, toggleSaveButtonViewModel: ToggleSaveButtonViewModel?) {
        reloadObject()
    }

    override fun logInteraction(interactionType: InteractionType, resourceType: InteractionResourceType) {
        interactionLogger.logInteraction(globalId, interactionType, resourceType)
    }

    override fun onBackPressed() {
        // This is called when the Home (Up) button is pressed
        // in the Action Bar.
        val parentActivityIntent = NavUtils.getParentActivityIntent(this)

        if (parentActivityIntent != null) {
            // Copies the flag read in onCreate onto the parent intent.
            parentActivityIntent.putExtra(IS_DEEP_LINK, isDeepLink)
        }
        // When the task must be rebuilt, or this is the only activity in the task, the parent
        // stack is synthesized. Otherwise an expanded contact menu is collapsed first, and only a
        // later press finishes the screen.
        if (NavUtils.shouldUpRecreateTask(this, parentActivityIntent!!) || isTaskRoot) {
            // This activity is NOT part of this app's task, so create a new task
            // when navigating up, with a synthesized back stack.
            TaskStackBuilder.create(this)
                    // Add all of this activity's parents to the back stack
                    .addNextIntentWithParentStack(parentActivityIntent)
                    // Navigate up to the closest parent
                    .startActivities()
        } else {
            val menuFloatingActionButton = menuFloatingActionButton;
            val isExpanded = menuFloatingActionButton != null
                    && menuFloatingActionButton.isExpanded != null
                    && menuFloatingActionButton.isExpanded!!.get();
                    if (isExpanded) {
                        this.menuFloatingActionButton?.collapse(true)
                    } else {
                        finish()
                    }

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Respond to the action bar's Up/Home button
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * ACTION_DIAL opens the dialer with the number from the action URI without placing the call. A
     * resultAction, if present, is sent through putDefault in the background with errors ignored,
     * and its subscription goes to addDisposable. The three log calls run in every case.
     */
    override fun callMakelaar(buttonViewModel: ButtonViewModel) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(buttonViewModel.action)))

        if (buttonViewModel.resultAction != null) {
            addDisposable(fundaService.putDefault(buttonViewModel.resultAction!!)
                    .subscribeOn(appRxSchedulers.io)
                    .observeOn(appRxSchedulers.main)
                    .subscribeBy(
                            onError = { } //ignore
                    ))
        }
        //Interaction Logger
        interactionLogger.logInteraction(globalId, InteractionType.OBJECT_TEL, InteractionResourceType.DETAIL_SCREEN)
        statisticsLogger.log(globalId, StatisticType.CONTACT_TELEFOON)
        FundaAnalytics.getInstance().params(gtmPayload).track(Tracker.GOOGLE_ANALYTICS.withEventName(buttonViewModel.analyticsEventName))
    }

    /**
     * The ad is paused and connectivity updates are dropped before super.onPause, mirroring
     * onResume, which registers after super.onResume; while registered, updates arrive through
     * connected and disconnected.
     */
    override fun onPause() {
        mPublisherAdView?.pause()
        stopRegisterForConnectivityChanges(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        startRegisterForConnectivityChanges(this)
        mPublisherAdView?.resume()
    }

    override fun onStop() {
        // The presenter is stopped before the base class on every onStop.
        objectDetailPresenter.onStop()
        super.onStop()
    }

    /**
     * Hides the share, notes and save icons; their populate methods make them visible again.
     */
    override fun resetToolbarState() {
        shareButton?.let { it.visibility = View.GONE }
        notesButton?.let { it.visibility = View.GONE }
        saveButton?.let { it.visibility = View.GONE }
    }

    override fun onUserLoggedIn() {
        objectDetailPresenter.onUserLoggedIn()
    }

    override fun trackEventForButtonType(buttonType: ContactButtonType?, brokerIndex: Int) {
        // Single-argument calls elsewhere in this class rely on the interface's default broker
        // index.
        objectDetailPresenter.trackEventForButtonType(buttonType, brokerIndex)
    }

    /**
     * The application context only names the target component; the activity is started from this
     * activity, with the external browser flag passed on.
     */
    private fun openInAppBrowser(url: String, shouldOpenInExternalBrowser: Boolean) {
        val browser = Intent(applicationContext, WebViewActivity::class.java)
        browser.putExtra("url", url)
        browser.putExtra("shouldOpenInExternalBrowser", shouldOpenInExternalBrowser)
        startActivity(browser)
    }

    /**
     * Started for a result with SEND_FORM_REQUEST_CODE, so onActivityResult can show the form's
     * success message.
     */
    override fun showContactForm(buttonViewModel: ButtonViewModel) {
        val contactIntent = Intent(this, ContactFormActivity::class.java)
        contactIntent.putExtra("form-url", buttonViewModel.action)
        contactIntent.putExtra(GTM_PAYLOAD, gtmPayload)
        startActivityForResult(contactIntent, ContactFormActivity.SEND_FORM_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results without data are dropped before any check, including those for 8 and SEND_FORM_REQUEST_CODE, and
        // are not passed to super.
        if (data == null) {
            return
        }

        // Request code 8 is the one onCreate passes to startEndSessionIntent. Any non-null result
        // for it, whatever the result code, clears the login state and shows the logged-out
        // dialog.
        if (requestCode == 8) {
            profileManager.handleLoginError()
            Dialog.createLoggedOutDialog(this)
            return
        }

        // SEND_FORM_REQUEST_CODE is the request code used by showContactForm. The message is shown only on RESULT_OK
        // with the key present; every other result goes to super.
        if (requestCode == ContactFormActivity.SEND_FORM_REQUEST_CODE
                && resultCode == Activity.RESULT_OK
                && data.hasExtra(ContactFormActivity.SEND_FORM_SUCCESS_MESSAGE_KEY)) {
            AlertBar.showSuccess(this@ObjectDetailActivity,
                    data.getStringExtra(ContactFormActivity.SEND_FORM_SUCCESS_MESSAGE_KEY))
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Renders the lines after mliLocation in their own block, only when an MLI exists and at least
     * one line follows it; for example, with five lines and mliLocation 4 nothing is added.
     */
    private fun populateStatusView(viewModel: DetailBasisInformatieViewModel) {
        if (!viewModel.hasMli) return
        if (viewModel.mliLocation + 1 < viewModel.List.size) {
            val status = layoutInflater.inflate(R.layout.object_detail_status, contentView, false) as LinearLayout
            for (richTextLine in viewModel.List.drop(viewModel.mliLocation + 1)) {
                status.addView(Utils.populateRTL(richTextLine, this))
            }
            contentView.addView(status)
        }
    }

    /**
     * Each button carries its model in its tag, and one listener branches on the tag's type.
     * Brochures open in an external viewer and log three events, other ButtonViewModel types open
     * the contact form, and MLIViewModel tags open the browser.
     */
    private fun populateContactButtons(container: ViewGroup, buttons: List<ButtonViewModel>) {
        val contactButtonListener = View.OnClickListener { view ->
            when (val tag = view.tag) {
                is ButtonViewModel -> {
                    trackEventForButtonType(tag.type)
                    if (tag.type == ContactButtonType.BROCHURE_DOWNLOAD) {
                        Utils.openInExternalViewer(this@ObjectDetailActivity, Uri.parse(tag.action))
                        //Interaction Logger
                        interactionLogger.logInteraction(globalId, InteractionType.OBJECT_DOWNLOAD, InteractionResourceType.DETAIL_SCREEN)
                        //Statistics
                        statisticsLogger.log(globalId, StatisticType.CONTACT_PDF_DOWNLOAD)
                        //GTM
                        FundaAnalytics.getInstance().eventName(R.string.analytics_event_brochure_download).params(gtmPayload).track()
                    } else {
                        showContactForm(tag)
                    }
                }
                is MLIViewModel -> {
                    openInAppBrowser(tag.action, shouldOpenInExternalBrowser = true)
                    FundaAnalytics.getInstance().params(gtmPayload).track(Tracker.GOOGLE_ANALYTICS.withEventName("click-maandlasten-berekenen"))
                }
            }
        }

        val gap = resources.getDimension(R.dimen.button_border_width).toInt()
        // The shared params give every button top, end and bottom gaps of one border width, and
        // the weight of 1 splits the row evenly.
        val itemLayoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, 1f).apply { setMargins(0, gap, gap, gap) }
        for (data in buttons) {
            val item = inlfateContactButton(container,
                    itemLayoutParams,
                    contactButtonListener,
                    data.icon,
                    data.text,
                    data.backgroundColor)
            item.tag = data
            container.addView(item)
        }
        // the first button also gets a margin on its start side
        container.getChildAt(0)?.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, 1f).apply { setMargins(gap, gap, gap, gap) }
    }

    override fun populateOpenHuis(openHuisViewModel: DetailOpenHuisViewModel) {
        val oh = layoutInflater.inflate(R.layout.object_detail_openhuis, contentView, false) as ViewGroup

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and the
        // layout's background must be a GradientDrawable for the cast on the next line.
        val backgroundColor = Color.parseColor(openHuisViewModel.backgroundColor)
        oh.background.let { (it as GradientDrawable).setColor(backgroundColor) }

        val listview = oh.findViewById<ViewGroup>(R.id.list)

        openHuisViewModel.lines.forEach {
            listview.addView(Utils.populateRTL(it, this))
        }
        contentView.addView(oh)
        if (openHuisViewModel.collapse) {
            val openhuisButton = FundaAlphaFeedbackViewWrapper.from(oh)
            val more = oh.findViewById<View>(R.id.read_more)
            // A one-element array lets the posted measurement and the later click share the
            // expanded height.
            val totalExpandedHeight = IntArray(1)
            // After layout, the full list height is saved and the list is clamped to its first two
            // lines plus 45px; for example, lines of 60 and 50px give 155px.
            listview.post {
                totalExpandedHeight[0] = listview.measuredHeight
                val collapsedHeight = listview.getChildAt(0).measuredHeight + listview.getChildAt(1).measuredHeight
                listview.layoutParams.height = collapsedHeight + 45
                oh.requestLayout()
            }
            more.visibility = View.VISIBLE
            // The first tap removes the listener and disables the wrapper, so the expansion and
            // its event happen only once.
            oh.setOnClickListener {
                oh.setOnClickListener(null)
                openhuisButton.isEnabled = false;
                Utils.expandViewHeightAndCollapseOthers(listview, totalExpandedHeight[0], listOf(more))
                FundaAnalytics.getInstance().eventName(R.string.analytics_event_readmore_openhuizen).params(gtmPayload)
                        .track()
            }
        }
    }

    override fun populateVeiling(vm: DetailVeilingViewModel) {
        val view = layoutInflater.inflate(R.layout.object_detail_veiling, contentView, false)

        // Each optional line is shown only when its text is non-empty; otherwise the layout keeps
        // it hidden.
        if (!TextUtils.isEmpty(vm.firstLine)) {
            val title = view.findViewById<TextView>(R.id.firstLine)
            title.visibility = View.VISIBLE
            title.text = vm.firstLine
        }
        if (!TextUtils.isEmpty(vm.start)) {
            val start = view.findViewById<TextView>(R.id.start_text)
            start.text = vm.start
            view.findViewById<View>(R.id.start_line).visibility = View.VISIBLE
        }
        if (!TextUtils.isEmpty(vm.end)) {
            val end = view.findViewById<TextView>(R.id.end_text)
            end.text = vm.end
            view.findViewById<View>(R.id.end_line).visibility = View.VISIBLE
        }
        if (!TextUtils.isEmpty(vm.date)) {
            val date = view.findViewById<TextView>(R.id.date_text)
            date.text = vm.date
            view.findViewById<View>(R.id.date_line).visibility = View.VISIBLE
        }
        // One listener serves both links: the view with id title opens the fixed auctions URL, and
        // open_veiling opens the listing's auction link.
        val openVeilingHuisListener = View.OnClickListener {
            val uri = when (it.id) {
                R.id.title -> HTTP_WWW_FUNDA_NL_VEILINGEN
                else -> vm.auctionLink
            }
            Utils.openInExternalViewer(this@ObjectDetailActivity, Uri.parse(uri))
        }
        val openHuis = view.findViewById<View>(R.id.open_veiling)
        openHuis.setOnClickListener(openVeilingHuisListener)
        val title = view.findViewById<View>(R.id.title)
        title.setOnClickListener(openVeilingHuisListener)
        contentView.addView(view)
    }

    override fun populateVirtualViewing(virtualViewingModel: VirtualViewingModel) {
        val objectInsightsBinding: DetailVirtualViewingBinding = DataBindingUtil.inflate(
                layoutInflater, R.layout.detail_virtual_viewing, contentView, true)
        objectInsightsBinding.viewModel = virtualViewingModel
        // Description rows are inflated into descriptionContainer only when the list is non-null.
        // The link's analytics event is sent without the GTM payload, unlike most sections.
        virtualViewingModel.descriptions?.let { descriptions ->
            descriptions.forEach {
                val descriptionTextBinding: VirtualViewingDescriptionTextBinding = DataBindingUtil.inflate(layoutInflater, R.layout.virtual_viewing_description_text, objectInsightsBinding.descriptionContainer, true)
                descriptionTextBinding.description = it
            }
        }
        objectInsightsBinding.virtualViewingLink.setOnClickListener {
            FundaAnalytics.getInstance().eventName("click-object-virtual-viewing").track()
            Utils.openInExternalViewer(this, Uri.parse(virtualViewingModel.link))
        }
        objectInsightsBinding.infoView.setOnClickListener {
            Utils.openInExternalViewer(this, Uri.parse(virtualViewingModel.contentPageUrl))
        }
    }

    override fun populateObjectInsights(objectInsightsSectionModel: ObjectInsightsSectionModel) {
        val objectInsightsBinding: ObjectDetailObjectInsightsBinding = DataBindingUtil.inflate(
                layoutInflater, R.layout.object_detail_object_insights, contentView, true)
        // Child insight rows are attached before the section's own view model is set.
        objectInsightsSectionModel.objectInsights.forEach {
            val objectInsightBinding: ObjectInsightBinding = DataBindingUtil.inflate(layoutInflater, R.layout.object_insight, objectInsightsBinding.insightsLayout, true)
            objectInsightBinding.viewModel = it
        }
        objectInsightsBinding.viewModel = objectInsightsSectionModel
    }

    override fun populateObjectScore(objectScoreViewModel: ObjectScoreViewModel) {
        ObjectScoreBinder(objectScoreViewModel, contentView, this).bind()
    }

    override fun populateAd(unifiedBannerModel: UnifiedBannerModel) {
        // Nothing is added without ad consent.
        if (!cookieConsentRepository.getCookieConsent().adsEnabled) return
        if (adContainer == null) {
            adContainer = layoutInflater.inflate(R.layout.object_detail_ad, contentView, false) as ViewGroup
            contentView.addView(adContainer)
        }
        adContainer?.let {
            // The default banner model is mapped onto the container with the sponsor_blok layout,
            // and the builder then loads the ad categories.
            val unifiedModel = UnifiedBannerMapper.mapDefaultViewModel(it, R.layout.sponsor_blok)
            val builder = UnifiedBannerBuilder(unifiedBannerModel, unifiedModel, this)
            builder.loadAdCategories()
        }
    }

    /**
     * Gives the ad view 8dp margins. If it already has a LinearLayout parent, it is removed from
     * it and that parent is hidden. It is then added to adContainer, which is made visible, and
     * the field keeps it so pause, resume and destroy can reach it.
     */
    fun renderNetworkAd(publisherAdView: AdManagerAdView) {
        val params = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
            setMargins(Utils.convertDpToPixel(8f, this@ObjectDetailActivity), Utils.convertDpToPixel(8f, this@ObjectDetailActivity),
                    Utils.convertDpToPixel(8f, this@ObjectDetailActivity), Utils.convertDpToPixel(8f, this@ObjectDetailActivity))
        }
        mPublisherAdView = publisherAdView
        mPublisherAdView?.layoutParams = params
        if (mPublisherAdView?.parent != null) {
            (mPublisherAdView?.parent as LinearLayout).let {
                it.removeView(mPublisherAdView)
                it.visibility = View.GONE
            }
        }
        adContainer?.apply {
            visibility = View.VISIBLE
            addView(mPublisherAdView)
        }
    }

    fun privacyPolicyAccepted() {
        // Passes the original OBJECT_URL on to the presenter.
        objectDetailPresenter.privacyPolicyAccepted(intent.getStringExtra(OBJECT_URL))
    }

    /**
     * Binds the note preview and the notes icon with bind; showDefaultToolbarIcons uses
     * bindToolbar instead, and neither runs when the icon is missing.
     */
    override fun populatePersonalNotes(personalNoteViewModel: PersonalNoteSectionModel) {
        notesButton?.let {
            PreviewPersonalNoteBinder(personalNoteViewModel, it, globalId, this, contentView)
                .bind()
        }
    }

    override fun showDefaultToolbarIcons(personalNoteViewModel: PersonalNoteSectionModel) {
        notesButton?.let {
            PreviewPersonalNoteBinder(personalNoteViewModel, it, globalId, this, contentView)
                .bindToolbar()
        }
    }

    override fun populatePromoLabel(detailPromoLabelViewModel: DetailPromoLabelViewModel) {
        val promoTitleDescriptionHelpfulDrawable: GradientDrawable
        val promoParentView = LayoutInflater.from(this).inflate(R.layout.object_detail_promolabel, contentView, false)
        val titleDescriptionView = promoParentView as RelativeLayout
        val text = titleDescriptionView.findViewById<FundaTextView>(R.id.promo)
        // The promo view's own GradientDrawable background is recolored here. The title and
        // description stay hidden unless they are non-null and non-empty.
        promoTitleDescriptionHelpfulDrawable = text.background as GradientDrawable
        val description = titleDescriptionView.findViewById<FundaTextView>(R.id.description)
        promoTitleDescriptionHelpfulDrawable.setColor(detailPromoLabelViewModel.backgroundColor)
        detailPromoLabelViewModel.promoTitle?.let {
            if (it.isNotEmpty()) {
                text.visibility = View.VISIBLE
                text.text = detailPromoLabelViewModel.promoTitle
            }
        }
        detailPromoLabelViewModel.descriptionText?.let {
            if (it.isNotEmpty()) {
                description.visibility = View.VISIBLE
                description.text = detailPromoLabelViewModel.descriptionText
            }
        }
        contentView.addView(promoParentView)
    }

    /**
     * The link container is attached first and then found by its id. Each contact option becomes a
     * data-bound row whose click sends that option's analytics action and opens the URL in an
     * external viewer.
     */
    override fun populateObjectDetailContactSection(objectDetailContactLinkSection: ObjectDetailContactLinkSection) {
        LayoutInflater.from(this).inflate(
                R.layout.object_detail_generic_link_container,
                contentView,
                true
        )

        val container = contentView.findViewById<LinearLayout>(R.id.linkcontainer)
        objectDetailContactLinkSection.contactOptions.forEach { contactOption ->
            val genericLinkInfoBinding: ObjectDetailGenericLinkBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.object_detail_generic_link,
                    container,
                    true
            )

            genericLinkInfoBinding.model = contactOption
            genericLinkInfoBinding.setOnLinkClickListener { url ->
                FundaAnalytics.getInstance()
                        .eventName(contactOption.googleAnalyticsEventAction).track()

                Utils.openInExternalViewer(this, Uri.parse(url))
            }
        }
    }

}
