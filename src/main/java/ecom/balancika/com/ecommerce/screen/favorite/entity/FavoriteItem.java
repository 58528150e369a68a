/*
 * Gson data model for one favorite (wish-list) entry as the server sends it, with getters and
 * setters over fields named by their JSON keys. The String fields start as empty strings, so a key
 * missing from the JSON leaves "" rather than null. This is because Gson runs the implicit
 * no-argument constructor, and with it the field initializers. The price is held as a nested
 * ItemPrice object, and the image as an Image from the home screen model. Other objects receive
 * the item after the favorite request succeeds.
 */
package ecom.balancika.com.ecommerce.screen.favorite.entity;

import com.google.gson.annotations.SerializedName;

import ecom.balancika.com.ecommerce.screen.home.entity.Image;

import java.util.List;

public class FavoriteItem {
    @SerializedName("image")
    private Image image;
    @SerializedName("itemId")
    private String itemId = "";
    @SerializedName("itemSpecific")
    private List<Object> itemSpecific;
    @SerializedName("itemName")
    private String itemName = "";
    @SerializedName("isDelivery")
    private int isDelivery;
    @SerializedName("wishListId")
    private int wishListId;
    @SerializedName("itemPrice")
    private ItemPrice itemPrice;
    @SerializedName("createDate")
    private String createDate = "";

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemSpecific(List<Object> itemSpecific) {
        this.itemSpecific = itemSpecific;
    }

    public List<Object> getItemSpecific() {
        return itemSpecific;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setIsDelivery(int isDelivery) {
        this.isDelivery = isDelivery;
    }

    public int getIsDelivery() {
        return isDelivery;
    }

    public void setWishListId(int wishListId) {
        this.wishListId = wishListId;
    }

    public int getWishListId() {
        return wishListId;
    }

    public void setItemPrice(ItemPrice itemPrice) {
        this.itemPrice = itemPrice;
    }

    public ItemPrice getItemPrice() {
        return itemPrice;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateDate() {
        return createDate;
    }
}
