/*
 * Fetches the device advertising ID off the main thread and reports the result to the injected
 * callback on the main thread, handing back the caller's parameter and consent. A flag records
 * whether a lookup has started. It is set when subscribing and cleared only on failure, so it
 * stays true after a success.
 */
package com.dalnoren.two.analytics

import android.annotation.SuppressLint
import android.content.Context
import com.dalnoren.two.features.cookiepolicy.models.CookieConsent
import com.dalnoren.two.utils.FundaErrorLogger
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class AdvertisingIdRepository(
    private val context: Context,
    private val callback: AdvertisingIdCallback
) : IAdvertisingIdRepository {

    private var advertisingIdSent = false

    override fun advertisingIdSent() = advertisingIdSent

    @SuppressLint("CheckResult")
    override fun getAdvertisingId(analyticsParameter: AnalyticsParameter, consent: CookieConsent) {

        // The blocking ID call runs on the io scheduler. doOnSubscribe sits after subscribeOn, so
        // it sets the flag on the calling thread before any result arrives.
        val single = Single.fromCallable<String> { AdvertisingIdClient.getAdvertisingIdInfo(context).id }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { advertisingIdSent = true }

        single.subscribeBy(
            onError = {
                advertisingIdSent = false
                callback.onAdvertisingIdNotReceived(analyticsParameter, consent)
                FundaErrorLogger.logNonFatalException(it, it.message, "getAdvertisingId")
            },
            onSuccess = {
                callback.onAdvertisingIdReceived(it, analyticsParameter, consent)
            }
        )
    }
}
