// Stand-in for the Google Maps SDK (Play services): com.google.android.gms.maps.model.StreetViewPanoramaLocation.
// Where a panorama stands and the panoramas it links to.
package com.google.android.gms.maps.model;

public final class StreetViewPanoramaLocation {
    public final StreetViewPanoramaLink[] links;
    public final LatLng position;
    public final String panoId;

    public StreetViewPanoramaLocation(StreetViewPanoramaLink[] links, LatLng position, String panoId) {
        this.links = links;
        this.position = position;
        this.panoId = panoId;
    }
}
