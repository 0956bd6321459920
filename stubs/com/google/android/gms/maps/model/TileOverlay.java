// Stand-in for the Google Maps SDK (Play services): com.google.android.gms.maps.model.TileOverlay.
// A tile layer on a map; the map keeps which of its tiles it has already asked the provider for.
package com.google.android.gms.maps.model;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TileOverlay {
    private final TileProvider tileProvider;
    private final List<TileOverlay> map;
    private final Set<String> requested = new HashSet<>();

    /** Made by GoogleMap.addTileOverlay; map is the list of overlays of the map it is on. */
    public TileOverlay(TileOverlayOptions options, List<TileOverlay> map) {
        this.tileProvider = options.getTileProvider();
        this.map = map;
    }

    /** The provider, or null when the tile (x, y) at this zoom was asked for before. */
    public TileProvider providerForNewTile(int x, int y, int zoom) {
        return requested.add(zoom + "/" + x + "/" + y) ? tileProvider : null;
    }

    public void clearTileCache() {
        requested.clear();
    }

    public void remove() {
        map.remove(this);
    }
}
