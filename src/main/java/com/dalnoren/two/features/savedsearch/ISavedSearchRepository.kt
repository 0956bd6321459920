/*
 * Declares the calls that save a search model and fetch saved searches, each returning the raw
 * HTTP response.
 */
package com.dalnoren.two.features.savedsearch

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response

interface ISavedSearchRepository {

    fun setSavedSearch(savedSearchModel: SavedSearchModel): Single<Response<ResponseBody>>
    fun getSavedSearch(): Single<Response<ResponseBody>>

}
