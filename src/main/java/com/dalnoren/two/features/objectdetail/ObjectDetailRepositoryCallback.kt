package com.dalnoren.two.features.objectdetail

import com.dalnoren.two.model.base.BaseModel
import com.dalnoren.two.model.base.HttpErrorResponseModel

/**
 * Receives a detail request's outcome: a model, which may itself carry an error code, or an error
 * model.
 */
interface ObjectDetailRepositoryCallback {
    fun onModelReceived(baseModel: BaseModel?)
    fun onError(httpErrorResponseModel: HttpErrorResponseModel)
}
