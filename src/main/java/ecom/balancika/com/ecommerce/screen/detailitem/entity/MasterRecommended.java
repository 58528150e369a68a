/*
 * Gson model of one recommended item shown by MasterRecommendAdapter: name, id, creation date,
 * delivery flag, price range and image. Strings default to "". itemPrice and image stay null when
 * absent, but the adapter dereferences both, so the JSON must supply them.
 */
package ecom.balancika.com.ecommerce.screen.detailitem.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ecom.balancika.com.ecommerce.screen.home.entity.Image;

public class MasterRecommended {

    @SerializedName("createDate")
    @Expose
    private String createDate = "";
    @SerializedName("isDelivery")
    @Expose
    private int isDelivery;
    @SerializedName("itemPrice")
    @Expose
    private ItemPrice itemPrice;
    @SerializedName("itemName")
    @Expose
    private String itemName = "";
    /**
     * Passed under the extra key "itemId" when a recommended card is clicked.
     */
    @SerializedName("itemId")
    @Expose
    private String itemId = "";
    @SerializedName("image")
    @Expose
    private Image image;

    public int getIsDelivery() {
        return isDelivery;
    }

    public String getCreateDate() {
        return createDate;
    }

    public ItemPrice getItemPrice() {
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
