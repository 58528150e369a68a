/*
 * Holds one order line as a Gson-mapped, Serializable object: unit of measure, item id, quantity,
 * unit price, subtotal, net total and description, plus an option text. Several JSON keys differ
 * from the field and getter names, so the getters do not mirror the wire format. Empty-string
 * defaults on the String fields survive when their keys are absent from the JSON.
 */
package ecom.balancika.com.ecommerce.screen.confirmorder.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderDetail implements Serializable {

    @Expose
    @SerializedName("uomId")
    private String uomId = "";
    @Expose
    @SerializedName("subTotal")
    private double subTotal;
    /**
     * Read from and written to the JSON key qty; being a double, it can hold fractional
     * quantities.
     */
    @Expose
    @SerializedName("qty")
    private double quantity;
    @Expose
    @SerializedName("price")
    private double price;

    @Expose
    @SerializedName("itemId")
    private String itemId = "";
    @Expose
    @SerializedName("id")
    private String id = "";
    /**
     * Mapped to the JSON key netTotal, although getGrandTotal and setGrandTotal expose it here.
     */
    @Expose
    @SerializedName("netTotal")
    private double grandTotal;
    @Expose
    @SerializedName("description")
    private String description = "";

    private String option = "";

    public String getUomId() {
        return uomId;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public double getQuantity() {
        return quantity;
    }

    public double getPrice() {
        return price;
    }

    public String getItemId() {
        return itemId;
    }

    public String getId() {
        return id;
    }

    public double getGrandTotal() {
        return grandTotal;
    }

    public String getDescription() {
        return description;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    /**
     * Includes every field except option.
     */
    @Override
    public String toString() {
        return "OrderDetail{" +
                "uomId='" + uomId + '\'' +
                ", subTotal=" + subTotal +
                ", quantity=" + quantity +
                ", price=" + price +
                ", itemId='" + itemId + '\'' +
                ", id='" + id + '\'' +
                ", grandTotal=" + grandTotal +
                ", description='" + description + '\'' +
                '}';
    }
}
