package ecom.balancika.com.ecommerce.screen.home.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope of the appearance settings call. data holds one DataItem per setting module.
 */
public class CheckPriceResponse {
    @SerializedName("status")
    @Expose
    private String status = "";
    @SerializedName("statusCode")
    @Expose
    private int statusCode;
    @SerializedName("message")
    @Expose
    private String message = "";
    @SerializedName("data")
    @Expose
    private List<DataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataItem> getData() {
        return data;
    }

    /**
     * Logged by the splash screen; the list prints through each DataItem's own toString.
     */
    @Override
    public String toString() {
        return "CheckPriceResponse{" +
                "status = '" + status + '\'' +
                ",statusCode = '" + statusCode + '\'' +
                ",message = '" + message + '\'' +
                ",data = '" + data + '\'' +
                "}";
    }
}
