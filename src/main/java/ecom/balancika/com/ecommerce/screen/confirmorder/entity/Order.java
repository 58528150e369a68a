/*
 * Holds one order as a Gson-mapped, Serializable object: header fields such as type, term, status,
 * ship address, currency and customer; a total price, a delivery flag, where the order came from
 * and coordinates; and its list of OrderDetail lines. Each field carries @Expose and an explicit
 * JSON key, so it is kept when Gson is built to include only exposed fields. Most string fields
 * start as empty strings, and Gson creates the object through the no-argument constructor, so keys
 * missing from the JSON leave these fields empty rather than null. The fields orderDetail,
 * latitude and longitude have no default and stay null until set.
 */
package ecom.balancika.com.ecommerce.screen.confirmorder.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("ALL")
public class Order implements Serializable {
    @Expose
    @SerializedName("type")
    private String type = "";
    @Expose
    @SerializedName("term")
    private String term = "";
    @Expose
    @SerializedName("status")
    private String status = "";
    @Expose
    @SerializedName("shipId")
    private String shipId = "";
    @Expose
    @SerializedName("shipAddress")
    private String shipAddress = "";
    @Expose
    @SerializedName("priceCode")
    private String priceCode = "";
    @Expose
    @SerializedName("pmtStatus")
    private String pmtStatus = "";
    @Expose
    @SerializedName("orderDetail")
    private List<OrderDetail> orderDetail;
    @Expose
    @SerializedName("modifyDate")
    private String modifyDate = "";
    @Expose
    @SerializedName("modifyBy")
    private String modifyBy = "";
    @Expose
    @SerializedName("id")
    private String id = "";
    @Expose
    @SerializedName("description")
    private String description = "";
    @Expose
    @SerializedName("customerId")
    private String customerId = "";
    @Expose
    @SerializedName("currency")
    private String currency = "";
    @Expose
    @SerializedName("createDate")
    private String createDate = "";
    @Expose
    @SerializedName("createBy")
    private String createBy = "";
    /**
     * Plain double with no initializer, so it reads as 0.0 when the JSON omits it or nothing sets
     * it.
     */
    @Expose
    @SerializedName("totalPrice")
    private double totalPrice;
    @Expose
    @SerializedName("userId")
    private String userId = "";
    /**
     * Integer flag written under the key isDelivery; the class has a setter but no getter for it,
     * so it is filled for outgoing JSON and not read back through this class.
     */
    @Expose
    @SerializedName("isDelivery")
    private int isDelivery;
    @Expose
    @SerializedName("orderFrom")
    private String orderFrom = "";

    /**
     * Latitude and longitude are kept as strings and, like isDelivery, have setters but no
     * getters.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;

    public String getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(String orderFrom) {
        this.orderFrom = orderFrom;
    }

    public String getType() {
        return type;
    }

    public String getTerm() {
        return term;
    }

    public String getStatus() {
        return status;
    }

    public String getShipId() {
        return shipId;
    }

    public String getShipAddress() {
        return shipAddress;
    }

    public String getPriceCode() {
        return priceCode;
    }

    public String getPmtStatus() {
        return pmtStatus;
    }

    public List<OrderDetail> getOrderDetail() {
        return orderDetail;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setShipId(String shipId) {
        this.shipId = shipId;
    }

    public void setShipAddress(String shipAddress) {
        this.shipAddress = shipAddress;
    }

    public void setPriceCode(String priceCode) {
        this.priceCode = priceCode;
    }

    public void setPmtStatus(String pmtStatus) {
        this.pmtStatus = pmtStatus;
    }

    public void setOrderDetail(List<OrderDetail> orderDetail) {
        this.orderDetail = orderDetail;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setIsDelivery(int isDelivery) {
        this.isDelivery = isDelivery;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Prints the header fields and the detail lines but leaves out totalPrice, userId, isDelivery,
     * orderFrom, latitude and longitude. The orderDetail list prints through each OrderDetail's
     * own toString, or as null when it is unset.
     */
    @Override
    public String toString() {
        return "Order{" +
                "type='" + type + '\'' +
                ", term='" + term + '\'' +
                ", status='" + status + '\'' +
                ", shipId='" + shipId + '\'' +
                ", shipAddress='" + shipAddress + '\'' +
                ", priceCode='" + priceCode + '\'' +
                ", pmtStatus='" + pmtStatus + '\'' +
                ", orderDetail=" + orderDetail +
                ", modifyDate='" + modifyDate + '\'' +
                ", modifyBy='" + modifyBy + '\'' +
                ", id='" + id + '\'' +
                ", description='" + description + '\'' +
                ", customerId='" + customerId + '\'' +
                ", currency='" + currency + '\'' +
                ", createDate='" + createDate + '\'' +
                ", createBy='" + createBy + '\'' +
                '}';
    }

}
