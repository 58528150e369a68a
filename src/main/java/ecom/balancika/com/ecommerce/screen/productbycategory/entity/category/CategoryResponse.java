/*
 * Gson maps data, message, statusCode and status onto fields. An absent message or status reads as
 * "" through the field initializers. An absent data key leaves getData null, so code that reads
 * categories or items must check it first.
 */
package ecom.balancika.com.ecommerce.screen.productbycategory.entity.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of a category's sub-categories and item page. The interactor forwards it without
 * checking status.
 */
public class CategoryResponse {
    @SerializedName("data")
    @Expose
    private CategoryData data;
    @SerializedName("message")
    @Expose
    private String message = "";
    @SerializedName("statusCode")
    @Expose
    private int statusCode;
    @SerializedName("status")
    @Expose
    private String status = "";

    public CategoryData getData() {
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
