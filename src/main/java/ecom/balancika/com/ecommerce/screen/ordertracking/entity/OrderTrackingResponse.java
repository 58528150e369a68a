/*
 * Wraps the order-tracking reply: the status text that callers check, a message used for failures,
 * a numeric code, and the tracking payload under the JSON key "data".
 */
package ecom.balancika.com.ecommerce.screen.ordertracking.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderTrackingResponse implements Serializable {
    @SerializedName("data")
    private Tracking tracking;
    @SerializedName("message")
    private String message = "";
    @SerializedName("statusCode")
    private int statusCode;
    @SerializedName("status")
    private String status = "";

    public Tracking getTracking() {
        return tracking;
    }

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
