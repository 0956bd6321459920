// Stand-in for the Google Maps SDK (Play services): com.google.android.gms.maps.model.StreetViewPanoramaLink.
// A link from one panorama to a neighbouring one.
package com.google.android.gms.maps.model;

public final class StreetViewPanoramaLink {
    public final String panoId;
    public final float bearing;

    public StreetViewPanoramaLink(String panoId, float bearing) {
        this.panoId = panoId;
        this.bearing = bearing;
    }
}
