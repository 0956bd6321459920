/*
 * Common base for the app's activities: it inflates the layout from getLayoutRes, binds shared
 * views by id, and offers helpers for error display, connectivity listeners, runtime permissions,
 * location lookup and the toolbar. The activity itself is the Google API and location callback
 * target, so a lookup runs getMyLocation, then onConnected, onResult and finally
 * onLocationChanged. A connection failure or suspension reports that no location arrived.
 * Lifecycle hooks keep shared state in step: the tracker and privacy helper are switched on in
 * onResume and off in onPause, and Rx subscriptions and location updates end in onStop.
 */
package com.dalnoren.two.view.shared.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalnoren.two.R;
import com.dalnoren.two.analytics.AnalyticsPushNotificationPresenter;
import com.dalnoren.two.analytics.AnalyticsPushNotificationRepository;
import com.dalnoren.two.analytics.FundaAnalytics;
import com.dalnoren.two.features.notificationsettings.FundaAppNotificationManager;
import com.dalnoren.two.features.privacy.PrivacyPolicyActivity;
import com.dalnoren.two.features.privacy.PrivacyPolicyHelper;
import com.dalnoren.two.mapper.shared.ErrorViewModelMapper;
import com.dalnoren.two.utils.Connectivity;
import com.dalnoren.two.utils.ResponseCode;
import com.dalnoren.two.utils.location.FundaLocationManager;
import com.dalnoren.two.utils.location.OnLocationReceivedListener;
import com.dalnoren.two.utils.permission.PermissionManager;
import com.dalnoren.two.utils.view.FundaTextView;
import com.dalnoren.two.view.shared.AlertBar;
import com.dalnoren.two.view.shared.CustomAlertManager;
import com.dalnoren.two.view.shared.LifecycleTracker;
import com.dalnoren.two.viewmodel.ErrorViewModel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationSettingsResult;
import com.lorrovia.sdk.ubform.Lorrovia;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base Activity for use in the Funda android application
 */
