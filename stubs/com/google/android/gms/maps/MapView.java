// Stand-in for the Google Maps SDK (Play services): com.google.android.gms.maps.MapView.
// An empty view that holds a stand-in GoogleMap. As with the real view, getMapAsync calls back on
// the UI thread once onCreate has been forwarded. Touches on the view reach the map as taps, long
// presses and drags.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private final GestureDetector gestures;
    private GoogleMap map;
    private boolean created;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (map != null) map.onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (map != null) map.onLongPress(e.getX(), e.getY());
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return map != null && map.onDrag(distanceX, distanceY);
            }
        });
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        waiting.add(callback);
        if (created) deliver();
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        deliver();
    }

    /**
     * Does nothing in this stub, whereas the real MapView resumes drawing the map here.
     */
    public void onResume() {
    }

    private void deliver() {
        if (map == null) map = new GoogleMap(this);
        Handler handler = new Handler(Looper.getMainLooper());
        for (OnMapReadyCallback callback : waiting) handler.post(() -> callback.onMapReady(map));
        waiting.clear();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (map != null) map.invalidate(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if (map != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) map.onGestureEnd();
        return handled || isClickable();
    }
}
