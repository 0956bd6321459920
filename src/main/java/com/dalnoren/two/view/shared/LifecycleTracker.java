package com.dalnoren.two.view.shared;

/**
 * Remembers whether the owning screen is currently active. Activities mark themselves active in
 * onResume and inactive in onPause; dialogs do so from onViewCreated to onDestroyView. Work that
 * finishes later asks isActive() before touching the UI.
 */
public class LifecycleTracker {

    /**
     * Starts inactive, so nothing is treated as shown before the owner reports it. Volatile because
     * background callbacks may read it while the main thread updates it.
     */
    private volatile boolean active = false;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
