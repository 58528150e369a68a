package ecom.balancika.com.ecommerce.screen.home.fragment.cart.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a cart delete. Only status and message are read; a refusal's message is shown in a
 * toast.
 */
public class DeleteCartResponse {
    @SerializedName("status")
    @Expose
    private String status = "";
    @SerializedName("statusCode")
    @Expose
    private int statusCode;
    @SerializedName("message")
    @Expose
    private String message = "";

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
