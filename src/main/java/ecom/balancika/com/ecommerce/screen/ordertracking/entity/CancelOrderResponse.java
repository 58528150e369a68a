package ecom.balancika.com.ecommerce.screen.ordertracking.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope for changing an order's status (cancel or received). Only status and message are
 * read, so any "data" in the reply is ignored.
 */
public class CancelOrderResponse {
    @SerializedName("message")
    private String message = "";
    @SerializedName("statusCode")
    private int statusCode;
    @SerializedName("status")
    private String status = "";

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
