/*
 * Presents the save-point-of-interest screen. It decodes the place passed as JSON in the intent
 * and binds a view model. On a save click it posts a payload through POISaveAPIRepository and
 * receives the result as a POISaveResponseCallback. onCreate must run before onSaveClicked,
 * because the payload is built from the stored model. Subscriptions go into the disposable
 * manager, which onDestroy clears.
 */
package com.dalnoren.two.features.pointsofinterest.save

import android.content.Intent
import android.util.Log
import com.dalnoren.two.R
import com.dalnoren.two.analytics.FundaAnalyticsTracker
import com.dalnoren.two.api.IDisposableManager
import com.dalnoren.two.features.pointsofinterest.model.POIResponseModel
import com.dalnoren.two.features.pointsofinterest.model.POISavePayload
import com.dalnoren.two.features.pointsofinterest.model.POIType
import com.dalnoren.two.utils.FundaRichTextView
import com.dalnoren.two.utils.FundaTextUtils
import com.dalnoren.two.view.shared.base.BaseFundaActivity
import com.google.gson.Gson

@SuppressWarnings("TooManyFunctions")
class POISavePresenter(
        private val viewInterface: POISaveViewInterface,
        private val apiRepository: POISaveAPIRepository,
        private val analyticsTracker: FundaAnalyticsTracker,
        private val disposableManager: IDisposableManager
) : POISaveResponseCallback,
    SaveClickListener,
    FundaRichTextView.OnLinkClickedListener {

    /**
     * Set from the intent in onCreate. It stays null if the intent is null or decodes to null, and
     * then save clicks do nothing.
     */
    private var model: POIResponseModel? = null

    @SuppressWarnings("ComplexMethod")
    private fun mapHint(poiResponseModel: POIResponseModel): String {
        // Casts the view to BaseFundaActivity to reach resources, so the view must be that
        // activity. The hint is chosen by matching the type against each POIType's urlValue, with
        // the general description string for any other type and empty text when resources is null.
        return (viewInterface as BaseFundaActivity).resources?.let { resources ->
            when (poiResponseModel.type) {
                POIType.EDUCATION.urlValue -> resources.getString(R.string.poi_school_hint)
                POIType.CHILDCARE.urlValue -> resources.getString(R.string.poi_childcare_hint)
                POIType.SHOPPING.urlValue -> resources.getString(R.string.poi_shopping_hint)
                POIType.TRANSPORT_BUS.urlValue -> resources.getString(R.string.poi_bus_hint)
                POIType.TRANSPORT_FERRY.urlValue -> resources.getString(R.string.poi_ferry_hint)
                POIType.TRANSPORT_METRO.urlValue -> resources.getString(R.string.poi_metro_hint)
                POIType.TRANSPORT_TRAIN.urlValue -> resources.getString(R.string.poi_train_hint)
                POIType.TRANSPORT_TRAM.urlValue -> resources.getString(R.string.poi_tram_hint)
                else -> resources.getString(R.string.omschrijving)
            }
        } ?: ""
    }

    private fun mapViewModel(poiResponseModel: POIResponseModel): POISaveViewModel {
        return POISaveViewModel().apply {
            this.mainIcon = poiResponseModel.icon
            // The presenter itself receives save clicks from the bound view model.
            this.listener = this@POISavePresenter
            this.mainIconBgColor = poiResponseModel.iconBgColor
            this.title = poiResponseModel.title
            this.labelHint = mapHint(poiResponseModel)
        }
    }

    override fun onClicked(url: String?) {
        // Link clicks are ignored on this screen
    }

    @SuppressWarnings("ThrowsCount")
    fun onCreate(intent: Intent?) {
        // A null intent is only logged and leaves the screen unbound, while an intent without
        // SECTIONS throws.
        if (intent == null) {
            Log.e(POISavePresenter::class.java.simpleName, "error null intent")
            return
        } else {
            if (!intent.hasExtra("SECTIONS")) {
                throw IllegalArgumentException("Missing extras in intent for populating POI save screen")
            }
            intent.getStringExtra("SECTIONS").let {
                Gson().fromJson(it, POIResponseModel::class.java)
            }.also {
                model = it
                if (it != null) {
                    viewInterface.bindView(mapViewModel(it))
                }
            }
        }
    }

    fun onDestroy() {
        disposableManager.clearDisposables()
    }

    override fun onFailedToSavePOI() {
        viewInterface.hideProgressBar()
        viewInterface.showFailedToSaveAlert()
    }

    override fun onPOISaved() {
        viewInterface.hideProgressBar()
        viewInterface.setActivityResultOK()
        viewInterface.finishActivity()
        // Tracked only after a successful save.
        analyticsTracker.eventName("save-poi").track()
    }

    override fun onSaveClicked(customLabel: String) {
        // A blank or whitespace-only label is sent as null.
        val customLabelText: String? = if (!FundaTextUtils.isNullOrEmptyOrWhitespace(customLabel)) {
            customLabel
        } else null
        model?.let{ model ->
            POISavePayload(
                    title = model.title,
                    label = customLabelText,
                    address = model.address,
                    latitude = model.latitude,
                    longitude = model.longitude
            ).also {
                // Progress is shown before the request starts, and both onPOISaved and
                // onFailedToSavePOI hide it again.
                viewInterface.showProgressBar()
                disposableManager.addDisposable(apiRepository.savePersonalPlace(it, this))
            }
        }
    }
}
