/*
 * Map tile provider that, for each 256-pixel tile, builds a WMS GetMap url whose BBOX is the
 * tile's extent in EPSG:3857 metres, asking for transparent PNGs of the listed layers.
 * getBoundingBox computes that extent from the tile's x, y and zoom, and getTileUrl places the
 * result in the query template.
 */
package com.dalnoren.two.features.kadaster

import com.google.android.gms.maps.model.UrlTileProvider
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import kotlin.math.pow

class KadasterTileProvider: UrlTileProvider(256, 256) {
    private val ORIG_X = 0
    private val ORIG_Y = 1
    private val TILE_ORIGIN = doubleArrayOf(-2.003750834789244E7, 2.003750834789244E7)
    /**
     * TILE_ORIGIN is the top-left corner at half of MAP_SIZE on each axis, so x grows east and y
     * grows south.
     */
    private val MAP_SIZE = 4.007501669578488E7
    private val WMS_SERVICE_PARAMETERS = "https://geodata.nationaalgeoregister.nl/kadastralekaart/wms/v4_0" +
            "?SERVICE=WMS" +
            "&REQUEST=GetMap" +
            "&VERSION=1.1.1" +
            "&FORMAT=image/png" +
            "&WIDTH=256" +
            "&HEIGHT=256" +
            "&TRANSPARENT=true" +
            "&SRS=EPSG:3857" +
            "&LAYERS=perceel,bebouwing" +
            "&STYLES=default" +
            "&BBOX=%s" + "&"

    // Converts tile coordinates to a "minx,miny,maxx,maxy" bounding box in EPSG:3857.
    private fun getBoundingBox(x: Int, y: Int, zoom: Int): String {
        // Example: zoom 1, x 1, y 0 gives tileSize 2.0037E7, so minx 0, maxx 2.0037E7, miny 0,
        // maxy 2.0037E7, which is the north-east quarter.
        var tileSize = MAP_SIZE / 2.0.pow(zoom.toDouble())
        var minx = TILE_ORIGIN[ORIG_X] + x * tileSize
        var maxx = TILE_ORIGIN[ORIG_X] + (x + 1) * tileSize
        var miny = TILE_ORIGIN[ORIG_Y] - (y + 1) * tileSize
        var maxy = TILE_ORIGIN[ORIG_Y] - y * tileSize
        return "$minx" + "," + "$miny" + "," + "$maxx" + "," + "$maxy"
    }

    override fun getTileUrl(x: Int, y: Int, zoom: Int): URL? {
        val stringUrl = String.format(Locale.US, WMS_SERVICE_PARAMETERS, getBoundingBox(x, y, zoom))

        return try {
            URL(stringUrl)
        } catch (e: MalformedURLException) {
            // A malformed url throws an error instead of returning null, which would show as an
            // empty tile.
            throw AssertionError(e)
        }
    }
}
