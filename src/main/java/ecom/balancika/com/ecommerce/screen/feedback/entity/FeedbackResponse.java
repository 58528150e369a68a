package ecom.balancika.com.ecommerce.screen.feedback.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope for the feedback questions, of orders and of items alike. Only the item screen checks
 * for status "SUCCESS"; data is null when its key is missing.
 */
public class FeedbackResponse {
    @SerializedName("data")
    @Expose
    private List<FeedbackData> data;
    @SerializedName("message")
    @Expose
    private String message = "";
    @SerializedName("statusCode")
    @Expose
    private int statusCode;
    @SerializedName("status")
    @Expose
    private String status = "";

    public List<FeedbackData> getData() {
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
