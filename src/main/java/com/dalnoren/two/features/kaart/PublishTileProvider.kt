/*
 * Map tile provider that returns no tile images: it turns each tile request into a search url,
 * built from tile coordinates, pixel ratio and a zoom-dependent marker size, and pushes it through
 * a PublishSubject to whoever subscribes, after reporting the zoom to a listener.
 */
package com.dalnoren.two.features.kaart

import com.dalnoren.two.features.search.mappers.SearchUrlMapper
import com.dalnoren.two.mapper.kaart.ZOKMapper
import com.dalnoren.two.viewmodel.TileDimensionProperties
import com.google.android.gms.maps.model.UrlTileProvider
import io.reactivex.subjects.PublishSubject
import java.net.URL

class PublishTileProvider(
    private val tileDimensionProperties: TileDimensionProperties,
    private val publishSubject: PublishSubject<String>,
    private val searchUrlMapper: SearchUrlMapper,
    private val listener: ZoomChangedListener
) : UrlTileProvider(tileDimensionProperties.width, tileDimensionProperties.height) {

    // No tile is drawn here; the request url is published to the subject instead.
    override fun getTileUrl(x: Int, y: Int, zoom: Int): URL? {
        listener.onNewZoomLevel(zoom)
        // The marker size changes with zoom, so it is looked up for every request.
        val markerSize = ZOKMapper.getInstance().getTilePointerSize(zoom)
        val url = searchUrlMapper.getMapTileRequestUrl(
            x,
            y,
            zoom,
            tileDimensionProperties.devicePixelRatio,
            markerSize
        )
        publishSubject.onNext(url)
        // Null tells the map there is no image for this tile.
        return null
    }

}
