/*
 * Nested value of a CartItemAttr, holding a value string and an image string; both are null when
 * absent from the JSON.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.cart.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Value {
    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("image")
    @Expose
    private String image;

    public String getValue() {
        return value;
    }

    public String getImage() {
        return image;
    }
}
