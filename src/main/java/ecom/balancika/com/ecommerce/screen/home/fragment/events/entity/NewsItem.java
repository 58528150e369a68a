package ecom.balancika.com.ecommerce.screen.home.fragment.events.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One news or event card. image is a URL and content is HTML for the detail screen's WebView.
 */
public class NewsItem {
    @SerializedName("typeName")
    @Expose
    private String typeName;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("content")
    @Expose
    private String content;

    public String getTypeName() {
        return typeName;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }
}
