/*
 * Gson fills the four fields from the JSON keys named in @SerializedName. Callers read status and
 * message to judge the call, and data for the list. Status and message start as "", so a missing
 * key leaves them empty, not null.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.account.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope of the order statuses with the user's order count for each.
 */
public class OrderStatusResponse {
    @SerializedName("status")
    @Expose
    private String status = "";
    @SerializedName("statusCode")
    @Expose
    private int statusCode;
    @SerializedName("message")
    @Expose
    private String message = "";
    /**
     * Null, not an empty list, when the data key is missing, so check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<OrderStatusData> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<OrderStatusData> getData() {
        return data;
    }
}
