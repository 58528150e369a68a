/*
 * Holds the payload of an ItemAttr: a display value and an image string, each an empty string when
 * the JSON leaves it out.
 */
package ecom.balancika.com.ecommerce.screen.listorder.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Value {

    @SerializedName("value")
    @Expose
    private String value = "";
    @SerializedName("image")
    @Expose
    private String image = "";

    public String getValue() {
        return value;
    }

    public String getImage() {
        return image;
    }
}
