/*
 * A price range of an item, with min and max read as doubles, unlike the int fields of
 * FilterItemPrice. Both default to 0.0 when absent.
 */
package ecom.balancika.com.ecommerce.screen.productbycategory.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemByCatePrice {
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
