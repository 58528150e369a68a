package ecom.balancika.com.ecommerce.screen.confirmorder.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope for placing an order. Only status and message are read, so any "data" in the reply
 * is ignored.
 */
public class OrderResponse {
    @Expose
    @SerializedName("message")
    private String message = "";
    @Expose
    @SerializedName("statusCode")
    private int statusCode;
    @Expose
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
