/*
 * Gson model for one entry of the search reply's "results" array, mapping snake_case keys such as
 * formatted_address to fields. SearchMapActivity uses geometry and vicinity when an entry is
 * picked. The getters are read-only and there are no setters, so Gson fills the fields by
 * reflection.
 */
package ecom.balancika.com.ecommerce.screen.pin_map.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Results {
    @SerializedName("name")
    @Expose
    private String name;


    @Expose
    @SerializedName("vicinity")
    private String vicinity;

    @SerializedName("formatted_address")
    @Expose
    private String formattedAddress;

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public String getVicinity() {
        return vicinity;
    }

    @SerializedName("geometry")
    @Expose
    private Geometry geometry;

    public Geometry getGeometry() {
        return geometry;
    }

    @SerializedName("business_status")
    @Expose
    private String business_status;

    public String getBusiness_status() {
        return business_status;
    }

    public String getName() {
        return name;
    }
}
