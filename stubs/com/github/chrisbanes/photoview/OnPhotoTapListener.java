// Stand-in for PhotoView (not served here): com.github.chrisbanes.photoview.OnPhotoTapListener.
// Called on a single tap with the tap position as fractions (0..1) of the view.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
