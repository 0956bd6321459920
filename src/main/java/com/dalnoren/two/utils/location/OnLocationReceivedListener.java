package com.dalnoren.two.utils.location;

import android.location.Location;

import androidx.annotation.NonNull;

/**
 * Answer to one location request: either a location or the news that none could be had (no
 * permission, location switched off, no fix in time).
 */
public interface OnLocationReceivedListener {

    void onLocationReceived(@NonNull Location location);

    void onLocationNotReceived();
}
