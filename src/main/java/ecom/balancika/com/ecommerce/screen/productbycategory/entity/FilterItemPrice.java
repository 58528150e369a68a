/*
 * A price range whose min and max are read from JSON as whole numbers. Either is 0 when its key is
 * absent.
 */
package ecom.balancika.com.ecommerce.screen.productbycategory.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterItemPrice {
    @SerializedName("min")
    @Expose
    private int min;

    @SerializedName("max")
    @Expose private int max;

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
