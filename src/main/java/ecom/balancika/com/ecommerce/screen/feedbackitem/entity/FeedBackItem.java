package ecom.balancika.com.ecommerce.screen.feedbackitem.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One answer inside a FeedBackItemRequest. It has only setters, because Gson reads the fields
 * under the annotated names. option stays null, and is then left out, when nothing was chosen.
 */
public class FeedBackItem {
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("option")
    @Expose
    private String option;

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setOption(String option) {
        this.option = option;
    }
}
