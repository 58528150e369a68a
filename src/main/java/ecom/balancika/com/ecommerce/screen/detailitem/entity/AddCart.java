/*
 * Request body for adding an item to the cart, holding the user id, quantity and item id. Gson
 * writes each field under its @SerializedName key.
 */
package ecom.balancika.com.ecommerce.screen.detailitem.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCart {

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("quantity")
    @Expose
    private int quantity;
    @SerializedName("itemId")
    @Expose
    private String itemId;

    /**
     * No validation is done, so the quantity and ids are sent exactly as given.
     */
    public AddCart(String userId, int quantity, String itemId) {
        this.userId = userId;
        this.quantity = quantity;
        this.itemId = itemId;
    }
}
