/*
 * Models one order in the list response: header values such as status, currency, subtotal,
 * quantity and dates, the colors to draw the status with, and the order's OrderDetail lines. Gson
 * fills the fields; dropoffDate is the only one that can also be written afterwards through a
 * setter.
 */
package ecom.balancika.com.ecommerce.screen.listorder.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Order {

    @SerializedName("customerId")
    @Expose
    private String customerId = "";
    @SerializedName("createDate")
    @Expose
    private String createDate = "";
    @SerializedName("currency")
    @Expose
    private String currency = "";
    @SerializedName("status")
    @Expose
    private String status = "";
    /**
     * subTotal and quantity are primitives, so they read as 0 when the JSON omits them rather than
     * being null.
     */
    @SerializedName("subTotal")
    @Expose
    private double subTotal;
    @SerializedName("quantity")
    @Expose
    private int quantity;
    @SerializedName("orderDetail")
    @Expose
    private List<OrderDetail> orderDetail;
    @SerializedName("orderId")
    @Expose
    private String orderId = "";
    /**
     * Unlike the String fields above, the two color fields have no empty-string default and stay
     * null when absent.
     */
    @SerializedName("statusBgColor")
    @Expose
    private String statusBgColor;
    @SerializedName("statusColor")
    @Expose
    private String statusColor;

    @SerializedName("dropoffDate")
    private String dropoffDate;

    public String getDropoffDate() {
        return dropoffDate;
    }

    public void setDropoffDate(String dropoffDate) {
        this.dropoffDate = dropoffDate;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public String getStatusBgColor() {
        return statusBgColor;
    }

    public List<OrderDetail> getOrderDetail() {
        return orderDetail;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCreateDate() {
        return createDate;
    }



    public double getSubTotal() {
        return subTotal;
    }

    public int getQuantity() {
        return quantity;
    }




    public String getCurrency() {
        return currency;
    }


    public String getOrderId() {
        return orderId;
    }

}
