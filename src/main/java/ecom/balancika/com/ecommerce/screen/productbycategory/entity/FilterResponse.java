/*
 * Gson maps the four envelope keys onto fields. message and status start as "", so an absent key
 * reads as empty rather than null. An absent data key leaves data null, and an absent statusCode
 * leaves it at 0.
 */
package ecom.balancika.com.ecommerce.screen.productbycategory.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the filtered item page; data is one page of FilterData.
 */
public class FilterResponse {
    @SerializedName("data")
    @Expose
    private FilterData data;
    @SerializedName("message")
    @Expose
    private String message = "";
    @SerializedName("statusCode")
    @Expose
    private int statusCode;
    @SerializedName("status")
    @Expose
    private String status = "";

    public FilterData getData() {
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
