/*
 * Stand-in for Google Play services' BitmapDescriptor (com.google.android.gms.maps.model). Part
 * of the stand-in for Google Play services, whose maps and location service need Google's own app
 * on a device and can't run here.
 * Names a marker image, the default pin in a hue. Made by BitmapDescriptorFactory.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }

    @Override
    public String toString() {
        return "BitmapDescriptor{defaultMarker hue=" + hue + "}";
    }
}
