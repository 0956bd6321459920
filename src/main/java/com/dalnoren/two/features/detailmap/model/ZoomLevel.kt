/*
 * Named zoom levels with their numeric values in intValue; two of them share the value 17.
 */
package com.dalnoren.two.features.detailmap.model

enum class ZoomLevel(val intValue: Int) {
    MINIMUM_ZOOM(7),

    MINIMUM_ZOOM_DETAIL_MAP(17),
    POI_DISPLAY_THRESHOLD(13),
    KADASTER_MIN_ZOOM_LEVEL(17),
    KADASTER_FALLBACK_ZOOM_LEVEL(19)
}
