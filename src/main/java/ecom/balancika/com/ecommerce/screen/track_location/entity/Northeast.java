package ecom.balancika.com.ecommerce.screen.track_location.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A corner of Bounds in degrees. Both read as 0.0 when their key is missing.
 */
public class Northeast {
    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
