/*
 * Supplies ad content for a URL through FundaService, subscribing on the IO scheduler and
 * delivering the result on the main scheduler.
 */
package com.dalnoren.two.features.ads

import com.dalnoren.two.api.FundaService
import com.dalnoren.two.model.AppRxSchedulers
import io.reactivex.Single
import okhttp3.ResponseBody
import org.koin.core.KoinComponent
import org.koin.core.inject
import retrofit2.Response

class AdRepository : IAdRepository, KoinComponent {

    private val fundaService by inject<FundaService>()
    private val appRxSchedulers by inject<AppRxSchedulers>()

    override fun getAds(url: String): Single<Response<ResponseBody>> {
        // The raw Response is passed on unparsed, so callers check the HTTP status and read the
        // body themselves.
        return fundaService.getResultListAds(url)
            .subscribeOn(appRxSchedulers.io)
            .observeOn(appRxSchedulers.main)
    }
}
