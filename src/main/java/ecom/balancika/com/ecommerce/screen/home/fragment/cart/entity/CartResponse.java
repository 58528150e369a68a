/*
 * Gson maps the status, statusCode, message and data keys onto these fields. Status and message
 * start as "", so a missing key leaves them empty rather than null.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.cart.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of one page of the user's cart.
 */
public class CartResponse {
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
     * Null when the data key is absent.
     */
    @SerializedName("data")
    @Expose
    private CartData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public CartData getData() {
        return data;
    }
}
