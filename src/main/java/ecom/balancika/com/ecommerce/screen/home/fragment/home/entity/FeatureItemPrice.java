/*
 * Gson model for a price range held as two doubles, min and max. A key missing from the JSON
 * leaves its value at 0.0.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.home.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeatureItemPrice {
    @SerializedName("min")
    @Expose
    private double min;
    @SerializedName("max")
    @Expose
    private double max;

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

}
