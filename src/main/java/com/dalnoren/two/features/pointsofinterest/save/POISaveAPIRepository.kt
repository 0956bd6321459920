/*
 * Sends a personal place to the API through FundaService and reports the outcome to a callback.
 * The request runs on the io scheduler and the callback fires on the main scheduler. A thrown
 * error and a response that is not successful both end in onFailedToSavePOI.
 */
package com.dalnoren.two.features.pointsofinterest.save

import com.dalnoren.two.api.FundaService
import com.dalnoren.two.features.pointsofinterest.model.POISavePayload
import com.dalnoren.two.model.AppRxSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.KoinComponent
import org.koin.core.inject

class POISaveAPIRepository : KoinComponent {

    private val fundaService: FundaService by inject()

    private val appRxSchedulers: AppRxSchedulers by inject()

    /**
     * Returns the subscription so the caller can dispose of it.
     */
    fun savePersonalPlace(payload: POISavePayload, apiResponseCallback: POISaveResponseCallback): Disposable {
        return fundaService.putPOISavePayload(payload)
                .subscribeOn(appRxSchedulers.io)
                .observeOn(appRxSchedulers.main)
                .subscribeBy(
                        onError = {
                            apiResponseCallback.onFailedToSavePOI()
                        },
                        onSuccess = {
                            if (it.isSuccessful) {
                                apiResponseCallback.onPOISaved()
                            } else {
                                apiResponseCallback.onFailedToSavePOI()
                            }
                        }
                )
    }
}
