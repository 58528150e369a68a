/*
 * Stand-in for Google Play services' BitmapDescriptor (com.google.android.gms.maps.model). Part
 * of the stand-in for Google Play services, whose maps and location service need Google's own app
 * on a device and can't run here.
 * Names a marker image, either the default pin in a hue or a drawable resource. Made by
 * BitmapDescriptorFactory.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final float hue;
    private final int resourceId;

    BitmapDescriptor(float hue, int resourceId) {
        this.hue = hue;
        this.resourceId = resourceId;
    }

    @Override
    public String toString() {
        return resourceId != 0 ? "BitmapDescriptor{resource=0x" + Integer.toHexString(resourceId) + "}"
                : "BitmapDescriptor{defaultMarker hue=" + hue + "}";
    }
}
