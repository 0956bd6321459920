// Stand-in for the Google Maps SDK (Play services, whose map draws nothing and never calls back
// without Play services on the device): com.google.android.gms.maps.GoogleMap.
// Keeps the camera, markers and tile overlays of a MapView, and does what a map does with them
// without drawing: after each camera change or layout it asks every tile provider, off the UI
// thread, for the tiles in view not asked for before, then reports camera idle and, once those
// tile requests are done, map loaded. Taps, long presses and drags on the view reach the map,
// marker click, map long click and camera move listeners.
package com.google.android.gms.maps;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    private static final float MIN_ZOOM = 2f;
    private static final ExecutorService TILES = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "map-tiles");
        thread.setDaemon(true);
        return thread;
    });

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    private final int[] padding = new int[4];
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0f, 0f);
    private float minZoomPreference = MIN_ZOOM;
    private float maxZoomPreference = CameraUpdateFactory.MAX_ZOOM;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean buildingsEnabled = true;
    private boolean myLocationEnabled;
    private boolean renderPosted;
    private boolean cameraMovedSinceIdle;
    private boolean dragging;

    private OnMapClickListener onMapClickListener;
    private OnMapLongClickListener onMapLongClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnCameraIdleListener onCameraIdleListener;
    private OnMapLoadedCallback onMapLoadedCallback;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(), padding, density());
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void moveCamera(CameraUpdate update) {
        setCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    public final void animateCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    /** The stand-in does not animate: the camera is at its end at once, and the callback hears so after this call. */
    public final void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        setCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        // onCancel is never called here, while the real map calls it when another camera change
        // interrupts the animation.
        if (callback != null) handler.post(callback::onFinish);
    }

    public final void setMinZoomPreference(float minZoomPreference) {
        this.minZoomPreference = minZoomPreference;
        if (maxZoomPreference < minZoomPreference) maxZoomPreference = minZoomPreference;
        clampCamera();
    }

    public final void setMaxZoomPreference(float maxZoomPreference) {
        this.maxZoomPreference = maxZoomPreference;
        if (minZoomPreference > maxZoomPreference) minZoomPreference = maxZoomPreference;
        clampCamera();
    }

    public final void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        invalidate(false);
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public final TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options, tileOverlays);
        tileOverlays.add(overlay);
        invalidate(false);
        return overlay;
    }

    /** Removes every marker and tile overlay. */
    public final void clear() {
        markers.clear();
        tileOverlays.clear();
    }

    public final int getMapType() {
        return mapType;
    }

    public final void setMapType(int type) {
        mapType = type;
    }

    public final boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    public final void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        // Only stored here, whereas the real map shows a location layer and throws a
        // SecurityException unless a location permission has been granted.
        myLocationEnabled = enabled;
    }

    /** True when the style parses (a JSON array of style rules) or is null (the default style). */
    public final boolean setMapStyle(MapStyleOptions style) {
        if (style == null) return true;
        try {
            new JSONArray(style.getJson());
            return true;
        } catch (JSONException | NullPointerException e) {
            return false;
        }
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public final void setOnMapLongClickListener(OnMapLongClickListener listener) {
        onMapLongClickListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStartedListener = listener;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    /** Called once, when the map has next finished loading the tiles in view. */
    public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        onMapLoadedCallback = callback;
        if (callback != null) invalidate(false);
    }

    // --- what the stand-in does in place of drawing ---

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    private void setCamera(CameraUpdate update, int reason) {
        CameraPosition next = update.move.apply(camera, view.getWidth(), view.getHeight(), density());
        if (onCameraMoveStartedListener != null) onCameraMoveStartedListener.onCameraMoveStarted(reason);
        camera = clamp(next);
        invalidate(true);
    }

    private void clampCamera() {
        CameraPosition clamped = clamp(camera);
        if (!clamped.equals(camera)) {
            camera = clamped;
            invalidate(true);
        }
    }

    private CameraPosition clamp(CameraPosition c) {
        float zoom = Math.max(minZoomPreference, Math.min(maxZoomPreference, c.zoom));
        double latitude = Math.max(-Projection.MAX_LATITUDE, Math.min(Projection.MAX_LATITUDE, c.target.latitude));
        return new CameraPosition(new LatLng(latitude, c.target.longitude), zoom, c.tilt, c.bearing);
    }

    /** Schedules a render pass on the UI thread (one at a time). */
    void invalidate(boolean cameraMoved) {
        if (cameraMoved) cameraMovedSinceIdle = true;
        if (renderPosted) return;
        renderPosted = true;
        handler.post(this::render);
    }

    private void render() {
        renderPosted = false;
        if (dragging || view.getWidth() == 0 || view.getHeight() == 0) return;  // renders again on gesture end or layout
        requestTilesInView();
        if (cameraMovedSinceIdle) {
            cameraMovedSinceIdle = false;
            if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
        }
        OnMapLoadedCallback callback = onMapLoadedCallback;
        if (callback != null) {
            // Queued behind the tile requests: the map is loaded when they have been answered.
            TILES.execute(() -> handler.post(() -> {
                if (onMapLoadedCallback == callback) {
                    onMapLoadedCallback = null;
                    callback.onMapLoaded();
                }
            }));
        }
    }

    private void requestTilesInView() {
        if (tileOverlays.isEmpty()) return;
        int zoom = (int) Math.floor(camera.zoom);
        int tiles = 1 << zoom;
        Projection projection = getProjection();
        LatLng topLeft = projection.fromScreenLocation(new Point(0, 0));
        LatLng bottomRight = projection.fromScreenLocation(new Point(view.getWidth(), view.getHeight()));
        double span = view.getWidth() / Projection.worldSize(camera.zoom, density());
        int minX = (int) Math.floor(Projection.x(topLeft.longitude) * tiles);
        int maxX = span >= 1 ? minX + tiles - 1 : (int) Math.floor((Projection.x(topLeft.longitude) + span) * tiles);
        int minY = Math.max(0, (int) Math.floor(Projection.y(topLeft.latitude) * tiles));
        int maxY = Math.min(tiles - 1, (int) Math.floor(Projection.y(bottomRight.latitude) * tiles));
        for (TileOverlay overlay : new ArrayList<>(tileOverlays)) {
            for (int y = minY; y <= maxY; y++) {
                for (int i = minX; i <= maxX; i++) {
                    int x = ((i % tiles) + tiles) % tiles;
                    int tileY = y;
                    TileProvider provider = overlay.providerForNewTile(x, tileY, zoom);
                    if (provider != null) TILES.execute(() -> provider.getTile(x, tileY, zoom));
                }
            }
        }
    }

    void onTap(float x, float y) {
        Marker hit = markerAt(x, y);
        if (hit != null) {
            if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(hit)) {
                // The default: centre the camera on the marker.
                animateCamera(CameraUpdateFactory.newLatLng(hit.getPosition()));
            }
        } else if (onMapClickListener != null) {
            onMapClickListener.onMapClick(getProjection().fromScreenLocation(new Point((int) x, (int) y)));
        }
    }

    void onLongPress(float x, float y) {
        if (onMapLongClickListener != null) {
            onMapLongClickListener.onMapLongClick(getProjection().fromScreenLocation(new Point((int) x, (int) y)));
        }
    }

    /** A drag of the map by (dx, dy) pixels; the view's content follows the finger. */
    boolean onDrag(float dx, float dy) {
        if (!uiSettings.isScrollGesturesEnabled()) return false;
        if (!dragging) {
            dragging = true;
            if (onCameraMoveStartedListener != null) {
                onCameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
            }
        }
        camera = clamp(CameraUpdateFactory.scrollBy(dx, dy).move.apply(camera, view.getWidth(), view.getHeight(), density()));
        return true;
    }

    void onGestureEnd() {
        if (!dragging) return;
        dragging = false;
        invalidate(true);
    }

    /** The topmost marker within 24dp of the point. */
    private Marker markerAt(float x, float y) {
        Projection projection = getProjection();
        // A hit is any marker whose position lies within a 24dp circle of the tap, while the real
        // map hit-tests the drawn marker icon, which by default sits above the point.
        double reach = 24 * density();
        Marker best = null;
        for (Marker marker : markers) {
            Point p = projection.toScreenLocation(marker.getPosition());
            if (Math.hypot(p.x - x, p.y - y) <= reach && (best == null || marker.getZIndex() >= best.getZIndex())) {
                best = marker;
            }
        }
        return best;
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
