package ecom.balancika.com.ecommerce.screen.home.fragment.home.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ecom.balancika.com.ecommerce.screen.home.entity.Image;

/**
 * One product of the all-products grid. itemPrice and image stay null when absent, and the
 * adapter reads both.
 */
public class AllProductItems {
    @SerializedName("itemId")
    @Expose
    private String itemId = "";
    @SerializedName("itemName")
    @Expose
    private String itemName = "";
    @SerializedName("itemPrice")
    @Expose
    private FeatureItemPrice itemPrice;
    @SerializedName("image")
    @Expose
    private Image image;

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public FeatureItemPrice getItemPrice() {
        return itemPrice;
    }

    public Image getImage() {
        return image;
    }
}
