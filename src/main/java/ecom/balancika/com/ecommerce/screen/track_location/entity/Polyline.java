package ecom.balancika.com.ecommerce.screen.track_location.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the "points" string exactly as Gson read it; null if the key is missing.
 */
public class Polyline {
    @SerializedName("points")
    private String points;

    public String getPoints() {
        return points;
    }
}
