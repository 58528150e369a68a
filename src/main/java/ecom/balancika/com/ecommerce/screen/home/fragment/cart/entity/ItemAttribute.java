/*
 * Key and value strings for one attribute of an Item. Both default to empty strings, so a key
 * missing from the JSON leaves "".
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.cart.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemAttribute {
    @SerializedName("key")
    @Expose
    private String key = "";

    @SerializedName("value")
    @Expose
    private String value = "";

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
