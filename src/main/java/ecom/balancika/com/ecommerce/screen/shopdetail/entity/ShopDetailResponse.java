/*
 * Gson maps the same four envelope keys as the other responses. message and status default to ""
 * when absent. data stays null without its key, so getData must be checked before its contact or
 * location fields are read.
 */
package ecom.balancika.com.ecommerce.screen.shopdetail.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the company info call; data holds the shop's contact and location fields.
 */
public class ShopDetailResponse {
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("message")
    @Expose
    private String message = "";
    @SerializedName("statusCode")
    @Expose
    private int statusCode;
    @SerializedName("status")
    @Expose
    private String status = "";

    public Data getData() {
        return data;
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
