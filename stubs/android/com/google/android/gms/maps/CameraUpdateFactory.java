/*
 * Stand-in for Google Play services' CameraUpdateFactory (com.google.android.gms.maps). Part of
 * the stand-in for Google Play services, whose maps and location service need Google's own app on
 * a device and can't run here.
 * Camera moves to a point or onto the middle of a LatLngBounds. The stand-in map shows nothing, so
 * the zoom and the padding are not kept.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current) {
                return new CameraPosition(latLng);
            }
        };
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current) {
                return new CameraPosition(bounds.getCenter());
            }
        };
    }
}
