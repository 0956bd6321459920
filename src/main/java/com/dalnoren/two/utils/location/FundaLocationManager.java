package com.dalnoren.two.utils.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the device location for one request, using the platform LocationManager (GPS and network
 * providers), so it works without Google Play services.
 * <p>
 * The steps report back through the callbacks the caller hands in, in the order of the Play
 * services flow: getMyLocation connects (onConnected, or onConnectionFailed when the device has no
 * location service), checkLocationSettings reports which providers are switched on (onResult),
 * getLocationSettingsResult then asks for a fix (onLocationChanged), and onAccurateLocationReceived
 * hands that fix to the OnLocationReceivedListener. Every callback runs on the main thread.
 */
public class FundaLocationManager {

    private static final String TAG = "FundaLocationManager";

    /**
     * A last known fix younger than this is used straight away instead of waiting for a new one.
     */
    private static final long MAX_LAST_KNOWN_AGE_MS = 2 * 60 * 1000L;

    /**
     * How long to wait for a fresh fix. Afterwards any older last known fix is used, or the
     * listener hears that no location was received.
     */
    private static final long LOCATION_TIMEOUT_MS = 20 * 1000L;

    private static final int REQUEST_CHECK_SETTINGS = 1001;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<android.location.LocationListener> providerListeners = new ArrayList<>();

    @Nullable
    private Context context;
    @Nullable
    private LocationManager platformLocationManager;
    @Nullable
    private OnLocationReceivedListener onLocationReceivedListener;
    @Nullable
    private Runnable timeoutRunnable;

