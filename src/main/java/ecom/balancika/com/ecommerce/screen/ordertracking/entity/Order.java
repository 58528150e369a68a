/*
 * Holds one sales order as Gson reads it from JSON, with each field mapped to the JSON key in its
 * annotation. There are no setters, so the fields are filled only through deserialization. String
 * fields start as "" through their initializers, which survive when a key is absent from the JSON
 * because Gson builds the object with the default constructor.
 */
package ecom.balancika.com.ecommerce.screen.ordertracking.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable {

    @SerializedName("soStatus")
    private int soStatus;
    /**
     * Unlike most string fields, this one has no initializer, so a missing key leaves it null.
     */
    @SerializedName("description")
    private String description;
    @SerializedName("subTotal")
    private double subTotal;
    @SerializedName("type")
    private String type = "";
    @SerializedName("customerName")
    private String customerName = "";
    @SerializedName("shipAddress")
    private String shipAddress = "";
    @SerializedName("priceCode")
    private String priceCode = "";
    /**
     * Kept as an int flag as sent in the JSON, not as a boolean.
     */
    @SerializedName("isDelivery")
    private int isDelivery;
    @SerializedName("billId")
    private String billId = "";
    @SerializedName("customerId")
    private String customerId = "";
    /**
     * Null when the key is absent, because there is no default list.
     */
    @SerializedName("details")
    private List<DetailsItem> details;
    @SerializedName("currency")
    private String currency = "";
    @SerializedName("id")
    private String id = "";
    @SerializedName("netTotal")
    private double netTotal;
    /**
     * An absent key leaves this at 0, like the other int fields.
     */
    @SerializedName("addressStatus")
    private int addressStatus;
    @SerializedName("shipId")
    private String shipId = "";
    @SerializedName("status")
    private String status = "";
    @SerializedName("pmtStatus")
    private String pmtStatus = "";
    @SerializedName("customerTel1")
    private String customerTel1 = "";
    @SerializedName("customerTel2")
    private String customerTel2 = "";
    @SerializedName("customerImg")
    private String customerImg = "";
    /**
     * Kept as the raw string from the JSON; no date parsing happens here.
     */
    @SerializedName("orderDate")
    private String orderDate = "";

    public int getSoStatus() {
        return soStatus;
    }

    public String getDescription() {
        return description;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public String getType() {
        return type;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getShipAddress() {
        return shipAddress;
    }

    public String getPriceCode() {
        return priceCode;
    }

    public int getIsDelivery() {
        return isDelivery;
    }

    public String getBillId() {
        return billId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public List<DetailsItem> getDetails() {
        return details;
    }

    public String getCurrency() {
        return currency;
    }

    public String getId() {
        return id;
    }

    public double getNetTotal() {
        return netTotal;
    }

    public int getAddressStatus() {
        return addressStatus;
    }

    public String getShipId() {
        return shipId;
    }

    public String getStatus() {
        return status;
    }

    public String getPmtStatus() {
        return pmtStatus;
    }

    public String getCustomerTel1() {
        return customerTel1;
    }

    public String getCustomerImg() {
        return customerImg;
    }

    public String getCustomerTel2() {
        return customerTel2;
    }

    public String getOrderDate() {
        return orderDate;
    }
}
