/*
 * Stand-in for Google Play services' FusedLocationProviderClient (com.google.android.gms.location):
 * Google's fused location service needs Google's own app on the device and can't run here. The
 * last location is the newest of Android's LocationManager last known GPS and network fixes.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The most recent last known fix of the GPS and network providers, or null when neither has
     * one. Throws SecurityException without a location permission, as LocationManager does.
     */
    public Task<Location> getLastLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        if (manager != null) {
            List<String> providers = manager.getAllProviders();
            for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (!providers.contains(provider)) continue;
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        }
        return Tasks.forResult(newest);
    }
}
