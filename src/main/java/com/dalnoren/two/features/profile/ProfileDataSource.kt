/*
 * Fetches the profile's new-houses and saved-houses lists through FundaService, using UrlMapper's
 * default URLs when no request URL is passed. Both dependencies are injected lazily by Koin, and
 * each Single subscribes on the io scheduler and delivers on the main scheduler.
 */
package com.dalnoren.two.features.profile

import com.dalnoren.two.api.FundaService
import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.mapper.shared.UrlMapper
import com.dalnoren.two.model.AppRxSchedulers
import io.reactivex.Single
import okhttp3.ResponseBody
import org.koin.core.KoinComponent
import org.koin.core.inject
import retrofit2.Response
import kotlin.LazyThreadSafetyMode

class ProfileDataSource : IProfileDataSource, KoinComponent {
  private val scheduler: AppRxSchedulers by inject()
  private val fundaService: FundaService by inject()

  override fun fetchNewHouses(reqUrl: String?): Single<Response<ResponseBody>> {
    return if (reqUrl == null) {
      fundaService.getDefault(UrlMapper.getNewObjectsReqUrl()).subscribeOn(scheduler.io).observeOn(scheduler.main)
    } else {
      fundaService.getDefault(reqUrl).subscribeOn(scheduler.io).observeOn(scheduler.main)
    }
  }

  override fun fetchSavedHouses(reqUrl: String?): Single<ResultListResponseModel> {
    // The !! asserts that the UrlMapper fallback is non-null whenever reqUrl is null.
    return fundaService.getResultListResponseModel((reqUrl ?: UrlMapper.getSavedObjectsRequestUrl())!!)
        .subscribeOn(scheduler.io)
        .observeOn(scheduler.main)
  }
}
