/*
 * Stand-in for Google Play services' BitmapDescriptorFactory (com.google.android.gms.maps.model).
 * Part of the stand-in for Google Play services, whose maps and location service need Google's
 * own app on a device and can't run here.
 * Marker images: the default pin, tinted by a hue in degrees on the colour wheel.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    public static final float HUE_GREEN = 120f;
    public static final float HUE_AZURE = 210f;

    private BitmapDescriptorFactory() {
    }

    /** The default pin in the given hue, from 0 (inclusive) to 360 (exclusive). */
    public static BitmapDescriptor defaultMarker(float hue) {
        if (hue < 0f || hue >= 360f) throw new IllegalArgumentException("hue must be in [0, 360): " + hue);
        return new BitmapDescriptor();
    }
}
