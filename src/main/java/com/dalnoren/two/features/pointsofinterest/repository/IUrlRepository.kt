/*
 * Builds the points of interest request URL for a map's visible bounds.
 */
package com.dalnoren.two.features.pointsofinterest.repository

import com.google.android.gms.maps.model.LatLngBounds

interface IUrlRepository {
    fun getPOIReqUrl(latLngBounds: LatLngBounds): String
}
