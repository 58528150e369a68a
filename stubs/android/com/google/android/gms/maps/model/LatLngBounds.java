/*
 * Stand-in for Google Play services' LatLngBounds (com.google.android.gms.maps.model). Part of
 * the stand-in for Google Play services, whose maps and location service need Google's own app on
 * a device and can't run here.
 * A latitude/longitude rectangle, built from its corners.
 */
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        if (southwest.latitude > northeast.latitude) {
            throw new IllegalArgumentException("southern latitude " + southwest.latitude
                    + " is above northern latitude " + northeast.latitude);
        }
        this.southwest = southwest;
        this.northeast = northeast;
    }

    /** The middle of the box; a box whose west edge lies east of its east edge crosses the 180th meridian. */
    public LatLng getCenter() {
        double lat = (southwest.latitude + northeast.latitude) / 2;
        double west = southwest.longitude;
        double east = northeast.longitude;
        if (west > east) east += 360;
        return new LatLng(lat, (west + east) / 2);
    }
}
