/*
 * Gson maps the status, statusCode, message and data keys onto these fields. The page itself, with
 * its news and page counts, sits in data as an EventsData.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.events.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of one page of news and events.
 */
public class EventsResponse {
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
     * Null when the key is absent, so reaching the news list takes a null check here and another
     * in EventsData.
     */
    @SerializedName("data")
    @Expose
    private EventsData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public EventsData getData() {
        return data;
    }
}
