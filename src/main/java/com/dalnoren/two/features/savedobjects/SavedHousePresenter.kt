/*
 * Connects a view's save and unsave buttons to the saved-houses repository, and keeps the saved
 * flags of the rendered list in line with the user's saved global ids. saveHouse sends the request
 * at once when a profile is logged in. Otherwise it stores the request in pendingSaveRequest and
 * starts the login flow, and the receiver set up by initLoginReceiver replays the request after
 * login, so that receiver must be registered first. Repository callbacks clear the pending
 * request, tell the view the outcome and send analytics.
 */
package com.dalnoren.two.features.savedobjects

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log

import com.dalnoren.two.R
import com.dalnoren.two.analytics.FundaAnalyticsTracker
import com.dalnoren.two.analytics.segment.SegmentAnalyticsPresenter
import com.dalnoren.two.analytics.segment.constants.SegmentDetailEventName
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.api.IDisposableManager
import com.dalnoren.two.features.kaart.MapSearchPresenter
import com.dalnoren.two.features.mijnfunda.MijnFundaPresenter
import com.dalnoren.two.features.objectdetail.ObjectDetailPresenter
import com.dalnoren.two.features.resultlist.ResultListPresenter
import com.dalnoren.two.model.ContactButton
import com.dalnoren.two.utils.mijnfunda.ProfileManager
import com.dalnoren.two.viewmodel.ResultListBaseModel
import com.dalnoren.two.viewmodel.ToggleSaveButtonViewModel

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Handles saving, removing and outputting saved houses to any view implementing
 * [SavedHousesViewInterface]
 *
 * @property savedHouses the global ids of the saved houses
 * @property objectViewModels a list of the current rendered offers
 */
