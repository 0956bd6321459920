/*
 * Extends SavedHousesViewInterface with three map updates whose parameters match
 * MapSearchRepositoryCallBack's results: bounding box, tile markers and marker detail.
 */
package com.dalnoren.two.features.kaart

import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.features.savedobjects.SavedHousesViewInterface
import com.dalnoren.two.model.map.BoundingBox
import com.dalnoren.two.model.map.MapTileModel

interface MapSearchViewInterface : SavedHousesViewInterface {
    fun updateGoogleMapOnBoundingBoxChange(boundingBox: BoundingBox)
    fun displayMarkers(mapTileModel: MapTileModel)
    fun showMarkerInfo(responseModel: ResultListResponseModel)
}
