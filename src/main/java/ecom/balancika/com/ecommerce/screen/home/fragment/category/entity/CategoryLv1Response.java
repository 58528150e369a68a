/*
 * Gson maps each JSON key named in @SerializedName onto its field. A missing status or message
 * keeps its "" default, so those getters return empty rather than null when the server leaves them
 * out.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.category.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of one page of main categories.
 */
public class CategoryLv1Response {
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
     * A single page object, not a list, and null when data is missing.
     */
    @SerializedName("data")
    @Expose
    private CategoryLv1Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public CategoryLv1Data getData() {
        return data;
    }
}
