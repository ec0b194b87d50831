/*
 * Tracks the device location through LocationManager and keeps the last coordinates for other code
 * to read. getLocation checks the providers and the permission, registers this object for updates
 * on the main looper and seeds the coordinates from the last known fix. onLocationChanged then
 * keeps them current through setLocation. releaseOnDestroy ties the updates to the activity set
 * last, removing them and clearing it when that activity is destroyed; after that getLocation does
 * nothing until setActivity is called again.
 */
package com.pelmelor.business.Utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelmelor.business.R;

/**
 * Location of the device from the GPS and network providers. Screens share one instance
 * (getInstance), point it at their activity (setActivity) and refresh it (getLocation) before
 * reading latitude and longitude. Until a fix arrives both stay 0.
 */
public class GPSTracker implements LocationListener {

    /**
     * Created on first use by getInstance and never reassigned, so every caller of getInstance
     * shares its coordinates and listener registration.
     */
    private static GPSTracker instance;

    /**
     * Minimum time (ms) and distance (m) between location updates.
     */
    private static final long MIN_TIME_BW_UPDATES = 60000;
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

    /**
     * Set to null by the destroy callback; getLocation and showSettingsAlert check it before use.
     */
    private Activity activity;
    private LocationManager locationManager;
    /**
     * Last fix received; getLocation treats null here as the cue to take the network provider's
     * last known location.
     */
    private Location location;
    private double latitude;
    private double longitude;
    /**
     * Stays false until getLocation runs with an activity set and a location service available.
     */
    private boolean isGPSTrackingEnabled = false;
    /**
     * Non-null while the destroy callbacks are registered, which stops releaseOnDestroy from
     * registering them twice.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    public GPSTracker() {
    }

    /**
     * A tracker of its own for one screen, refreshed at once.
     */
    public GPSTracker(Activity activity) {
        // Creates a tracker separate from the getInstance one; the activity is set first because
        // getLocation returns at once without it.
        setActivity(activity);
        getLocation();
    }

    /**
     * synchronized so two threads calling at once cannot create two instances.
     */
    public static synchronized GPSTracker getInstance() {
        if (instance == null) {
            instance = new GPSTracker();
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Reads whether a provider is enabled and takes the last known location of the enabled
     * providers (GPS first); updates keep coming to onLocationChanged on the main thread. Without
     * the location permission only the enabled state is refreshed.
     */
    public void getLocation() {
        if (activity == null) return;
        try {
            locationManager = (LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                isGPSTrackingEnabled = false;
                return;
            }
            boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            isGPSTrackingEnabled = isGPSEnabled || isNetworkEnabled;
            // The enabled state is recorded before the permission check, so
            // getIsGPSTrackingEnabled stays accurate even without permission.
            if (!isGPSTrackingEnabled || !hasPermission()) return;
            // Registered before any updates are requested, so they are removed once the activity
            // is destroyed.
            releaseOnDestroy();
            if (isGPSEnabled) {
                useProvider(LocationManager.GPS_PROVIDER);
            }
            // The network's last known fix is used only when GPS gave none; otherwise the network
            // still sends updates, and whichever provider reports last sets the coordinates.
            if (isNetworkEnabled && location == null) {
                useProvider(LocationManager.NETWORK_PROVIDER);
            } else if (isNetworkEnabled) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this, Looper.getMainLooper());
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // Errors from the location service are only logged, and the previous coordinates are
            // kept.
            AppHelper.showLogs(e.getMessage());
        }
    }

    private void releaseOnDestroy() {
        if (lifecycleCallbacks != null) return;
        final Application app = activity.getApplication();
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(@NonNull Activity a, Bundle b) { }
            @Override public void onActivityStarted(@NonNull Activity a) { }
            @Override public void onActivityResumed(@NonNull Activity a) { }
            @Override public void onActivityPaused(@NonNull Activity a) { }
            @Override public void onActivityStopped(@NonNull Activity a) { }
            @Override public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle b) { }
            @Override public void onActivityDestroyed(@NonNull Activity a) {
                // The field is read at destroy time, so after setActivity switches screens only
                // the newest activity's destruction releases the updates.
                if (a != activity) return;
                // One removeUpdates stops both providers, since they share this listener.
                if (locationManager != null) locationManager.removeUpdates(GPSTracker.this);
                // Unregistering and clearing the field let a later getLocation register fresh
                // callbacks for a new activity.
                app.unregisterActivityLifecycleCallbacks(this);
                lifecycleCallbacks = null;
                activity = null;
            }
        };
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    private void useProvider(String provider) {
        // Updates are requested before the cached fix is read, so a fix still arrives later when
        // the provider has none cached.
        locationManager.requestLocationUpdates(provider, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this, Looper.getMainLooper());
        Location last = locationManager.getLastKnownLocation(provider);
        if (last != null) {
            setLocation(last);
        }
    }

    private boolean hasPermission() {
        // Either fine or coarse location permission is enough.
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both coordinates are written together under the object's lock, which the getters also take.
     */
    private synchronized void setLocation(Location newLocation) {
        location = newLocation;
        latitude = newLocation.getLatitude();
        longitude = newLocation.getLongitude();
    }

    public synchronized double getLatitude() {
        return latitude;
    }

    public synchronized double getLongitude() {
        return longitude;
    }

    /**
     * True when the GPS or the network provider is enabled (as of the last getLocation).
     */
    public boolean getIsGPSTrackingEnabled() {
        // Not synchronized; the value is only refreshed by the next getLocation.
        return isGPSTrackingEnabled;
    }

    /**
     * Asks the user to turn location on, with a button to the location settings.
     */
    public void showSettingsAlert() {
        // The activity is copied because the destroy callback may clear the field before the
        // dialog code runs on the UI thread.
        final Activity current = activity;
        if (current == null || current.isFinishing()) return;
        // The dialog is built on the UI thread, so this method can be called from any thread.
        current.runOnUiThread(() -> {
            try {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(current);
                alertDialog.setTitle("GPS is off");
                alertDialog.setMessage("Location is needed for this service. Turn it on in Settings?");
                alertDialog.setPositiveButton(current.getString(R.string.settings), (dialog, which) ->
                        current.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
                alertDialog.setNegativeButton(current.getString(R.string.cancel), (dialog, which) -> dialog.cancel());
                alertDialog.show();
            } catch (Exception e) {
                // If the window is gone by the time show runs, the exception is logged instead of
                // crashing.
                AppHelper.showLogs(e.getMessage());
            }
        });
    }

    @Override
    public void onLocationChanged(@NonNull Location newLocation) {
        // Called on the main looper for updates from both providers.
        setLocation(newLocation);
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
}
