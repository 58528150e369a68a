package ecom.balancika.com.ecommerce.screen.detail_webview.enitity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the item description call. data is either a page URL or raw HTML; the webview reads it
 * without checking status.
 */
public class ProductDescriptionResponse {
    @SerializedName("data")
    @Expose
    private String data = "";
    @SerializedName("message")
    @Expose
    private String message = "";
    @SerializedName("statusCode")
    @Expose
    private int statusCode;
    @SerializedName("status")
    @Expose
    private String status = "";

    public String getData() {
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
