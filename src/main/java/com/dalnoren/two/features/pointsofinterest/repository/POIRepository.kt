/*
 * Defines the point of interest data operations, where results come back through callbacks instead
 * of return values. Marker requests take a CompositeDisposable so the caller controls how long the
 * subscription lives.
 */
package com.dalnoren.two.features.pointsofinterest.repository

import com.dalnoren.two.features.pointsofinterest.model.BottomDrawer
import com.google.android.gms.maps.model.LatLngBounds

import io.reactivex.disposables.CompositeDisposable

interface POIRepository {

    fun getPOIMarkers(
        latLngBounds: LatLngBounds,
        apiResponseCallback: POIResponseCallback,
        compositeDisposable: CompositeDisposable
    )

    /**
     * The nullable return type allows an implementation to hand the drawer back only through the
     * callback.
     */
    fun getBottomDrawer(bottomDrawerAPIResponseCallback: BottomDrawerAPIResponseCallback): BottomDrawer?

    fun deletePersonalPlace(
        personalPlaceId: Int,
        apiResponseCallback: POIDeleteResponseCallback
    )
}
