package ecom.balancika.com.ecommerce.screen.track_location.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One route: the box it fits in and the whole path as one encoded polyline. Each is null when its
 * key is missing.
 */
public class RoutesItem {
    @SerializedName("bounds")
    private Bounds bounds;
    @SerializedName("overview_polyline")
    private OverviewPolyline overviewPolyline;

    public Bounds getBounds() {
        return bounds;
    }

    public OverviewPolyline getOverviewPolyline() {
        return overviewPolyline;
    }
}
