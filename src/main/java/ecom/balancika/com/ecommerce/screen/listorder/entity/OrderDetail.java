/*
 * Describes one line of an order: the item and its name, unit price, quantity, line subtotal,
 * status and unit, an Image, and a list of ItemAttr key/value attributes. Gson fills every field,
 * and image is the only one that can be replaced afterwards through its setter.
 */
package ecom.balancika.com.ecommerce.screen.listorder.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ecom.balancika.com.ecommerce.screen.home.entity.Image;

import java.util.List;

public class OrderDetail {

    @SerializedName("itemId")
    @Expose
    private String itemId = "";
    @SerializedName("itemName")
    @Expose
    private String itemName = "";
    @SerializedName("orderId")
    @Expose
    private String orderId = "";
    @SerializedName("line")
    @Expose
    private String line = "";
    /**
     * itemPrice, subTotalDetail and quantity are primitives and read as 0 when missing.
     * subTotalDetail is taken as sent and is not computed here from price times quantity, so 2.5
     * and 4 need not give 10.0.
     */
    @SerializedName("itemPrice")
    @Expose
    private double itemPrice;
    @SerializedName("subTotalDetail")
    @Expose
    private double subTotalDetail;
    @SerializedName("quantity")
    @Expose
    private int quantity;
    @SerializedName("status")
    @Expose
    private String status = "";
    @SerializedName("uomId")
    @Expose
    private String uomId = "";
    @SerializedName("image")
    @Expose
    private Image image;
    /**
     * Null, not an empty list, when the response omits itemAttr.
     */
    @SerializedName("itemAttr")
    @Expose
    private List<ItemAttr> itemAttr;

    public double getSubTotalDetail() {
        return subTotalDetail;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getItemName() {
        return itemName;
    }

    public List<ItemAttr> getItemAttr() {
        return itemAttr;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStatus() {
        return status;
    }

    public String getItemId() {
        return itemId;
    }

    public String getUomId() {
        return uomId;
    }

    public Image getImage() {
        return image;
    }

    /**
     * Lets a caller swap in a different Image after parsing; none of the other fields has a
     * setter.
     */
    public void setImage(Image image) {
        this.image = image;
    }

    public String getLine() {
        return line;
    }
}
