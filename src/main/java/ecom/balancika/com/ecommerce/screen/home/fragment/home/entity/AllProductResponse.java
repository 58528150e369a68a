/*
 * Gson maps each JSON key named in @SerializedName onto its field. Status and message keep their
 * "" defaults when the server leaves them out, so they read empty, never null.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.home.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of one page of the all-products grid.
 */
public class AllProductResponse {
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
     * The page object, or null when the data key is missing, so check it before reading its items.
     */
    @SerializedName("data")
    @Expose
    private AllProductData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public AllProductData getData() {
        return data;
    }
}
