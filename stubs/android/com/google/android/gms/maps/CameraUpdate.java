/*
 * Stand-in for Google Play services' CameraUpdate (com.google.android.gms.maps). Part of the
 * stand-in for Google Play services, whose maps and location service need Google's own app on a
 * device and can't run here.
 * A camera move, made by CameraUpdateFactory and applied by GoogleMap.moveCamera.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraUpdate {
    CameraUpdate() {
    }

    /** The camera position after this move, from the current one. */
    abstract CameraPosition apply(CameraPosition current);
}
