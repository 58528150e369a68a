package ecom.balancika.com.ecommerce.screen.ordertracking.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One line of a tracked order. Serializable because Order, which holds a list of these, is.
 */
public class DetailsItem implements Serializable {
    @SerializedName("itemName")
    private String itemName = "";
    /**
     * Image URL; "" or null shows the default image.
     */
    @SerializedName("itemImage")
    private String itemImage = "";
    /**
     * The chosen options as one display string.
     */
    @SerializedName("attributes")
    private String attributes = "";
    @SerializedName("qty")
    private int qty;
    @SerializedName("subTotal")
    private double subTotal;

    public String getItemName() {
        return itemName;
    }

    public String getItemImage() {
        return itemImage;
    }

    public String getAttributes() {
        return attributes;
    }

    public int getQty() {
        return qty;
    }

    public double getSubTotal() {
        return subTotal;
    }
}
