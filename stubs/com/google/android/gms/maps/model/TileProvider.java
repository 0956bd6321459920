// Stand-in for the Google Maps SDK (Play services): com.google.android.gms.maps.model.TileProvider.
// Gives a tile overlay its images; the map asks it, off the UI thread, for every tile in view.
package com.google.android.gms.maps.model;

public interface TileProvider {
    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