open class SavedHousePresenter(
    private val viewInterface: SavedHousesViewInterface,
    private val disposableManager: IDisposableManager,
    private val analyticsTracker: FundaAnalyticsTracker
) : OnHouseSavedCallback, SavedHousesCallBack, KoinComponent {

    /**
     * Deferred save held while the user logs in; onUserLoggedIn replays it, and each save result
     * callback sets it back to null.
     */
    internal var pendingSaveRequest: (() -> Unit)? = null
    /**
     * Stays null until the first delivery, so even an empty first list counts as a change and
     * renders.
     */
    internal var savedHouses: List<Long>? = null
    internal var objectViewModels: MutableList<ResultListBaseModel> = mutableListOf()
    val savedHousesRepository: ISavedHousesRepository by inject()
    private val profileManager: ProfileManager by inject()
    internal var loginBroadcastReceiver: BroadcastReceiver? = null
    /**
     * Fallback offer type, used when a caller passes a null type; it also goes into every Segment
     * payload.
     */
    internal var soortAanbod: String? = null

    fun clearDisposables() {
        disposableManager.clearDisposables()
    }

    /**
     * Callers pass this, so the runtime subclass picks the name; any other presenter type gets an
     * empty string.
     */
    internal fun <T> getScreenName(instance: T): String = when (instance) {
        is ResultListPresenter, is MijnFundaPresenter -> "resultaatlijst"
        is MapSearchPresenter -> "zoeken-op-kaart"
        is ObjectDetailPresenter -> "overzicht"
        else -> ""
    }

    internal fun <T> getSegmentScreenName(instance: T): SegmentScreenName =
        when (instance) {
            is ResultListPresenter, is MijnFundaPresenter -> SegmentScreenName.RESULT_LIST_SCREEN
            is MapSearchPresenter -> SegmentScreenName.MAP_SEARCH_SCREEN
            is ObjectDetailPresenter -> SegmentScreenName.DETAIL_OBJECT_SCREEN
            else -> SegmentScreenName.UNKNOWN
        }

    fun initLoginReceiver(context: Context) {
        // Removes itself after handling a matching login, so at most one replay follows each
        // registration.
        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A missing extra gives -1, which never matches the check below.
                val loginFlowOrigin = intent.getIntExtra("login_flow_request_code", -1)
                // 3 marks a login flow started by saving a house
                if (loginFlowOrigin == 3) {
                    onUserLoggedIn()
                    unRegisterLoginReceiver(context)
                }
            }
        }

        context.registerReceiver(
            broadcastReceiver,
            IntentFilter("_login_success_")
        )

        this.loginBroadcastReceiver = broadcastReceiver
    }

    fun isLoggedIn(): Boolean {
        return profileManager.isLoggedIn()
    }

    open fun observeSavedHouses() {
        // Passes this as the callback; the returned disposable is kept so clearDisposables can
        // cancel the subscription.
        disposableManager.addDisposable(savedHousesRepository.getAllSavedGlobalIds(this))
    }

    override fun onError() {
        Log.d(this.javaClass.name, "error getting global ids")
    }

    override fun onSaveHouseFailed(viewModel: ToggleSaveButtonViewModel) {
        // Failed saves are still tracked, and clearing the request stops a later login from
        // replaying it.
        trackSaveAction(viewModel)
        pendingSaveRequest = null
        viewInterface.saveHouseFailed(viewModel.errorMessage)
    }

    /**
     * This failure has no view model, so it sends no analytics and shows a fixed error string.
     */
    override fun onSaveHouseFailedGeneric() {
        pendingSaveRequest = null
        viewInterface.saveHouseFailed(R.string.error_failed_to_save_object)
    }

    override fun onSaveHouseSuccess(viewModel: ToggleSaveButtonViewModel) {
        trackSaveAction(viewModel)
        pendingSaveRequest = null
        viewInterface.saveHouseSuccess(viewModel.successMessage)
    }

    override fun onSavedHousesGlobalIdsReceived(globalIds: List<Long>) {
        // Lists are compared by content, so a repeated [1, 2] after [1, 2] does not rebuild or
        // re-render the list.
        if (globalIds != savedHouses) {
            savedHouses = globalIds
            objectViewModels = SavedHousesMapper.mapSavedHouses(globalIds, objectViewModels).toMutableList()
            updateList()
        }
    }

    open fun onUserLoggedIn() {
        // Does nothing when no request is pending; the request is cleared later by the result
        // callbacks, not here.
        pendingSaveRequest?.invoke()
    }

    internal fun performSaveHouse(
        houseSoortAanbod: String?,
        fullUrl: String?,
        isSaved: Boolean,
        globalId: Long
    ) {
        // Only an explicit null falls back to the field. saveHouse's default of "" wins over it,
        // so saveHouse(false, 7) gives an empty type and, with no URL, sends nothing.
        val soortAanbod: String = houseSoortAanbod ?: soortAanbod.orEmpty()
        if (soortAanbod.isNotEmpty() || fullUrl != null) {
            disposableManager.addDisposable(
                if (!isSaved) {
                    savedHousesRepository.saveHouse(
                        fullUrl,
                        soortAanbod,
                        globalId,
                        this,
                        500L
                    )
                } else {
                    savedHousesRepository.unSaveHouse(
                        fullUrl,
                        soortAanbod,
                        globalId,
                        this,
                        500L
                    )
                }
            )
        }
    }

    fun saveHouse(
        isSaved: Boolean,
        globalId: Long,
        houseSoortAanbod: String? = "",
        fullUrl: String? = null
    ) {
        if (!isLoggedIn()) {
            pendingSaveRequest = {
                performSaveHouse(houseSoortAanbod, fullUrl, isSaved, globalId)
            }
            viewInterface.initLoginFlow()
        } else {
            performSaveHouse(houseSoortAanbod, fullUrl, isSaved, globalId)
        }
    }

    fun unRegisterLoginReceiver(context: Context) {
        // Guarded by the stored reference, so a second call does nothing.
        loginBroadcastReceiver?.let {
            context.unregisterReceiver(it)
            loginBroadcastReceiver = null
        }
    }

    open fun updateList() {
        viewInterface.updateView(objectViewModels)
    }

    open fun trackSaveAction(viewModel: ToggleSaveButtonViewModel) {
        // A view model whose button type is UNSAVE is reported as LISTING_SAVED, and any other
        // type as LISTING_UNSAVED.
        trackSegmentSaveAction((viewModel.buttonType == ContactButton.ContactButtonType.UNSAVE))
        viewModel.googleAnalyticsEvent?.let { googleAnalyticEvent ->
            analyticsTracker.screenName(getScreenName(this))
                .eventName(googleAnalyticEvent)
                .track()
        }
    }

    open fun trackSegmentSaveAction(isSaved: Boolean, payload: Map<String, Any>? = null) {
        // Works on a copy, so the caller's map is not changed.
        val mutablePayload = payload?.toMutableMap() ?: mutableMapOf()
        // Overwrites any screen_type the caller supplied.
        mutablePayload["screen_type"] =
            getSegmentScreenName(this).toString()

        soortAanbod?.let {
            mutablePayload["soortAanbod"] = it
        }

        segmentAnalyticsPresenter.trackEvent(
            if (isSaved) {
                SegmentDetailEventName.LISTING_SAVED
            } else {
                SegmentDetailEventName.LISTING_UNSAVED
            },
            mutablePayload
        )
    }

    /**
     * Created on the first tracked event; subclasses may override it.
     */
    internal open val segmentAnalyticsPresenter: SegmentAnalyticsPresenter by lazy {
        SegmentAnalyticsPresenter()
    }

}
