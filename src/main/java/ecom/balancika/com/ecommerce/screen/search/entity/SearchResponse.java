/*
 * Gson fills the envelope from data, message, statusCode and status. A body without status keeps
 * the initial "", which is not "SUCCESS". A missing data key leaves getData null, and a missing
 * statusCode reads as 0.
 */
package ecom.balancika.com.ecommerce.screen.search.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of a search page. Only status "SUCCESS" forwards it; data holds the found items.
 */
public class SearchResponse {
    @SerializedName("data")
    @Expose
    private SearchData data;
    @SerializedName("message")
    @Expose
    private String message = "";
    @SerializedName("statusCode")
    @Expose
    private int statusCode;
    @SerializedName("status")
    @Expose
    private String status = "";

    public SearchData getData() {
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
