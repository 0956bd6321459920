// Stand-in for the Google Maps SDK (Play services): com.google.android.gms.maps.StreetViewPanoramaOptions.
// Where a StreetViewPanoramaView starts.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class StreetViewPanoramaOptions {
    private LatLng position;

    public StreetViewPanoramaOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
