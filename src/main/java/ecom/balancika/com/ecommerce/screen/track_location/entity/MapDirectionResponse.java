package ecom.balancika.com.ecommerce.screen.track_location.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top level of a Google Directions reply. status is Google's code ("OK", "ZERO_RESULTS", ...);
 * routes is null when its key is missing and empty when no route was found.
 */
public class MapDirectionResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("routes")
    private List<RoutesItem> routes;

    public String getStatus() {
        return status;
    }

    public List<RoutesItem> getRoutes() {
        return routes;
    }
}
