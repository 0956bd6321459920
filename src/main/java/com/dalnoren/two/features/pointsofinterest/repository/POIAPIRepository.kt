/*
 * Runs the point of interest network calls on the io scheduler and delivers results to callbacks
 * on the main scheduler. The delete and bottom drawer subscriptions are added to the activity's
 * disposables, while marker subscriptions go into a CompositeDisposable the caller passes in. The
 * URL repository is built lazily on the first marker request and uses the activity as its context.
 * Failures of the bottom drawer and marker requests are swallowed, so those callbacks fire only on
 * success.
 */
package com.dalnoren.two.features.pointsofinterest.repository

import com.dalnoren.two.api.FundaService
import com.dalnoren.two.features.pointsofinterest.model.BottomDrawer
import com.dalnoren.two.mapper.shared.UrlMapper
import com.dalnoren.two.model.AppRxSchedulers
import com.dalnoren.two.view.shared.base.BaseFundaActivity
import com.google.android.gms.maps.model.LatLngBounds

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import org.koin.core.KoinComponent
import org.koin.core.inject

class POIAPIRepository(private val baseFundaActivity: BaseFundaActivity) : POIRepository, KoinComponent {
    private val fundaService: FundaService by inject()
    private val appRxSchedulers: AppRxSchedulers by inject()
    /**
     * The lazy block also creates a fresh POICategoryDiskRepository, which supplies the selected
     * subcategories used in the request URL.
     */
    private val urlRepository by lazy {
        UrlRepository(baseFundaActivity, POICategoryDiskRepository())
    }

    override fun deletePersonalPlace(
        personalPlaceId: Int,
        apiResponseCallback: POIDeleteResponseCallback
    ) {
        // The id is turned into the delete URL by UrlMapper, and the request is not sent until
        // subscribeBy below subscribes to it.
        val response = fundaService.deleteDefault(UrlMapper.getDeletePOIUrl(personalPlaceId))
            .subscribeOn(appRxSchedulers.io)
            .observeOn(appRxSchedulers.main)

        val disposable = response.subscribeBy(
            onError = {
                apiResponseCallback.onFailedToDeletePersonalPlace()
            },
            onSuccess = {
                if (it.isSuccessful) {
                    apiResponseCallback.onPersonalPlaceDeleted()
                } else {
                    apiResponseCallback.onFailedToDeletePersonalPlace()
                }
            }
        )
        // The subscription is tied to the activity, not to the caller.
        baseFundaActivity.addDisposable(disposable)
    }

    // The drawer is delivered through the callback; the return value is always null
    override fun getBottomDrawer(bottomDrawerAPIResponseCallback: BottomDrawerAPIResponseCallback): BottomDrawer? {
        val response = fundaService.getBottomDrawer()
            .subscribeOn(appRxSchedulers.io)
            .observeOn(appRxSchedulers.main)
        // The received value is passed on untyped, and an error produces no callback at all.
        val disposable = response.subscribeBy(onError = {}, onSuccess = {
            bottomDrawerAPIResponseCallback.onBottomDrawerReceived(it)
        })
        baseFundaActivity.addDisposable(disposable)
        return null
    }

    override fun getPOIMarkers(
        latLngBounds: LatLngBounds,
        apiResponseCallback: POIResponseCallback,
        compositeDisposable: CompositeDisposable
    ) {
        val model = fundaService.getPointsOfInterest(urlRepository.getPOIReqUrl(latLngBounds))
            .subscribeOn(appRxSchedulers.io)
            .observeOn(appRxSchedulers.main)

        val disposable = model.subscribeBy(
            onError = {},
            onSuccess = { pois ->
                apiResponseCallback.onPointsOfInterestReceived(pois)
            }
        )

        // Adding the disposable to the caller's container lets the caller cancel pending marker
        // requests, for example before it asks for new bounds.
        compositeDisposable.add(disposable)
    }

}
