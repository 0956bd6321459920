// Stand-in for the Google Maps SDK (Play services): com.google.android.gms.maps.OnMapReadyCallback.
// Hears when a MapView's or SupportMapFragment's map is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
