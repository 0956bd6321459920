/*
 * Wraps the service's get and put saved-search calls so each request runs on the io scheduler and
 * its result is observed on the main scheduler. The raw Response is returned, so callers must
 * check the HTTP status themselves.
 */
package com.dalnoren.two.features.savedsearch

import com.dalnoren.two.api.FundaService
import com.dalnoren.two.model.AppRxSchedulers
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

class SavedSearchRepository(
    private val fundaService: FundaService,
    private val appRxSchedulers: AppRxSchedulers
) : ISavedSearchRepository {
    override fun getSavedSearch(): Single<Response<ResponseBody>> {
        return fundaService.getSavedSearch()
            .subscribeOn(appRxSchedulers.io)
            .observeOn(appRxSchedulers.main)
    }

    override fun setSavedSearch(savedSearchModel: SavedSearchModel): Single<Response<ResponseBody>> {
        return fundaService.putSavedSearch(savedSearchModel)
            .subscribeOn(appRxSchedulers.io)
            .observeOn(appRxSchedulers.main)
    }
}
