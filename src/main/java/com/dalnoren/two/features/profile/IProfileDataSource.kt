package com.dalnoren.two.features.profile

import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Both fetches fall back to a default endpoint when reqUrl is null; new houses come back as a raw
 * response, saved houses already parsed.
 */
interface IProfileDataSource {

  /**
   * Fetches a list of new houses
   *
   * @param reqUrl : The request URL for a list of houses. (will use [UrlMapper.getNewObjectsReqUrl] if this is null.)
   * @return : a single emitting the raw response for the list of houses
   */
  fun fetchNewHouses(reqUrl: String?): Single<Response<ResponseBody>>

  /**
   * Fetches a list of saved houses
   *
   * @param reqUrl : The request URL for a list of houses. (will use [UrlMapper.getSavedObjectsRequestUrl] if this is null.)
   * @return : a single emitting the result list of saved houses
   */
  fun fetchSavedHouses(reqUrl: String?): Single<ResultListResponseModel>
}
