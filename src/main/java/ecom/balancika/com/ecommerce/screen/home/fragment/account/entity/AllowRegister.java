package ecom.balancika.com.ecommerce.screen.home.fragment.account.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to the allow-register check. data true shows the sign-up link on the login screen.
 */
public class AllowRegister {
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

    public boolean isData() {
        return data;
    }
}
