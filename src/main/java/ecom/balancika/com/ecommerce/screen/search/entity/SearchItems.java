/*
 * Gson model for one search hit: price bounds, name, id and image. The name and id default to
 * empty strings when the JSON leaves them out, while the price and image stay null. The adapter
 * shows these fields and passes the id to the detail screen.
 */
package ecom.balancika.com.ecommerce.screen.search.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ecom.balancika.com.ecommerce.screen.home.entity.Image;

public class SearchItems {
    @SerializedName("itemPrice")
    @Expose
    private SearchItemPrice itemPrice;
    @SerializedName("itemName")
    @Expose
    private String itemName = "";
    @SerializedName("itemId")
    @Expose
    private String itemId = "";
    @SerializedName("image")
    @Expose
    private Image image;

    public SearchItemPrice getItemPrice() {
        return itemPrice;
    }

    public String getItemName() {
        return itemName;
    }

    public Image getImage() {
        return image;
    }

    public String getItemId() {
        return itemId;
    }
}
