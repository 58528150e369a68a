/*
 * A Gson-mapped product from a category listing: text fields, an ItemByCatePrice range and a
 * single image URL string. The strings start as "", so a missing key leaves them non-null.
 * itemPrice has no default, though, and stays null when its key is absent, so
 * getItemPrice().getMin() needs that key present.
 */
package ecom.balancika.com.ecommerce.screen.productbycategory.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemByCategory {
    @SerializedName("description")
    @Expose
    private String description = "";

    @SerializedName("itemPrice")
    @Expose
    private ItemByCatePrice itemPrice;

    @SerializedName("itemName")
    @Expose
    private String itemName = "";

    @SerializedName("itemCode")
    @Expose
    private String itemCode = "";

    @SerializedName("barCode")
    @Expose
    private String barCode = "";

    /**
     * The id is kept as a String here, not as a number like Categories.categoryId.
     */
    @SerializedName("itemId")
    @Expose
    private String itemId = "";

    @SerializedName("uomId")
    @Expose
    private String uomId = "";

    @SerializedName("image")
    @Expose
    private String image = "";

    public String getDescription() {
        return description;
    }

    public ItemByCatePrice getItemPrice() {
        return itemPrice;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getItemId() {
        return itemId;
    }

    public String getUomId() {
        return uomId;
    }

    public String getImage() {
        return image;
    }
}
