package ecom.balancika.com.ecommerce.screen.confirmaddress.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ecom.balancika.com.ecommerce.screen.home.fragment.account.entity.ShipAddressItem;

import java.util.List;

/**
 * Envelope for a customer's ship addresses. The interactors treat only status "SUCCESS" as
 * success and otherwise pass message on; data is null when its key is missing.
 */
public class ShipAddressResponse {
    @Expose
    @SerializedName("data")
    private List<ShipAddressItem> data;
    @Expose
    @SerializedName("message")
    private String message = "";
    @Expose
    @SerializedName("statusCode")
    private int statusCode;
    @Expose
    @SerializedName("status")
    private String status = "";

    public List<ShipAddressItem> getData() {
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
