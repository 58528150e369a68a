package ecom.balancika.com.ecommerce.screen.feedback.entity;

/**
 * One option of a question together with its check state. Built on the client only, never read
 * from or sent as JSON; check starts false.
 */
public class FeedbackCheck {
    private String title;
    private boolean check;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public String toString() {
        return "FeedbackCheck{" +
                "title='" + title + '\'' +
                ", check=" + check +
                '}';
    }
}
