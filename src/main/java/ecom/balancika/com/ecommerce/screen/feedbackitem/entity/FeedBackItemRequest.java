package ecom.balancika.com.ecommerce.screen.feedbackitem.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body sent when adding feedback on an item: the item and user ids, a free comment and one
 * answer per question under "details".
 */
public class FeedBackItemRequest {
    @SerializedName("item")
    @Expose
    private String item;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("details")
    @Expose
    private List<FeedBackItem> details;

    public void setItem(String item) {
        this.item = item;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDetails(List<FeedBackItem> details) {
        this.details = details;
    }
}
