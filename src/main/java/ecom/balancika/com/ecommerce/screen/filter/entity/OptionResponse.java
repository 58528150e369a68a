package ecom.balancika.com.ecommerce.screen.filter.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope of the option list of a category. message defaults to "" because the interactor logs it
 * before checking status.
 */
public class OptionResponse {
    @SerializedName("data")
    @Expose
    private List<OptionData> data;
    @SerializedName("message")
    @Expose
    private String message = "";
    @SerializedName("statusCode")
    @Expose
    private int statusCode;
    @SerializedName("status")
    @Expose
    private String status = "";

    public List<OptionData> getData() {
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
