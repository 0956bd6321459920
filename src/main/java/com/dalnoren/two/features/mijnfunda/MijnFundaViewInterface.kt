/*
 * View contract for the list presenter: adds interaction logging, error display and a total-count
 * label (default empty string) to the saved-houses view.
 */
package com.dalnoren.two.features.mijnfunda

import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.features.savedobjects.SavedHousesViewInterface
import com.dalnoren.two.model.base.HttpErrorResponseModel

interface MijnFundaViewInterface : SavedHousesViewInterface {
    fun logInteraction(model: ResultListResponseModel)
    fun onFailed(httpErrorResponseModel: HttpErrorResponseModel)
    fun updateTotalCount(totalObjectsCount: String? = "")
}
