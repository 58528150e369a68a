package ecom.balancika.com.ecommerce.screen.track_location.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One route: the box it fits in, the whole path as one encoded polyline, and its legs (one per
 * stretch between waypoints). Each is null when its key is missing.
 */
public class RoutesItem {
    @SerializedName("bounds")
    private Bounds bounds;
    @SerializedName("overview_polyline")
    private OverviewPolyline overviewPolyline;
    @SerializedName("legs")
    private List<LegsItem> legs;

    public Bounds getBounds() {
        return bounds;
    }

    public OverviewPolyline getOverviewPolyline() {
        return overviewPolyline;
    }

    public List<LegsItem> getLegs() {
        return legs;
    }
}
