package com.dalnoren.two.utils.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Gives a clickable view pressed-state feedback: it fades to PRESSED_ALPHA while touched and back
 * to its own alpha on release, cancel, or when the finger leaves it. The touch listener does not
 * consume events, so the view's click listener still runs.
 * <p>
 * Optionally the wrapper also owns the view's click, for expandable "read more" blocks: see
 * setOnExpandListener. Once disabled, the wrapper gives no feedback and no longer calls that
 * listener.
 */
public class FundaAlphaFeedbackViewWrapper {

    private static final float PRESSED_ALPHA = 0.5f;
    private static final long FEEDBACK_DURATION_MS = 100L;

    /**
     * Runs when the wrapped view is tapped while the wrapper is enabled.
     */
    public interface OnExpandListener {
        void onExpand();
    }

    private final View view;
    private final float restingAlpha;
    private boolean enabled = true;
    private boolean pressed = false;

    private FundaAlphaFeedbackViewWrapper(@NonNull View view) {
        this.view = view;
        this.restingAlpha = view.getAlpha();
    }

    /**
     * Attaches the feedback to the view, replacing any touch listener it had. Calling it again for
     * the same view just replaces the earlier wrapper.
     */
    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    public static FundaAlphaFeedbackViewWrapper from(@NonNull View view) {
        final FundaAlphaFeedbackViewWrapper wrapper = new FundaAlphaFeedbackViewWrapper(view);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                wrapper.onTouch(event);
                return false;
            }
        });
        return wrapper;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Disabling also drops any pressed state, so the view is left at its own alpha.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            release();
        }
    }

    /**
     * Sets the view's click listener to call the given listener while the wrapper is enabled. A
     * null listener removes the click listener.
     */
    public void setOnExpandListener(@Nullable final OnExpandListener onExpandListener) {
        if (onExpandListener == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enabled) {
                    onExpandListener.onExpand();
                }
            }
        });
    }

    private void onTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A view that is not clickable gets no further events of this gesture, so it is
                // never dimmed; it could not be restored on release.
                if (enabled && view.isEnabled() && (view.isClickable() || view.isLongClickable())) {
                    press();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pressed && !isInside(event)) {
                    release();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                break;
            default:
                break;
        }
    }

    private boolean isInside(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        return x >= 0 && y >= 0 && x < view.getWidth() && y < view.getHeight();
    }

    private void press() {
        pressed = true;
        view.animate().cancel();
        view.animate().alpha(restingAlpha * PRESSED_ALPHA).setDuration(FEEDBACK_DURATION_MS).start();
    }

    private void release() {
        if (!pressed) {
            return;
        }
        pressed = false;
        view.animate().cancel();
        view.animate().alpha(restingAlpha).setDuration(FEEDBACK_DURATION_MS).start();
    }
}
