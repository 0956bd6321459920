// Stand-in for the Google Maps SDK (Play services): com.google.android.gms.maps.model.UrlTileProvider.
// A TileProvider whose tiles are named by URL. getTile asks getTileUrl; the stand-in map draws no
// image, so it fetches nothing and answers NO_TILE for a null URL and an empty tile otherwise.
package com.google.android.gms.maps.model;

import java.net.URL;

public abstract class UrlTileProvider implements TileProvider {
    private final int width;
    private final int height;

    public UrlTileProvider(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract URL getTileUrl(int x, int y, int zoom);

    @Override
    public final Tile getTile(int x, int y, int zoom) {
        URL url = getTileUrl(x, y, zoom);
        return url == null ? NO_TILE : new Tile(width, height, null);
    }
}
