/*
 * Runs the object detail screen: it loads a listing through the detail repository, renders the
 * returned sections into the view, and sends screen and click events to Google Analytics, Segment
 * and lorrovia. A load passes the presenter itself as the callback, so results come back through
 * onModelReceived or onError. onModelReceived then starts a metadata request keyed by the
 * listing's global id, and its result lands in onDetailAnalyticsMetadataReceived. That method
 * stores the GTM and Segment payloads on the view, and every later tracking call reads them from
 * there. Subscriptions go into the disposable manager, which onStop clears, and saving is
 * inherited from SavedHousePresenter.
 */
package com.dalnoren.two.features.objectdetail

import com.dalnoren.two.analytics.FundaAnalyticsTracker
import com.dalnoren.two.analytics.Tracker
import com.dalnoren.two.analytics.segment.constants.SegmentDetailEventName
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.analytics.segment.model.DetailTrackingModel
import com.dalnoren.two.api.IDisposableManager
import com.dalnoren.two.features.objectinsights.LocalInsightsPreviewSectionModel
import com.dalnoren.two.features.savedobjects.SavedHousePresenter
import com.dalnoren.two.features.lorrovia.ILorrovia
import com.dalnoren.two.flutter.localinsights.ILocalInsightsRepository
import com.dalnoren.two.flutter.localinsights.LocalInsightsPigeon.LocalInsightsParameters
import com.dalnoren.two.model.AppRxSchedulers
import com.dalnoren.two.model.ContactButton.ContactButtonType
import com.dalnoren.two.model.base.BaseModel
import com.dalnoren.two.model.base.HttpErrorResponseModel
import com.dalnoren.two.model.interactionlogging.InteractionResourceType
import com.dalnoren.two.model.interactionlogging.InteractionType
import com.dalnoren.two.model.objectdetail.DetailBaseModel
import com.dalnoren.two.model.objectdetail.SectionBaseModel.ShareSectionModel
import com.dalnoren.two.model.objectdetail.enums.DetailSectionEnum
import com.dalnoren.two.model.statistics.StatisticType
import com.dalnoren.two.utils.FundaTextUtils
import com.dalnoren.two.viewmodel.ToggleSaveButtonViewModel
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

/**
 * Implements both repository callback interfaces, so loadObjectDetail and onModelReceived can pass
 * `this` to the repositories as the receiver of their results.
 */
