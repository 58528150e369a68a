/*
 * Stand-in for Google Play services' Polyline (com.google.android.gms.maps.model). Part of the
 * stand-in for Google Play services, whose maps and location service need Google's own app on a
 * device and can't run here.
 * A line drawn by GoogleMap.addPolyline, kept with its points until GoogleMap.clear().
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;

    /** Made by GoogleMap.addPolyline. */
    public Polyline(PolylineOptions options) {
        this.points = options.getPoints();
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }
}
