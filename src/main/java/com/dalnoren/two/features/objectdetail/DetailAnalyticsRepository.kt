/*
 * Fetches tracking metadata for one listing by global id on the io scheduler and hands a rebuilt
 * DetailTrackingModel to the callback on the main scheduler. It returns the subscription so that
 * callers can dispose it.
 */
package com.dalnoren.two.features.objectdetail

import com.dalnoren.two.analytics.segment.model.DetailTrackingModel
import com.dalnoren.two.api.FundaService
import com.dalnoren.two.mapper.shared.UrlMapper
import com.dalnoren.two.model.AppRxSchedulers
import com.dalnoren.two.utils.extensions.parseHashMap
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.KoinComponent
import org.koin.core.inject

class DetailAnalyticsRepository : IDetailAnalyticsRepository, KoinComponent {

  private val fundaService: FundaService by inject()

  private val appRxSchedulers: AppRxSchedulers by inject()

  /**
   * The callback fires only when the request succeeds with a non-null response; a failure produces
   * no callback.
   */
  override fun getHttpResponse(globalId: Long, callback: DetailAnalyticsRepositoryCallback): Disposable? = fundaService.getDetailTrackingModel(UrlMapper.getDetailTrackingUrl(globalId))
    .subscribeOn(appRxSchedulers.io)
    .observeOn(appRxSchedulers.main)
    .subscribeBy(
      onSuccess = { responseData ->
        responseData?.also { trackingModel ->
          val parsedTrackingModel = DetailTrackingModel()
          // Each tracking section is serialised back to JSON with Gson and run through
          // parseHashMap into a new model, so the callback receives a newly built model rather
          // than the response object.
          parsedTrackingModel.googleAnalytics = Gson().parseHashMap(Gson().toJson(trackingModel.googleAnalytics))
          parsedTrackingModel.segmentTracking = Gson().parseHashMap(Gson().toJson(trackingModel.segmentTracking))
          callback.onDetailAnalyticsMetadataReceived(parsedTrackingModel)
        }
      },
      onError = { },
    )
}
