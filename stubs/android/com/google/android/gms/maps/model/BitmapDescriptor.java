/*
 * Stand-in for Google Play services' BitmapDescriptor (com.google.android.gms.maps.model). Part
 * of the stand-in for Google Play services, whose maps and location service need Google's own app
 * on a device and can't run here.
 * Names a marker image. Made by BitmapDescriptorFactory; the stand-in map draws no pin, so it
 * holds nothing.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
