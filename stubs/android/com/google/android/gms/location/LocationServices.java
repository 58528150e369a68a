/*
 * Stand-in for Google Play services' LocationServices (com.google.android.gms.location): Google's
 * fused location service needs Google's own app on the device and can't run here, so the client
 * it gives reads Android's LocationManager instead.
 */
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
