/*
 * Checks whether all given coordinates lie inside the visible map area after insetting it by the
 * padding in screen pixels, returning false when the map has no projection.
 */
package com.dalnoren.two.utils.extensions

import android.graphics.Point
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

fun GoogleMap.areCoordinatesVisible(
    paddingTop: Int,
    paddingRight: Int,
    paddingBottom: Int,
    paddingLeft: Int,
    coordinates: List<LatLng>,
): Boolean {
    val projection = this.projection ?: return false
    // The screen point of the visible region's near-right corner gives the map's width and height
    // in pixels.
    val screenSize = projection.toScreenLocation(projection.visibleRegion.nearRight)

    val topLeftHighlightScreenPoint = Point(paddingLeft, paddingTop)
    val topLeftHighlightGeoPoint = projection.fromScreenLocation(topLeftHighlightScreenPoint)

    val topRightHighlightScreenPoint = Point(screenSize.x - paddingRight, paddingTop)
    val topRightHighlightGeoPoint = projection.fromScreenLocation(topRightHighlightScreenPoint)

    val bottomLeftHighlightScreenPoint = Point(paddingLeft, screenSize.y - paddingBottom)
    val bottomLeftHighlightGeoPoint = projection.fromScreenLocation(bottomLeftHighlightScreenPoint)

    val bottomRightHighlightScreenPoint = Point(
        screenSize.x - paddingRight,
        screenSize.y - paddingBottom,
    )
    val bottomRightHighlightGeoPoint = projection.fromScreenLocation(bottomRightHighlightScreenPoint)

    // For a 1000x800 map with 100 px padding on each side, the bounds span the geographic points
    // of the pixel box 100..900 by 100..700.
    val safeMapBounds = LatLngBounds.Builder()
        .include(topLeftHighlightGeoPoint)
        .include(topRightHighlightGeoPoint)
        .include(bottomLeftHighlightGeoPoint)
        .include(bottomRightHighlightGeoPoint)
        .build()

    // True when no coordinate falls outside the bounds, so an empty list also gives true.
    return coordinates.firstOrNull { !safeMapBounds.contains(it) } == null
}
