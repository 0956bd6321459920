package com.dalnoren.two.features.kaart

import android.content.SharedPreferences
import com.dalnoren.two.api.FundaService
import com.dalnoren.two.features.homescreen.ResultListModelMapper
import com.dalnoren.two.model.AppRxSchedulers
import com.dalnoren.two.model.map.BoundingBox
import com.dalnoren.two.model.map.MapPreferences
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Keeps MapPreferences as JSON in shared preferences under "_map_preferences" and runs map API
 * calls on the io scheduler, handing results to the callback on the main scheduler.
 */
class MapSearchRepository(private val sharedPreferences: SharedPreferences) : IMapSearchRepository, KoinComponent {

    private val fundaService: FundaService by inject()

    private val appRxSchedulers: AppRxSchedulers by inject()

    /**
     * Stores the given map preferences as JSON in the shared preferences
     */
    private fun storeMapPreferences(mapPreferences: MapPreferences) {
        Gson().toJson(mapPreferences)?.run {
            val editor = sharedPreferences.edit()
            // This key must match the one read in getStoredMapPreferences.
            editor.putString("_map_preferences", this)
            // apply() writes to disk in the background, but the in-memory value is updated at
            // once, so an immediate read sees it.
            editor.apply()
        }
    }

    /**
     * Requests the bounding box for the given url
     * @param url        Url to be used to call the API
     * @param callBack   Callback which provides the success
     *
     * @return Disposable which can be used to cancel the call if necessary
     */
    override fun getBoundingBox(
        url: String,
        callBack: MapSearchRepositoryCallBack
    ): Disposable {
        return fundaService.getMapBoundingBox(url)
            .subscribeOn(appRxSchedulers.io)
            .observeOn(appRxSchedulers.main)
            .subscribeBy(
                onSuccess = { callBack.onBoundingBoxReceived(it) },
                onError = { }
            )
    }

    /**
     * Sends every map tile url emitted by [publishSubject] to [fundaService] to get the markers
     * of that map tile.
     */
    override fun getMapTiles(
        publishSubject: PublishSubject<String>,
        callBack: MapSearchRepositoryCallBack
    ): Disposable {
        // Each emitted url starts its own request, so tile callbacks arrive in completion order,
        // not emission order.
        val tileRequests = CompositeDisposable()
        tileRequests.add(publishSubject
            .map { mapTileUrl ->
                tileRequests.add(fundaService.getMapTileModel(mapTileUrl)
                    .subscribeOn(appRxSchedulers.io)
                    .observeOn(appRxSchedulers.main)
                    .subscribeBy(
                        onSuccess = {
                            callBack.onMapTileReceived(it)
                        },
                        onError = { }
                    ))
            }.subscribe())
        return tileRequests
    }

    /**
     * Requests the marker details for the given url
     * @param url        Url to be used to call the API
     * @param callBack   Callback which provides the success
     *
     * @return Disposable which can be used to cancel the call if necessary
     */
    override fun getMarkerDetails(
        url: String,
        callBack: MapSearchRepositoryCallBack
    ): Disposable {
        return fundaService.getDefault(url)
            .subscribeOn(appRxSchedulers.io)
            .observeOn(appRxSchedulers.main)
            .subscribeBy(
                onSuccess = {
                    if (it.isSuccessful) {
                        callBack.onMarkerDetailReceived(
                            ResultListModelMapper.getMapMarkersListResponseModel(it)
                        )
                    }
                },
                onError = { }
            )
    }


    /**
     * Fetch last set [MapPreferences]
     * @return MapPreferences, saved in previous session.
     */
    override fun getStoredMapPreferences(): MapPreferences {
        // Null means nothing has been stored yet, and a default MapPreferences is returned.
        val mapPreferencesFromJson = sharedPreferences.getString("_map_preferences", null)
        mapPreferencesFromJson?.let {
            return Gson().fromJson(it, MapPreferences::class.java)
        }
        return MapPreferences()
    }

    /**
     * will set new last shown bounding box of map to map preferences
     * @boundingBox [BoundingBox] New last shown bounding box of map
     */
    override fun setBoundingBox(boundingBox: BoundingBox) {
        // Read-modify-write keeps the other stored preference fields and replaces only the
        // bounding box.
        val mapPreferences = getStoredMapPreferences().also {
            it.boundingBox = boundingBox
        }
        storeMapPreferences(mapPreferences)
    }
}
