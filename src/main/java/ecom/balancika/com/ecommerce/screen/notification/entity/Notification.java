package ecom.balancika.com.ecommerce.screen.notification.entity;

/**
 * One notification row: its text and the date shown beside it.
 */
public class Notification {
    private String message;
    private String date;

    public Notification(String message, String date) {
        this.message = message;
        this.date = date;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }
}
