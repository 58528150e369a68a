package ecom.balancika.com.ecommerce.screen.login.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the login call. Success is judged by statusCode 200, not by status; data is
 * null when the login is refused, and message is then shown.
 */
public class LoginResponse {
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
    private Login data;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public Login getData() {
        return data;
    }
}
