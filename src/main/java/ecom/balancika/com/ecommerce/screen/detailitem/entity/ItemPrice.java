/*
 * Gson model of a recommended item's price range. MasterRecommendAdapter shows one price when min
 * equals max, and a range otherwise.
 */
package ecom.balancika.com.ecommerce.screen.detailitem.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemPrice {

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
