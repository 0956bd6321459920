/*
 * Contract for fetching ad content by URL as one raw HTTP response.
 */
package com.dalnoren.two.features.ads

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

interface IAdRepository {
    fun getAds(url: String): Single<Response<ResponseBody>>
}
