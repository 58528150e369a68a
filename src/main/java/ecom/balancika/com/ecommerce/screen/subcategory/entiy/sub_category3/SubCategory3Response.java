/*
 * Gson maps data, message, statusCode and status onto fields. message and status fall back to ""
 * when absent, and statusCode falls back to 0. data is null without its key, so it must be checked
 * before use.
 */
package ecom.balancika.com.ecommerce.screen.subcategory.entiy.sub_category3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of one page of level-two categories with their children.
 */
public class SubCategory3Response {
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
