/*
 * Request body that serializes its list of Feedbacks entries under the JSON key "feedbacks".
 */
package ecom.balancika.com.ecommerce.screen.feedback.entity.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackRequest {
    @SerializedName("feedbacks")
    @Expose
    private List<Feedbacks> feedbacks;

    public void setFeedbacks(List<Feedbacks> feedbacks) {
        this.feedbacks = feedbacks;
    }
}
