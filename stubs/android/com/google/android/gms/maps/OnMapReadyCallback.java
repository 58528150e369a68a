/*
 * Stand-in for Google Play services' OnMapReadyCallback (com.google.android.gms.maps). Part of
 * the stand-in for Google Play services, whose maps and location service need Google's own app on
 * a device and can't run here.
 * Told the GoogleMap once SupportMapFragment.getMapAsync has it ready, on the main thread.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
