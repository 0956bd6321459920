// Stand-in for the Google Maps SDK (Play services): com.google.android.gms.maps.StreetViewPanorama.
// No Street View imagery is served here: moving to a position reports, on the UI thread, a
// location at that position that links to no other panorama.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public final class StreetViewPanorama {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private StreetViewPanoramaLocation location;
    private StreetViewPanoramaCamera camera = new StreetViewPanoramaCamera(0f, 0f, 0f);
    private OnStreetViewPanoramaChangeListener changeListener;

    StreetViewPanorama(LatLng position) {
        if (position != null) location = new StreetViewPanoramaLocation(null, position, "");
    }

    public void setPosition(LatLng position) {
        location = new StreetViewPanoramaLocation(null, position, "");
        StreetViewPanoramaLocation reported = location;
        handler.post(() -> {
            if (changeListener != null) changeListener.onStreetViewPanoramaChange(reported);
        });
    }

    public StreetViewPanoramaLocation getLocation() {
        return location;
    }

    public void setOnStreetViewPanoramaChangeListener(OnStreetViewPanoramaChangeListener listener) {
        changeListener = listener;
    }

    /** Not animated: the camera is at the end at once. */
    public void animateTo(StreetViewPanoramaCamera camera, long duration) {
        this.camera = camera;
    }

    public StreetViewPanoramaCamera getPanoramaCamera() {
        return camera;
    }

    public interface OnStreetViewPanoramaChangeListener {
        void onStreetViewPanoramaChange(StreetViewPanoramaLocation location);
    }
}
