/*
 * Gson fills data, message, statusCode and status from the body. An absent message or status reads
 * as "", and an absent statusCode reads as 0. An empty array gives an empty list.
 */
package ecom.balancika.com.ecommerce.screen.subcategory.entiy.sub_category2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope of the sub-categories of a parent; data is the list itself, null when absent.
 */
public class SubCategoryResponse {
    @SerializedName("data")
    @Expose
    private List<SubCategoryItem> data;
    @SerializedName("message")
    @Expose
    private String message = "";
    @SerializedName("statusCode")
    @Expose
    private int statusCode;
    @SerializedName("status")
    @Expose
    private String status = "";

    public List<SubCategoryItem> getData() {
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
