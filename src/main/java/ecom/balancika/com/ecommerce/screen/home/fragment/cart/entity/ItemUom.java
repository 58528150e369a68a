/*
 * Unit of measure for an Item, read as an id and a name; both stay empty strings when the JSON
 * omits them.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.cart.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemUom {
    @SerializedName("id")
    @Expose
    private String id  = "";

    @SerializedName("name")
    @Expose
    private String name = "";

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
