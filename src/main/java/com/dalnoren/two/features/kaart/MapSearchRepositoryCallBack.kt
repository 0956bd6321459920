/*
 * Receives the results of MapSearchRepository's requests, invoked on the main scheduler after
 * success; marker detail arrives only for successful HTTP responses.
 */
package com.dalnoren.two.features.kaart

import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.model.map.BoundingBox
import com.dalnoren.two.model.map.MapTileModel

interface MapSearchRepositoryCallBack {
    fun onBoundingBoxReceived(boundingBox: BoundingBox)
    fun onMapTileReceived(mapTileModel: MapTileModel)
    fun onMarkerDetailReceived(responseModel: ResultListResponseModel)
}