    /**
     * Starts a request. The "connection" succeeds when the device has a location service; the
     * answer is posted, so it arrives after the caller has stored this manager.
     */
    public void getMyLocation(@NonNull Context context,
                              @NonNull final GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                              @NonNull final GoogleApiClient.OnConnectionFailedListener connectionFailedListener,
                              @Nullable OnLocationReceivedListener onLocationReceivedListener) {
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext != null ? applicationContext : context;
        this.onLocationReceivedListener = onLocationReceivedListener;
        this.platformLocationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (platformLocationManager == null) {
                    connectionFailedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.API_UNAVAILABLE));
                } else {
                    connectionCallbacks.onConnected(null);
                }
            }
        });
    }

    /**
     * Reports whether GPS or network location is switched on. Success when at least one is;
     * otherwise SETTINGS_CHANGE_UNAVAILABLE, as the user has to change them outside the app.
     */
    public void checkLocationSettings(@NonNull final ResultCallback<LocationSettingsResult> resultCallback) {
        final LocationSettingsResult result = buildLocationSettingsResult();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                resultCallback.onResult(result);
            }
        });
    }

    /**
     * Asks for a fix when the settings allow it. A result that carries a resolution is offered to
     * the user, but this request still ends without a location.
     */
    public void getLocationSettingsResult(@NonNull LocationSettingsResult locationSettingsResult,
                                          @NonNull Activity activity,
                                          @NonNull LocationListener locationListener) {
        Status status = locationSettingsResult.getStatus();
        if (status.isSuccess()) {
            requestLocation(locationListener);
            return;
        }
        if (status.hasResolution()) {
            try {
                status.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
            } catch (IntentSender.SendIntentException exception) {
                Log.w(TAG, "Could not show the location settings dialog", exception);
            }
        }
        notifyLocationNotReceived();
    }

    /**
     * Hands a fix to the listener and ends the wait for one. A null location counts as none.
     */
    public void onAccurateLocationReceived(@Nullable OnLocationReceivedListener listener, @Nullable Location location) {
        cancelTimeout();
        if (listener == null) {
            return;
        }
        if (location != null) {
            listener.onLocationReceived(location);
        } else {
            listener.onLocationNotReceived();
        }
    }

    /**
     * Stops listening to the providers and the timeout. The manager can still be used for a later
     * request.
     */
    public void removeLocationUpdates() {
        cancelTimeout();
        LocationManager locationManager = platformLocationManager;
        if (locationManager != null) {
            for (android.location.LocationListener listener : providerListeners) {
                locationManager.removeUpdates(listener);
            }
        }
        providerListeners.clear();
    }

    private LocationSettingsResult buildLocationSettingsResult() {
        boolean gpsPresent = hasProvider(LocationManager.GPS_PROVIDER);
        boolean gpsUsable = gpsPresent && isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkPresent = hasProvider(LocationManager.NETWORK_PROVIDER);
        boolean networkUsable = networkPresent && isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        LocationSettingsStates states = new LocationSettingsStates(
                gpsUsable, networkUsable, false, gpsPresent, networkPresent, false);
        Status status = (gpsUsable || networkUsable)
                ? Status.RESULT_SUCCESS
                : new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE);
        return new LocationSettingsResult(status, states);
    }

    private boolean hasProvider(String provider) {
        LocationManager locationManager = platformLocationManager;
        return locationManager != null && locationManager.getAllProviders().contains(provider);
    }

    private boolean isProviderEnabled(String provider) {
        LocationManager locationManager = platformLocationManager;
        try {
            return locationManager != null && locationManager.isProviderEnabled(provider);
        } catch (IllegalArgumentException | SecurityException exception) {
            return false;
        }
    }

    private boolean isGranted(String permission) {
        Context ctx = context;
        return ctx != null && ContextCompat.checkSelfPermission(ctx, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * GPS needs the fine permission; the network provider accepts either.
     */
    private List<String> getUsableProviders() {
        List<String> providers = new ArrayList<>();
        boolean fine = isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        boolean coarse = isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (fine && hasProvider(LocationManager.GPS_PROVIDER) && isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if ((fine || coarse) && hasProvider(LocationManager.NETWORK_PROVIDER)
                && isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        return providers;
    }

    /**
     * The newest last known fix of the given providers, or null. With maxAgeMs below zero any age
     * is accepted.
     */
    @SuppressLint("MissingPermission")
    @Nullable
    private Location getLastKnownLocation(List<String> providers, long maxAgeMs) {
        LocationManager locationManager = platformLocationManager;
        if (locationManager == null) {
            return null;
        }
        Location best = null;
        for (String provider : providers) {
            Location location;
            try {
                location = locationManager.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException exception) {
                location = null;
            }
            if (location == null) {
                continue;
            }
            if (maxAgeMs >= 0 && getAgeMs(location) > maxAgeMs) {
                continue;
            }
            if (best == null || location.getElapsedRealtimeNanos() > best.getElapsedRealtimeNanos()) {
                best = location;
            }
        }
        return best;
    }

    private static long getAgeMs(Location location) {
        return (SystemClock.elapsedRealtimeNanos() - location.getElapsedRealtimeNanos()) / 1_000_000L;
    }

    /**
     * A recent last known fix is delivered at once. Otherwise every usable provider is asked, and
     * the first fix from any of them is delivered and ends the updates.
     */
    @SuppressLint("MissingPermission")
    private void requestLocation(@NonNull final LocationListener locationListener) {
        removeLocationUpdates();
        final List<String> providers = getUsableProviders();
        final LocationManager locationManager = platformLocationManager;
        if (providers.isEmpty() || locationManager == null) {
            notifyLocationNotReceived();
            return;
        }

        final Location recent = getLastKnownLocation(providers, MAX_LAST_KNOWN_AGE_MS);
        if (recent != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    locationListener.onLocationChanged(recent);
                }
            });
            return;
        }

        for (String provider : providers) {
            android.location.LocationListener providerListener = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(@NonNull Location location) {
                    // Only the first fix is passed on; removing the updates also drops the other
                    // providers' listeners.
                    removeLocationUpdates();
                    locationListener.onLocationChanged(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(@NonNull String provider) {
                }

                @Override
                public void onProviderDisabled(@NonNull String provider) {
                }
            };
            try {
                locationManager.requestLocationUpdates(provider, 0L, 0f, providerListener, Looper.getMainLooper());
                providerListeners.add(providerListener);
            } catch (SecurityException | IllegalArgumentException exception) {
                Log.w(TAG, "Could not request updates from " + provider, exception);
            }
        }

        if (providerListeners.isEmpty()) {
            notifyLocationNotReceived();
            return;
        }

        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                timeoutRunnable = null;
                removeLocationUpdates();
                Location stale = getLastKnownLocation(providers, -1);
                if (stale != null) {
                    locationListener.onLocationChanged(stale);
                } else {
                    notifyLocationNotReceived();
                }
            }
        };
        mainHandler.postDelayed(timeoutRunnable, LOCATION_TIMEOUT_MS);
    }

    private void cancelTimeout() {
        if (timeoutRunnable != null) {
            mainHandler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
        }
    }

    private void notifyLocationNotReceived() {
        final OnLocationReceivedListener listener = onLocationReceivedListener;
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLocationNotReceived();
            }
        });
    }
}
