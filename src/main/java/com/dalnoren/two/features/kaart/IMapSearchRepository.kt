/*
 * Declares the data operations behind map search: tile, marker-detail and bounding-box fetches
 * report results to a MapSearchRepositoryCallBack and return a Disposable for cancelling them,
 * while the bounding box and stored map preferences are set and read directly.
 */
package com.dalnoren.two.features.kaart

import com.dalnoren.two.model.map.BoundingBox
import com.dalnoren.two.model.map.MapPreferences
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

interface IMapSearchRepository {
    fun getMapTiles(
        publishSubject: PublishSubject<String>,
        callBack: MapSearchRepositoryCallBack
    ): Disposable

    fun getMarkerDetails(
        url: String,
        callBack: MapSearchRepositoryCallBack
    ): Disposable

    fun getBoundingBox(
        url: String,
        callBack: MapSearchRepositoryCallBack
    ): Disposable

    fun setBoundingBox(boundingBox: BoundingBox)
    fun getStoredMapPreferences(): MapPreferences

}
