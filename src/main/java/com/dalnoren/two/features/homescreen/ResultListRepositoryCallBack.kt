/*
 * Receives the outcome of ResultListRepository.getResultList: a mapped model on success, an error
 * model otherwise.
 */
package com.dalnoren.two.features.homescreen

import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.model.base.HttpErrorResponseModel

interface ResultListRepositoryCallBack {

    fun onModelReceived(model: ResultListResponseModel)

    fun onFailed(httpErrorResponseModel: HttpErrorResponseModel)
}
