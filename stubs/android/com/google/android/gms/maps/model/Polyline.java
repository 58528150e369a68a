/*
 * Stand-in for Google Play services' Polyline (com.google.android.gms.maps.model). Part of the
 * stand-in for Google Play services, whose maps and location service need Google's own app on a
 * device and can't run here.
 * A line drawn by GoogleMap.addPolyline. It stays in the map's polyline list until remove() or
 * GoogleMap.clear().
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> owner;
    private final List<LatLng> points;
    private final float width;
    private final int color;

    /** Made by GoogleMap.addPolyline; owner is the map's polyline list. */
    public Polyline(PolylineOptions options, List<Polyline> owner) {
        this.owner = owner;
        this.points = options.getPoints();
        this.width = options.getWidth();
        this.color = options.getColor();
    }

    /** Takes the line off the map; nothing happens if it is already off. */
    public void remove() {
        owner.remove(this);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
