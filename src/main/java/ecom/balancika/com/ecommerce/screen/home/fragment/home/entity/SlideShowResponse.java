/*
 * Gson maps the status, statusCode, message and data keys onto these fields. Status and message
 * keep their "" defaults when absent, so getStatus and getMessage never return null for a missing
 * key.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.home.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope of the slide show call. Only each slide's url is read.
 */
public class SlideShowResponse {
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
     * One element per slide, or null when the data key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<SlideSlowData> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<SlideSlowData> getData() {
        return data;
    }
}
