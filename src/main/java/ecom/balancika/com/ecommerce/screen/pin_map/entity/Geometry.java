/*
 * Gson model for a place's "geometry" object. SearchMapActivity reads only its location to get the
 * latitude and longitude it returns.
 */
package ecom.balancika.com.ecommerce.screen.pin_map.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Geometry {

    @SerializedName("location")
    @Expose
    private Location location;

    public Location getLocation() {
        return location;
    }


}
