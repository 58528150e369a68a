/*
 * Gson fills lat and lng from the keys of the same name. An absent key leaves 0.0, which the
 * getters return as is.
 */
package ecom.balancika.com.ecommerce.screen.pin_map.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The position of a search result: {"lat":double,"lng":double}.
 */
public class Location {

    @SerializedName("lat")
    @Expose
    private double lat;

    @SerializedName("lng")
    @Expose
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
