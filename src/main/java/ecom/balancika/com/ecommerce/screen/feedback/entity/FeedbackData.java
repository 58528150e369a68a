/*
 * Gson-mapped feedback question with its id and its list of option strings. It also holds
 * feedbackChecks, a locally built list with one check state per option, which the list screen uses
 * to track which option is selected.
 */
package ecom.balancika.com.ecommerce.screen.feedback.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackData {
    @SerializedName("question")
    @Expose
    private String question = "";
    @SerializedName("option")
    @Expose
    private List<String> option;
    @SerializedName("id")
    @Expose
    private int id;

    public String getQuestion() {
        return question;
    }

    public List<String> getOption() {
        return option;
    }

    public int getId() {
        return id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setOption(List<String> option) {
        this.option = option;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Not annotated for JSON. The activity builds it with one entry per option string, in the same
     * order as option.
     */
    private List<FeedbackCheck> feedbackChecks;

    public List<FeedbackCheck> getFeedbackChecks() {
        return feedbackChecks;
    }

    public void setFeedbackChecks(List<FeedbackCheck> feedbackChecks) {
        this.feedbackChecks = feedbackChecks;
    }

    @Override
    public String toString() {
        return "FeedbackData{" +
                "question='" + question + '\'' +
                ", option=" + option +
                ", id=" + id +
                ", feedbackChecks=" + feedbackChecks +
                '}';
    }
}
