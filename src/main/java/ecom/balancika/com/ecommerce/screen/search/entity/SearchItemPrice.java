/*
 * Gson model of an item's price bounds; the adapter prints one price when min equals max and a
 * range otherwise.
 */
package ecom.balancika.com.ecommerce.screen.search.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchItemPrice {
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