public abstract class BaseFundaActivity extends AppCompatActivity
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult>, LocationListener {
    /**
     * Public view references are assigned in onCreate by id lookup; any id missing from a subclass
     * layout leaves its field null.
     */
    public ViewGroup contentView;
    public ViewGroup parentView;
    public Toolbar toolbar;
    public ProgressBar progressBar;
    public ViewGroup progressView;
    public boolean isContentAlreadyRendered = false;

    /**
     * The error views are used only by populateError, and errorText and reload are touched only
     * when errorView was found.
     */
    private View errorView;
    private FundaTextView errorText;
    private FundaTextView reload;
    /**
     * Set by startRegisterForConnectivityChanges and nulled by stopRegisterForConnectivityChanges;
     * the reload button in populateError reads it at click time.
     */
    private Connectivity connectivity;
    /**
     * Holds the lookup started by getMyLocation; onLocationChanged sets it to null after a fix, so
     * later connection and settings callbacks skip it.
     */
    private FundaLocationManager locationManager;
    private OnLocationReceivedListener onLocationReceivedListener;
    /**
     * Stored by requestPermissions and reset to null after any permission result, so each stored
     * listener is called at most once.
     */
    private PermissionManager.OnPermissionReceivedListener onPermissionReceivedListener;

    private final LifecycleTracker lifecycleTracker = new LifecycleTracker();
    private AnalyticsPushNotificationPresenter analyticsPushNotificationPresenter;
    /**
     * Cleared rather than disposed in onStop, so it stays usable and disposables added after a
     * restart are still tracked.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void addDisposable(@NonNull Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void dismissNoInternetConnectionError() {
        CustomAlertManager.INSTANCE.removeAllAlertsFromContainer(this);
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Created lazily on first call; onResume calls this, so the presenter exists from the first
     * resume and is reused afterwards.
     */
    public AnalyticsPushNotificationPresenter getAnalyticsPushNotificationPresenter() {
        if (analyticsPushNotificationPresenter == null) {
            analyticsPushNotificationPresenter = new AnalyticsPushNotificationPresenter(
                new AnalyticsPushNotificationRepository(getSharedPreferences("_user_pref", Context.MODE_PRIVATE)),
                FundaAnalytics.getInstance(),
                new FundaAppNotificationManager(this)
            );
        }
        return analyticsPushNotificationPresenter;
    }

    /**
     * Subclasses override this to inflate another layout; onCreate still looks up the shared view
     * ids in it.
     */
    public int getLayoutRes() {
        return R.layout.activity_base;
    }

    public LifecycleTracker getLifecycleTracker() {
        return lifecycleTracker;
    }

    public void getMyLocation(OnLocationReceivedListener onLocationReceivedListener) {
        // A new manager is made on each call, replacing any earlier lookup; this activity is
        // passed as the connection callbacks and the location listener.
        locationManager = new FundaLocationManager();
        this.onLocationReceivedListener = onLocationReceivedListener;
        locationManager.getMyLocation(this, this, this, onLocationReceivedListener);
    }

    /**
     * @see android.app.Activity#onActivityResult(int, int, Intent)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 is handled; the disposable from handleResult is tracked so onStop
        // clears it.
        switch (requestCode) {
            case 101:
                addDisposable(PrivacyPolicyActivity.handleResult(resultCode, data));
                break;
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (locationManager != null) {
            // Passing this makes onResult receive the outcome of the settings check.
            locationManager.checkLocationSettings(this);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        if (onLocationReceivedListener != null) {
            onLocationReceivedListener.onLocationNotReceived();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        if (onLocationReceivedListener != null) {
            onLocationReceivedListener.onLocationNotReceived();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.getLayoutRes());
        Lorrovia.INSTANCE.updateFragmentManager(getSupportFragmentManager());
        parentView = findViewById(R.id.parentView);
        contentView = findViewById(R.id.contentView);
        toolbar = findViewById(R.id.default_funda_toolbar);
        progressBar = findViewById(R.id.progressBar);
        errorView = findViewById(R.id.noConnection);
        errorText = findViewById(R.id.errorText);
        reload = findViewById(R.id.reload);
        progressView = findViewById(R.id.progressView);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (locationManager != null) {
            // The manager is dropped after the first fix, so one lookup delivers one location.
            locationManager.onAccurateLocationReceived(onLocationReceivedListener, location);
            locationManager.removeLocationUpdates();
            locationManager = null;
        }
    }

    @Override
    public void onPause() {
        // Marked inactive before the rest of the pause work.
        lifecycleTracker.setActive(false);

        // The soft keyboard is hidden for whichever view holds focus, so it does not stay open
        // once the activity pauses.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService kan null teruggeven
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        // Paired with bind in onResume.
        PrivacyPolicyHelper.Companion.getInstance().unBind();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (onPermissionReceivedListener == null) {
            return;
        }
        boolean result = false;
        // Counts as granted only if both arrays are non-empty, equal in length and every entry is
        // PERMISSION_GRANTED; for example {GRANTED, DENIED} gives false, as does the empty result
        // of a cancelled request.
        if (permissions.length != 0 && grantResults.length != 0 && permissions.length == grantResults.length) {
            result = true;
            for (int i : grantResults) {
                result = (result && (i == PackageManager.PERMISSION_GRANTED));
            }
        }
        // Only a full grant is reported; a denial produces no callback, but the listener is still
        // cleared.
        if (result) {
            onPermissionReceivedListener.onPermissionGranted();
        }
        onPermissionReceivedListener = null;
    }

    @Override
    public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
        if (locationManager != null) {
            locationManager.getLocationSettingsResult(locationSettingsResult, this, this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleTracker.setActive(true);
        PrivacyPolicyHelper.Companion.getInstance().bind(this);
        getAnalyticsPushNotificationPresenter().onResume();
    }

    @Override
    public void onStop() {
        // Disposes every subscription added through addDisposable; location updates stop while the
        // manager reference is kept.
        compositeDisposable.clear();
        if (locationManager != null) {
            locationManager.removeLocationUpdates();
        }
        super.onStop();
    }

    public void populateError(ResponseCode.Type responseCode) {
        // Analytics fire on every call with a non-OK code, even when the error view is already
        // showing; OK tracks nothing.
        if (responseCode == ResponseCode.Type.NO_INTERNET) {
            FundaAnalytics.getInstance().eventName(R.string.analytics_event_geen_internet).track();
        } else if (responseCode != ResponseCode.Type.OK) {
            FundaAnalytics.getInstance().eventName(R.string.analytics_event_geen_antwoord_server).track();
        }

        // The view is filled only when not yet visible, so a second error keeps the first message
        // until dismissNoInternetConnectionError hides it.
        if (errorView != null && errorView.getVisibility() != View.VISIBLE) {
            ErrorViewModel errorViewModel = ErrorViewModelMapper.getErrorViewModel(responseCode, this);
            errorView.setVisibility(View.VISIBLE);
            errorText.setText(errorViewModel.errorText);
            reload.setText(errorViewModel.errorButtonText);
            reload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reload notifies every registered connection listener only when the device
                    // reports a connection; otherwise the click does nothing.
                    if (connectivity.isConnected()) {
                        connectivity.updateAllListeners();
                    }
                }
            });
        }
    }

    public void requestPermissions(String[] permissions, PermissionManager.OnPermissionReceivedListener
            onPermissionReceivedListener) {
        // A null array returns before the listener is stored.
        if (permissions == null) {
            return;
        }
        this.onPermissionReceivedListener = onPermissionReceivedListener;
        // request stays true only while each permission is ungranted; with two permissions where
        // the first is already granted it becomes false, no dialog appears and the stored listener
        // waits for a later result.
        boolean request = true;
        for (String i : permissions) {
            request = (request && (ContextCompat.checkSelfPermission(this, i) != PackageManager
                    .PERMISSION_GRANTED));
        }
        if (request) {
            // Request code 0 is used; onRequestPermissionsResult ignores the code and uses the
            // stored listener for any result.
            ActivityCompat.requestPermissions(this, permissions, 0);
        }
    }

    public void setToolbar(Toolbar toolbar, String title, boolean isDefaultToolbar, boolean isLogoVisible) {
        // Title and logo are looked up inside the given toolbar, unlike the overload below, which
        // searches the whole activity and uses the toolbar field bound in onCreate.
        FundaTextView textView = toolbar.findViewById(R.id.toolbarTitle);
        ImageView imageView = toolbar.findViewById(R.id.toolbarLogo);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(isDefaultToolbar);
            // The action bar title is blanked so only the custom title view shows text.
            getSupportActionBar().setTitle("");
            textView.setText(title);
            imageView.setVisibility(isLogoVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setToolbar(String title, boolean isDefaultToolbar, boolean isLogoVisible) {
        FundaTextView textView = findViewById(R.id.toolbarTitle);
        ImageView imageView = findViewById(R.id.toolbarLogo);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(isDefaultToolbar);
            getSupportActionBar().setTitle("");
            textView.setText(title);
            imageView.setVisibility(isLogoVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void showNoInternetConnectionError() {
        // Existing alerts are removed first, so the no-internet bar is not stacked on earlier
        // alerts.
        CustomAlertManager.INSTANCE.removeAllAlertsFromContainer(this);
        AlertBar.showNoInternetConnectionError(this);
    }

    public void startRegisterForConnectivityChanges(Connectivity.ConnectionListener connectionListener) {
        // The first registration after creation or after a stop creates the instance and clears
        // alerts; later listeners share that instance.
        if (connectivity == null) {
            CustomAlertManager.INSTANCE.removeAllAlertsFromContainer(this);
            connectivity = Connectivity.init(this);
        }
        connectivity.register(connectionListener);
    }

    public void stopRegisterForConnectivityChanges(Connectivity.ConnectionListener connectionListener) {
        if (connectivity != null) {
            connectivity.unregister(connectionListener);
            // Nulling the field after removing one listener means the next registration
            // initialises a new instance.
            connectivity = null;
        }
    }
}
