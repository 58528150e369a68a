/*
 * One feedback answer, serialized with the JSON keys question, orderId, option and id. Values are
 * set only through the setters, and there are no getters. toString prints all four fields.
 */
package ecom.balancika.com.ecommerce.screen.feedback.entity.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Feedbacks {
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("option")
    @Expose
    private String option;
    @SerializedName("id")
    @Expose
    private int id;

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "Feedbacks{" +
                "question='" + question + '\'' +
                ", orderId='" + orderId + '\'' +
                ", option='" + option + '\'' +
                ", id=" + id +
                '}';
    }
}
