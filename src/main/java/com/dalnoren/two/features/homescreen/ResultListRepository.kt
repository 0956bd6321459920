/*
 * Fetches a result list for a URL through the injected FundaService and hands the outcome to a
 * ResultListRepositoryCallBack. The request runs on the io scheduler and its result is delivered
 * on the main scheduler. A successful HTTP response is mapped with
 * ResultListModelMapper.getResultListBaseModel, and any other outcome becomes a server error.
 */
package com.dalnoren.two.features.homescreen

import com.dalnoren.two.api.FundaService
import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.model.AppRxSchedulers
import com.dalnoren.two.model.base.HttpErrorResponseModel
import com.dalnoren.two.utils.ResponseCode
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.KoinComponent
import org.koin.core.inject

class ResultListRepository : IResultListRepository, KoinComponent {

    /**
     * Resolved lazily from Koin on first use.
     */
    private val fundaService: FundaService by inject()

    private val appRxSchedulers: AppRxSchedulers by inject()

    /**
     * The returned Disposable lets the caller cancel the request; once it is disposed, neither
     * callback method is called.
     */
    override fun getResultList(
        reqUrl: String,
        callback: ResultListRepositoryCallBack
    ): Disposable {
        val observable = fundaService.getDefault(reqUrl)
            .subscribeOn(appRxSchedulers.io)
            .observeOn(appRxSchedulers.main)

        // A failed request and an unsuccessful answer are both reported as a server error.
        val onFailed = {
            val errorResponse = HttpErrorResponseModel()
            errorResponse.responseCode = ResponseCode.Type.SERVER_ERROR
            callback.onFailed(errorResponse)
        }

        return observable.subscribeBy(
            onError = { onFailed() },
            onSuccess = { resultListHttpResponse ->
                if (resultListHttpResponse.isSuccessful) {
                    val resultListResponseModel: ResultListResponseModel =
                        ResultListModelMapper.getResultListBaseModel(resultListHttpResponse)
                    callback.onModelReceived(resultListResponseModel)
                } else {
                    onFailed()
                }
            }
        )
    }
}
