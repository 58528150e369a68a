package ecom.balancika.com.ecommerce.screen.verify.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to the verify and resend calls. data true means the code was accepted or resent.
 */
public class VerifyResponse {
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
     * Reads false when the key is absent.
     */
    @SerializedName("data")
    @Expose
    private boolean data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public boolean getData() {
        return data;
    }
}
