// Stand-in for the Google Maps SDK (Play services): com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback.
// Hears when a StreetViewPanoramaView's panorama is ready.
package com.google.android.gms.maps;

public interface OnStreetViewPanoramaReadyCallback {
    void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
