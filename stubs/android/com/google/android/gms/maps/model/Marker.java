/*
 * Stand-in for Google Play services' Marker (com.google.android.gms.maps.model). Part of the
 * stand-in for Google Play services, whose maps and location service need Google's own app on a
 * device and can't run here.
 * A marker placed by GoogleMap.addMarker. It stays in the map's marker list until remove() or
 * GoogleMap.clear().
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private final LatLng position;
    private final String title;

    /** Made by GoogleMap.addMarker; owner is the map's marker list. */
    public Marker(MarkerOptions options, List<Marker> owner) {
        if (options.getPosition() == null) throw new IllegalArgumentException("no position in MarkerOptions");
        this.owner = owner;
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    /** Takes the marker off the map; nothing happens if it is already off. */
    public void remove() {
        owner.remove(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
