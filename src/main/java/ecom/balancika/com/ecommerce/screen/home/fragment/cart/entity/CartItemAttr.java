/*
 * Pairs an attribute key with a nested Value object holding a value and an image, unlike
 * ItemAttribute, whose value is a plain string.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.cart.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartItemAttr {
    @SerializedName("key")
    @Expose
    private String key = "";

    @SerializedName("value")
    @Expose
    private Value value;

    public Value getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
