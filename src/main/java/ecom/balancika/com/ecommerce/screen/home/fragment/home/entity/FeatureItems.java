/*
 * Gson model for one featured item: its id and name, a FeatureItemPrice range, a delivery flag, a
 * creation date and an Image. It has only getters, so every value comes from the JSON keys named
 * in the annotations.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.home.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ecom.balancika.com.ecommerce.screen.home.entity.Image;

public class FeatureItems {
    @SerializedName("itemId")
    @Expose
    private String itemId;
    @SerializedName("itemName")
    @Expose
    private String itemName;
    @SerializedName("itemPrice")
    @Expose
    private FeatureItemPrice itemPrice;
    /**
     * isDelivery is read as an int rather than a boolean, so callers must compare it as a number.
     */
    @SerializedName("isDelivery")
    @Expose
    private int isDelivery;
    /**
     * createdDate starts as an empty string, so getCreatedDate stays non-null when the key is
     * absent from the JSON.
     */
    @SerializedName("createdDate")
    @Expose
    private String createdDate = "";
    @SerializedName("image")
    @Expose
    private Image image;

    public String getCreatedDate() {
        return createdDate;
    }

    public int getIsDelivery() {
        return isDelivery;
    }

    public FeatureItemPrice getItemPrice() {
        return itemPrice;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemId() {
        return itemId;
    }

    public Image getImage() {
        return image;
    }
}