class ObjectDetailPresenter(
    private val viewInterface: ObjectDetailViewInterface,
    private val analyticsTracker: FundaAnalyticsTracker,
    private val googleAnalyticsRepository: IDetailAnalyticsRepository,
    private val disposableManager: IDisposableManager,
    private val objectDetailRepository: IObjectDetailRepository,
    private val lorrovia: ILorrovia,
    private val localInsightsRepository: ILocalInsightsRepository,
    internal val schedulers: AppRxSchedulers
) :
    SavedHousePresenter(viewInterface, disposableManager, analyticsTracker),
    ObjectDetailRepositoryCallback,
    DetailAnalyticsRepositoryCallback {

    /**
     * A null, empty or whitespace-only URL makes no request and only hides the progress view.
     * Otherwise the request's disposable is registered so that onStop can drop it, and the result
     * arrives in onModelReceived or onError.
     */
    private fun loadObjectDetail(objectUrl: String?) {
        if (FundaTextUtils.isNullOrEmptyOrWhitespace(objectUrl)) {
            viewInterface.hideProgressView()
        } else {
            viewInterface.showProgressView()
            disposableManager.addDisposable(
                objectDetailRepository.getObjectDetailModel(
                    objectUrl,
                    this
                )
            )
        }
    }

    /**
     * onConnected, privacyPolicyAccepted and reloadObject all just run the same load again with
     * the URL they are given.
     */
    fun onConnected(objectDetailUrl: String?) = loadObjectDetail(objectDetailUrl)

    /**
     * Unlike the other load entry points, this one also sends the lorrovia open-screen event.
     */
    fun onCreate(objectDetailUrl: String?) {
        loadObjectDetail(objectDetailUrl)
        lorrovia.trackEvent("open-screen-object-details")
    }

    /**
     * The payloads are written to the view before anything is tracked, because this method and all
     * later events read them back from the view. The method then sends the "overzicht" GA screen
     * view, followed by the Segment listing-viewed event and the Segment screen event.
     */
    override fun onDetailAnalyticsMetadataReceived(detailTrackingModel: DetailTrackingModel) {
        viewInterface.gtmPayload = detailTrackingModel.googleAnalytics
        viewInterface.segmentPayload = detailTrackingModel.segmentTracking
        analyticsTracker.screenName("overzicht")
            .params(viewInterface.gtmPayload)
            .track()

        segmentAnalyticsPresenter.trackEvent(
            SegmentDetailEventName.LISTING_VIEWED,
            viewInterface.segmentPayload
        )
        segmentAnalyticsPresenter.trackScreen(
            SegmentScreenName.DETAIL_OBJECT_SCREEN,
            viewInterface.segmentPayload
        )
    }

    /**
     * The progress view is hidden first so that the spinner does not stay up behind the error,
     * which is shown using only the HTTP response code.
     */
    override fun onError(httpErrorResponseModel: HttpErrorResponseModel) {
        viewInterface.hideProgressView()
        viewInterface.showError(httpErrorResponseModel.responseCode)
    }

    /**
     * Copies the city and neighbourhood geo identifiers from the preview section into a new
     * parameters object and hands it to the local insights repository.
     */
    fun onLocalInsightsPreviewReceived(model: LocalInsightsPreviewSectionModel) {
        val localInsightsParameters = LocalInsightsParameters()
        localInsightsParameters.city = model.cityGeoIdentifier
        localInsightsParameters.neighbourhood = model.neighbourhoodGeoIdentifier
        localInsightsRepository.storedLocalInsightParameters(localInsightsParameters)
    }

    fun onMliClicked(
        mliUrl: String,
        backUrl: String,
        openInExternalBrowser: Boolean,
        privacyConsent: String?,
        titleRes: Int
    ) {
        // Sends a GA click event with the stored GTM payload. The Segment event then gets a new
        // map, the Segment payload plus a mortgage_calculation_url entry, so the stored payload is
        // not modified.
        analyticsTracker.params(viewInterface.gtmPayload)
            .track(Tracker.GOOGLE_ANALYTICS.withEventName("click-maandlasten-berekenen"))

        segmentAnalyticsPresenter.trackEvent(
            SegmentDetailEventName.MORTGAGE_CALCULATION_TOOL_CLICKED,
            viewInterface.segmentPayload + Pair("mortgage_calculation_url", mliUrl)
        )
        viewInterface.showMli(mliUrl, openInExternalBrowser, privacyConsent, titleRes)
    }

    /**
     * The analytics metadata request starts for any model that has a non-null globalId, before the
     * type check below, so a model that is not a detail model still triggers it.
     */
    override fun onModelReceived(baseModel: BaseModel?) {
        baseModel?.globalId?.let { id ->
            disposableManager.addDisposable(
                googleAnalyticsRepository.getHttpResponse(
                    id.toLong(),
                    this
                )
            )
        }

        // Only detail models are rendered; for any other model the view is left unchanged.
        if (baseModel !is DetailBaseModel) {
            return
        }

        baseModel.let { model ->
            val shareSectionModel = model.sections.firstOrNull {
                it is ShareSectionModel
            } as? ShareSectionModel

            viewInterface.webUrl = shareSectionModel?.URL
            // The toolbar is reset and the old views are removed before mapSections, so a reload
            // replaces the sections rather than adding a second copy below them.
            viewInterface.resetToolbarState()
            viewInterface.removeAllViews()
            viewInterface.globalId = model.globalId.toLong()
            viewInterface.logInteraction(
                InteractionType.OBJECT_OVERZICHT,
                InteractionResourceType.DETAIL_SCREEN
            )
            viewInterface.logStatistieken(StatisticType.BEKEKEN_OVERZICHT)
            viewInterface.mapSections(model)
            // The progress view is hidden only after the sections have been mapped.
            viewInterface.hideProgressView()
        }
    }

    /**
     * The save button is redrawn from the given view model before the superclass handles the
     * failure.
     */
    override fun onSaveHouseFailed(viewModel: ToggleSaveButtonViewModel) {
        viewInterface.populateSaveButton(viewModel)
        super.onSaveHouseFailed(viewModel)
    }

    override fun onSaveHouseFailedGeneric() {
        // Intentionally empty
    }

    override fun onSaveHouseSuccess(viewModel: ToggleSaveButtonViewModel) {
        viewInterface.populateSaveButton(viewModel)

        // Reload the object shortly after the save button has been updated
        val waitInMillis: Long = 750
        // The reload runs on the main scheduler 750 ms after the button update. The reload and the
        // superclass success handling both run inside the timer, so if the disposable is cleared
        // first, for example by onStop, neither of them runs.
        disposableManager.addDisposable(
            Completable.timer(waitInMillis, TimeUnit.MILLISECONDS, schedulers.main)
                .subscribe {
                    viewInterface.reloadObject()
                    super.onSaveHouseSuccess(viewModel)
                }
        )
    }

    /**
     * Only the map and local insights preview sections are tracked. The map click also logs an
     * OBJECT_OVERIG interaction and a GA event, while the preview sends only a Segment event. Any
     * other section type does nothing.
     */
    fun onSectionClicked(sectionType: DetailSectionEnum) {
        if (sectionType == DetailSectionEnum.KAART) {
            viewInterface.logInteraction(
                InteractionType.OBJECT_OVERIG,
                InteractionResourceType.DETAIL_SCREEN
            )
            analyticsTracker.params(viewInterface.gtmPayload)
                .track(Tracker.GOOGLE_ANALYTICS.withEventName("click-discover-neighbourhood"))

            segmentAnalyticsPresenter.trackEvent(
                SegmentDetailEventName.MAP_CLICKED,
                viewInterface.segmentPayload
            )
            return
        } else if (sectionType == DetailSectionEnum.LOCAL_INSIGHTS_PREVIEW) {
            segmentAnalyticsPresenter.trackEvent(
                SegmentDetailEventName.LOCAL_INSIGHTS_PREVIEW_CLICKED,
                viewInterface.segmentPayload
            )

            return
        }
    }

    /**
     * Clears every registered subscription, which includes pending loads, metadata requests and
     * the delayed reload after a save.
     */
    fun onStop() {
        disposableManager.clearDisposables()
    }

    fun privacyPolicyAccepted(objectDetailUrl: String?) = loadObjectDetail(objectDetailUrl)

    fun reloadObject(objectDetailUrl: String?) = loadObjectDetail(objectDetailUrl)

    fun saveObject(viewModel: ToggleSaveButtonViewModel) {
        // UNSAVE means the object is currently saved, so this call undoes the save and shows the
        // undo button. Lorrovia records only new saves.
        val shouldDisplayUndoButton = viewModel.buttonType == ContactButtonType.UNSAVE
        // The global id is read from the view, where onModelReceived sets it, so the save targets
        // the listing that was last rendered.
        saveHouse(shouldDisplayUndoButton, viewInterface.globalId, null, viewModel.link)
        if (!shouldDisplayUndoButton) {
            lorrovia.trackEvent("event-save-object")
        }
    }

    fun trackEvent(eventName: SegmentDetailEventName) {
        segmentAnalyticsPresenter.trackEvent(eventName, viewInterface.segmentPayload)
    }

    /**
     * A brokerIndex of -1 means no broker was chosen, and it is used only for BEL. Media buttons
     * send MEDIA_CLICKED with an added media_type entry; for example, PLATTEGROND adds
     * "floorplan". A null button type, or any type not listed here, sends nothing.
     */
    fun trackEventForButtonType(buttonType: ContactButtonType?, brokerIndex: Int = -1) {
        when (buttonType) {
            ContactButtonType.BROCHURE_AANVRAAG ->
                trackEvent(SegmentDetailEventName.BROCHURE_REQUEST_CLICKED)
            ContactButtonType.BROCHURE_DOWNLOAD ->
                trackEvent(SegmentDetailEventName.BROCHURE_DOWNLOADED)
            ContactButtonType.BEL ->
                trackPhoneCallEvent(brokerIndex)
            ContactButtonType.REAGEER ->
                trackEvent(SegmentDetailEventName.CONTACT_REQUEST_CLICKED)
            ContactButtonType.BEZICHTIGING ->
                trackEvent(SegmentDetailEventName.VIEWING_REQUEST_CLICKED)
            ContactButtonType.VIDEO -> segmentAnalyticsPresenter.trackEvent(
                SegmentDetailEventName.MEDIA_CLICKED,
                viewInterface.segmentPayload + Pair("media_type", "video")
            )
            ContactButtonType.PHOTOS_360 -> segmentAnalyticsPresenter.trackEvent(
                SegmentDetailEventName.MEDIA_CLICKED,
                viewInterface.segmentPayload + Pair("media_type", "photo360")
            )
            ContactButtonType.PLATTEGROND -> segmentAnalyticsPresenter.trackEvent(
                SegmentDetailEventName.MEDIA_CLICKED,
                viewInterface.segmentPayload + Pair("media_type", "floorplan")
            )
            ContactButtonType.PHOTO -> segmentAnalyticsPresenter.trackEvent(
                SegmentDetailEventName.MEDIA_CLICKED,
                viewInterface.segmentPayload + Pair("media_type", "photo")
            )
            else -> return
        }
    }

    /**
     * The payload starts as a mutable copy of the stored Segment payload, so writing
     * lead_broker_id does not change the view's copy.
     */
    internal fun trackPhoneCallEvent(brokerIndex: Int) {
        val brokers = segmentAnalyticsPresenter.getBrokers(viewInterface.segmentPayload)
        var payload = viewInterface.segmentPayload.toMutableMap()

        // With exactly one broker, its broker_id becomes lead_broker_id. If that broker has no
        // broker_id, the payload is replaced by the result of appendMainBrokerIdAsLeadBrokerId.
        if (brokers.size == 1) {
            val selectedBroker = brokers.firstOrNull()
            selectedBroker?.get("broker_id")?.let {
                segmentAnalyticsPresenter.getSegmentPayload(payload)
                    .put("lead_broker_id", it)
            } ?: run {
                payload = segmentAnalyticsPresenter.appendMainBrokerIdAsLeadBrokerId(payload)
            }
        } else if (brokers.size > 1 && brokerIndex != -1 && brokerIndex < brokers.size) {
            // With several brokers, the selected index picks the broker; for example, with 3
            // brokers and index 1, brokers[1] supplies the id. Index -1, an index of 3 or more, or
            // having no brokers at all sends the plain event instead.
            brokers[brokerIndex]["broker_id"]?.let {
                segmentAnalyticsPresenter.getSegmentPayload(payload)
                    .put("lead_broker_id", it)
            }
        } else {
            // Fallback if there are no brokers, or if there are multiple brokers
            // but no valid broker index is selected
            trackEvent(SegmentDetailEventName.PHONE_CALLED)
            return
        }
        segmentAnalyticsPresenter.trackEvent(SegmentDetailEventName.PHONE_CALLED, payload)
    }

    /**
     * The Segment save action is flagged as an unsave when the button type is UNSAVE. A GA event
     * is sent only when the view model carries an event name, and it uses the screen name that
     * getScreenName returns for this presenter.
     */
    public override fun trackSaveAction(viewModel: ToggleSaveButtonViewModel) {
        trackSegmentSaveAction(
            viewModel.buttonType == ContactButtonType.UNSAVE,
            viewInterface.segmentPayload
        )
        viewModel.googleAnalyticsEvent?.let { googleAnalyticsEvent ->
            analyticsTracker.params(viewInterface.gtmPayload)
                .screenName(
                    getScreenName(this)
                )
                .eventName(googleAnalyticsEvent)
                .track()
        }
    }
}
