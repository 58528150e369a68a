/*
 * One specification of an item as a key/value pair, read by Gson from specKey and specValue. Both
 * stay null when the JSON lacks them, since neither has an initial value.
 */
package ecom.balancika.com.ecommerce.screen.favorite.entity;

import com.google.gson.annotations.SerializedName;

public class ItemSpecificItem {

    @SerializedName("specValue")
    private String specValue;

    @SerializedName("specKey")
    private String specKey;

    public void setSpecValue(String specValue) {
        this.specValue = specValue;
    }

    public String getSpecValue() {
        return specValue;
    }

    public void setSpecKey(String specKey) {
        this.specKey = specKey;
    }

    public String getSpecKey() {
        return specKey;
    }
}
