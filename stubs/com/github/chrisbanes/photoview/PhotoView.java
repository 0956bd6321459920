// Stand-in for PhotoView (not served here): com.github.chrisbanes.photoview.PhotoView.
// A plain ImageView without zooming; it reports single taps and keeps the maximum scale setting.
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private static final float DEFAULT_MAXIMUM_SCALE = 3.0f;

    private float maximumScale = DEFAULT_MAXIMUM_SCALE;
    private OnPhotoTapListener photoTapListener;
    private OnScaleChangedListener scaleChangedListener;
    private GestureDetector tapDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (photoTapListener == null || getWidth() == 0 || getHeight() == 0) {
                    return false;
                }
                // The real PhotoView reports only taps that land on the displayed image, as
                // fractions of that image; here any tap on the view counts, as fractions of the
                // whole view.
                photoTapListener.onPhotoTap(PhotoView.this, e.getX() / getWidth(), e.getY() / getHeight());
                return true;
            }
        });
    }

    /** Where the drawable is drawn in this view (through the image matrix); null without one. */
    public RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        return rect;
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    /**
     * Stored without the order check against the minimum and medium scales that makes the real
     * PhotoView throw, and no zoom here ever reads it.
     */
    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    /** Kept, but never called: this stand-in does not zoom. */
    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        this.scaleChangedListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = tapDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || handled;
    }
}
