/*
 * Describes the product behind a cart line as Gson reads it from the item object: price, names,
 * codes, unit of measure, prefix, attribute list and image. Only image, attributes, name, unit, id
 * and price have getters, so the other fields are deserialized but no getter exposes them.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.cart.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ecom.balancika.com.ecommerce.screen.home.entity.Image;

import java.util.List;

public class Item {
    @SerializedName("image")
    @Expose
    private Image image;

    @SerializedName("itemAttribute")
    @Expose
    private List<ItemAttribute> itemAttribute;

    @SerializedName("itemGroup")
    @Expose
    private ItemGroup itemGroup;

    @SerializedName("itemPrice")
    @Expose
    private double itemPrice;

    /**
     * String fields start as empty strings, so a missing key leaves "" rather than null; an
     * explicit JSON null still replaces it.
     */
    @SerializedName("itemOtherName")
    @Expose
    private String itemOtherName = "";

    @SerializedName("itemBarcode")
    @Expose
    private String itemBarcode = "";

    @SerializedName("itemSMName")
    @Expose
    private String itemSMName = "";

    /**
     * Numeric fields left out of the JSON stay 0, while the nested objects and the attribute list
     * stay null.
     */
    @SerializedName("minDelivery")
    @Expose
    private int minDelivery;

    @SerializedName("itemUom")
    @Expose
    private ItemUom itemUom;

    @SerializedName("maxDelivery")
    @Expose
    private int maxDelivery;

    @SerializedName("itemPrefix")
    @Expose
    private ItemPrefix itemPrefix;

    @SerializedName("itemMaster")
    @Expose
    private String itemMaster = "";

    @SerializedName("itemImage")
    @Expose
    private String itemImage = "";

    @SerializedName("itemType")
    @Expose
    private String itemType = "";

    @SerializedName("itemName")
    @Expose
    private String itemName = "";

    @SerializedName("isInventory")
    @Expose
    private int isInventory;

    @SerializedName("itemDesc")
    @Expose
    private String itemDesc = "";

    @SerializedName("isDelivery")
    @Expose
    private int isDelivery;

    @SerializedName("itemCode")
    @Expose
    private String itemCode = "";

    @SerializedName("itemId")
    @Expose
    private String itemId = "";

    public List<ItemAttribute> getItemAttribute() {
        return itemAttribute;
    }

    public Image getImage() {
        return image;
    }

    public String getItemName() {
        return itemName;
    }

    public ItemUom getItemUom() {
        return itemUom;
    }

    public String getItemId() {
        return itemId;
    }

    public double getItemPrice() {
        return itemPrice;
    }
}
