/*
 * Stand-in for Google Play services' CameraUpdateFactory (com.google.android.gms.maps). Part of
 * the stand-in for Google Play services, whose maps and location service need Google's own app on
 * a device and can't run here.
 * Camera moves to a point at a zoom or onto a LatLngBounds. Without a real
 * map view the bounds fit assumes a square view one 256-pixel world tile wide and ignores the
 * padding: the zoom is the largest at which the box fits (0 to 21, on the Web Mercator
 * projection).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current) {
                return CameraPosition.fromLatLngZoom(latLng, zoom);
            }
        };
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current) {
                return CameraPosition.fromLatLngZoom(bounds.getCenter(), fitZoom(bounds));
            }
        };
    }

    /** Zoom at which the box fills a one-tile view: each zoom level halves the world's share of the view. */
    private static float fitZoom(LatLngBounds bounds) {
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        if (lngSpan < 0) lngSpan += 360;
        double xShare = lngSpan / 360;
        double yShare = mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude);
        double share = Math.max(xShare, yShare);
        if (share <= 0) return MAX_ZOOM;
        double zoom = Math.log(1 / share) / Math.log(2);
        return (float) Math.max(0, Math.min(MAX_ZOOM, zoom));
    }

    /** Web Mercator y of a latitude, as a share of the world's height (the world spans -0.5 to 0.5). */
    private static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + lat / 2)) / (2 * Math.PI);
    }
}
