// Stand-in for PhotoView (not served here): com.github.chrisbanes.photoview.OnScaleChangedListener.
// Called when the zoom changes; the stand-in has no zoom, so it is never called.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
