package com.dalnoren.two.utils.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Watches the focused view inside a scrolling container and reports when scrolling moves it out of
 * the container's visible area, for example so a screen can hide the keyboard of an edit text the
 * user has scrolled away from.
 * <p>
 * The listener is called on every scroll while the focused view stays out of sight.
 * isFocusChanged is true only for the first of those calls, when the view has just left the
 * visible area (or focus moved to a view that is already out of sight); later calls pass false.
 * Call unsubscribe when the screen is destroyed.
 */
public class FocusTracker {

    public interface OnFocusOutOfVisibilityListener {
        void onFocusOutOfVisibility(View focusedView, boolean isFocusChanged);
    }

    private final ViewGroup container;
    private final OnFocusOutOfVisibilityListener listener;
    private final Rect focusedRect = new Rect();
    private final Rect visibleRect = new Rect();

    /**
     * The focused view last reported as out of sight, or null when none is.
     */
    @Nullable
    private View reportedView;

    private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    checkFocusedView();
                }
            };

    private final ViewTreeObserver.OnGlobalFocusChangeListener focusChangeListener =
            new ViewTreeObserver.OnGlobalFocusChangeListener() {
                @Override
                public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                    // A new focus starts fresh; it is reported once it is out of sight.
                    reportedView = null;
                }
            };

    public FocusTracker(@NonNull ViewGroup container, @NonNull OnFocusOutOfVisibilityListener listener) {
        this.container = container;
        this.listener = listener;
        ViewTreeObserver observer = container.getViewTreeObserver();
        observer.addOnScrollChangedListener(scrollChangedListener);
        observer.addOnGlobalFocusChangeListener(focusChangeListener);
    }

    /**
     * Stops watching. Safe to call more than once.
     */
    public void unsubscribe() {
        ViewTreeObserver observer = container.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeOnScrollChangedListener(scrollChangedListener);
            observer.removeOnGlobalFocusChangeListener(focusChangeListener);
        }
        reportedView = null;
    }

    private void checkFocusedView() {
        View focused = container.findFocus();
        if (focused == null || focused == container || !isDescendant(focused)) {
            reportedView = null;
            return;
        }
        if (isVisibleInContainer(focused)) {
            // Back in sight: leaving again counts as a new change.
            reportedView = null;
            return;
        }
        boolean isFocusChanged = reportedView != focused;
        reportedView = focused;
        listener.onFocusOutOfVisibility(focused, isFocusChanged);
    }

    private boolean isDescendant(View view) {
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent == container) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }

    /**
     * Compares the view's bounds, in the container's content coordinates, with the part of the
     * content currently scrolled into view.
     */
    private boolean isVisibleInContainer(View view) {
        view.getDrawingRect(focusedRect);
        container.offsetDescendantRectToMyCoords(view, focusedRect);
        int left = container.getScrollX() + container.getPaddingLeft();
        int top = container.getScrollY() + container.getPaddingTop();
        visibleRect.set(left, top,
                container.getScrollX() + container.getWidth() - container.getPaddingRight(),
                container.getScrollY() + container.getHeight() - container.getPaddingBottom());
        return Rect.intersects(visibleRect, focusedRect);
    }
}
