// Stand-in for the Google Maps SDK (Play services): com.google.android.gms.maps.CameraUpdateFactory.
// Makes camera moves: to a point, a point and zoom, a zoom, by pixels, or onto bounds.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((c, w, h, d) -> new CameraPosition(latLng, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((c, w, h, d) -> new CameraPosition(latLng, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((c, w, h, d) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate scrollBy(float xPixel, float yPixel) {
        return new CameraUpdate((c, w, h, d) -> {
            double size = Projection.worldSize(c.zoom, d);
            LatLng target = new LatLng(
                    Projection.latitude(Projection.y(c.target.latitude) + yPixel / size),
                    Projection.longitude(Projection.x(c.target.longitude) + xPixel / size));
            return new CameraPosition(target, c.zoom, c.tilt, c.bearing);
        });
    }

    /** The map must have been laid out: its own size is used. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((c, w, h, d) -> {
            if (w == 0 || h == 0) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. "
                        + "Most likely, layout has not yet occured for the map view. Either wait until layout has occurred "
                        + "or use newLatLngBounds(LatLngBounds, int, int, int) which allows you to specify the map's dimensions.");
            }
            return fit(bounds, w, h, padding, d, c);
        });
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((c, w, h, d) -> fit(bounds, width, height, padding, d, c));
    }

    /** The camera that shows the bounds as large as fits in width x height less the padding on each side. */
    private static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding, float density, CameraPosition c) {
        double west = Projection.x(bounds.southwest.longitude);
        double east = Projection.x(bounds.northeast.longitude);
        if (east < west) east += 1;
        double north = Projection.y(bounds.northeast.latitude);
        double south = Projection.y(bounds.southwest.latitude);
        double spanX = (east - west) * 256 * density;
        double spanY = (south - north) * 256 * density;
        double fitX = spanX > 0 ? (width - 2.0 * padding) / spanX : Double.POSITIVE_INFINITY;
        double fitY = spanY > 0 ? (height - 2.0 * padding) / spanY : Double.POSITIVE_INFINITY;
        double fit = Math.min(fitX, fitY);
        float zoom = fit == Double.POSITIVE_INFINITY ? MAX_ZOOM : fit <= 0 ? 0f : (float) (Math.log(fit) / Math.log(2));
        LatLng target = new LatLng(Projection.latitude((north + south) / 2), Projection.longitude((west + east) / 2));
        // Keeps the current tilt and bearing, whereas the camera from the real newLatLngBounds
        // updates has a bearing of 0 and a tilt of 0.
        return new CameraPosition(target, zoom, c.tilt, c.bearing);
    }
}
