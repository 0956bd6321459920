// Stand-in for the Google Maps SDK (Play services): com.google.android.gms.maps.model.TileOverlayOptions.
// What GoogleMap.addTileOverlay makes an overlay from: its tile provider.
package com.google.android.gms.maps.model;

public final class TileOverlayOptions {
    private TileProvider tileProvider;

    public TileOverlayOptions tileProvider(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }
}
