package com.dalnoren.two.features.kaart;

import android.view.ViewTreeObserver;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Calls back once a MapView has both been laid out (so it has a size for camera updates) and
 * delivered its GoogleMap, whichever of the two comes last.
 */
public class MapAndViewReadyHelper implements ViewTreeObserver.OnGlobalLayoutListener, OnMapReadyCallback {

    public interface OnGlobalLayoutAndMapReadyListener {
        void onMapReady(GoogleMap googleMap);
    }

    private final MapView mapView;
    private final OnGlobalLayoutAndMapReadyListener listener;
    private boolean isViewReady;
    private GoogleMap googleMap;

    public MapAndViewReadyHelper(MapView mapView, OnGlobalLayoutAndMapReadyListener listener) {
        this.mapView = mapView;
        this.listener = listener;
        if (mapView.getWidth() != 0 && mapView.getHeight() != 0) {
            isViewReady = true;
        } else {
            mapView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
        mapView.getMapAsync(this);
    }

    @Override
    public void onGlobalLayout() {
        mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        isViewReady = true;
        fireIfReady();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        fireIfReady();
    }

    private void fireIfReady() {
        if (isViewReady && googleMap != null) {
            listener.onMapReady(googleMap);
        }
    }
}
