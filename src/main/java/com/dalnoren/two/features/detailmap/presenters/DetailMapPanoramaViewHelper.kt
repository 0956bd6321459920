/*
 * Aims a Street View panorama at a given coordinate. setupPanoramaView moves the panorama to the
 * coordinate and installs a change listener. When the panorama reports a location, the listener
 * either tells the view that no Street View is available, when the location has no links, or turns
 * the camera toward the coordinate. Once the camera has been aimed, the listener removes itself.
 */
package com.dalnoren.two.features.detailmap.presenters

import android.location.Location
import com.dalnoren.two.features.detailmap.interfaces.DetailMapViewInterface
import com.google.android.gms.maps.StreetViewPanorama
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.StreetViewPanoramaCamera
import com.google.android.gms.maps.model.StreetViewPanoramaLocation

object DetailMapPanoramaViewHelper {

    /**
     * Builds two Location objects and returns Location.bearingTo in degrees east of true north, in
     * the range -180 to 180; for example, a target due east of the start gives about 90.
     */
    private fun getBearing(startLat: Double, startLng: Double, endLat: Double, endLng: Double): Float {
        Location("startlocation").apply {
            latitude = startLat
            longitude = startLng
        }.let { startLocation ->
            Location("endlocation").apply {
                latitude = endLat
                longitude = endLng
            }.let { endLocation ->
                return startLocation.bearingTo(endLocation)
            }
        }
    }

    private fun showStreetViewPanorama(streetViewPanorama: StreetViewPanorama, coordinates: LatLng, detailMapViewInterface: DetailMapViewInterface) {
        streetViewPanorama.setPosition(coordinates)
        streetViewPanorama.setOnStreetViewPanoramaChangeListener { streetViewPanoramaLocation ->
            if (streetViewPanoramaLocation.links == null) {
                detailMapViewInterface.showNoStreetViewAvailableView()
            } else {
                streetViewPanoramaLocation.position.let {
                        // The bearing is measured from the panorama's reported position, which can
                        // differ from the requested coordinates, so the camera faces the requested
                        // spot rather than the panorama's own heading.
                        val bearingToNewLocation = getBearing(it.latitude, it.longitude, coordinates.latitude, coordinates.longitude)
                        // The listener is cleared before animating, so later panorama changes do
                        // not re-aim the camera.
                        streetViewPanorama.setOnStreetViewPanoramaChangeListener(null)
                        val position = StreetViewPanoramaCamera.Builder().bearing(bearingToNewLocation).build()
                        // A duration of 0 makes the camera jump to the bearing at once.
                        streetViewPanorama.animateTo(position, 0)
                    }
            }
        }
    }

    fun setupPanoramaView(streetViewPanorama: StreetViewPanorama, coordinates: LatLng, detailMapViewInterface: DetailMapViewInterface) {
        showStreetViewPanorama(streetViewPanorama, coordinates, detailMapViewInterface)
    }

}
