/*
 * Receives the zoom level of each tile request PublishTileProvider handles.
 */
package com.dalnoren.two.features.kaart

interface ZoomChangedListener {
    fun onNewZoomLevel(newZoom: Int)
}
