// Stand-in for the Google Maps SDK (Play services): com.google.android.gms.maps.StreetViewPanoramaView.
// An empty view holding a stand-in StreetViewPanorama; getStreetViewPanoramaAsync calls back on the
// UI thread once onCreate has been forwarded.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StreetViewPanoramaView extends FrameLayout {
    private final StreetViewPanoramaOptions options;
    private final List<OnStreetViewPanoramaReadyCallback> waiting = new ArrayList<>();
    private StreetViewPanorama panorama;
    private boolean created;

    public StreetViewPanoramaView(Context context, StreetViewPanoramaOptions options) {
        super(context);
        this.options = options;
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        deliver();
    }

    public void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback) {
        waiting.add(callback);
        if (created) deliver();
    }

    private void deliver() {
        if (panorama == null) panorama = new StreetViewPanorama(options != null ? options.getPosition() : null);
        Handler handler = new Handler(Looper.getMainLooper());
        for (OnStreetViewPanoramaReadyCallback callback : waiting) handler.post(() -> callback.onStreetViewPanoramaReady(panorama));
        waiting.clear();
    }
}
