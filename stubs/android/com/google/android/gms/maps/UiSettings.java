/*
 * Stand-in for Google Play services' UiSettings (com.google.android.gms.maps). Part of the stand-
 * in for Google Play services, whose maps and location service need Google's own app on a device
 * and can't run here.
 * Which map controls are switched on: the stand-in map draws none of them, so the settings change
 * nothing.
 */
package com.google.android.gms.maps;

public final class UiSettings {
    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
