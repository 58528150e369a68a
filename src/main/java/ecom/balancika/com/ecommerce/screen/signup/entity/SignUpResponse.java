package ecom.balancika.com.ecommerce.screen.signup.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to both creating and updating a user; data is the saved customer record.
 */
public class SignUpResponse {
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
    private SignUpData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public SignUpData getData() {
        return data;
    }
}
