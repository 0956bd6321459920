// Stand-in for the Google Maps SDK (Play services): com.google.android.gms.maps.OnMapsSdkInitializedCallback.
// Hears which renderer MapsInitializer chose.
package com.google.android.gms.maps;

public interface OnMapsSdkInitializedCallback {
    void onMapsSdkInitialized(MapsInitializer.Renderer renderer);
}
