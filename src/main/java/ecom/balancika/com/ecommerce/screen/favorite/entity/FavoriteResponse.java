package ecom.balancika.com.ecommerce.screen.favorite.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of one page of the user's wish list. Only status "SUCCESS" forwards it; the JSON key
 * "data" maps to the favorite field.
 */
public class FavoriteResponse {
    @SerializedName("data")
    @Expose
    private FavoriteData favorite;
    @SerializedName("message")
    @Expose
    private String message = "";
    @SerializedName("statusCode")
    @Expose
    private int statusCode;
    @SerializedName("status")
    @Expose
    private String status = "";

    public FavoriteData getFavorite() {
        return favorite;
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
