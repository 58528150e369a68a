/*
 * Gson model for one slideshow entry. Gson fills id, title, link, file, the two dates, inactive
 * and platForm, but no accessor reads them; only url is reachable, through getUrl and setUrl.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.home.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SlideSlowData {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("file")
    @Expose
    private String file;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("modifiedDate")
    @Expose
    private String modifiedDate;
    @SerializedName("inactive")
    @Expose
    private String inactive;
    @SerializedName("platForm")
    @Expose
    private String platForm;
    /**
     * The JSON key url maps to imageUrl. It defaults to an empty string, so getUrl stays non-null
     * when the key is absent.
     */
    @SerializedName("url")
    @Expose
    private String imageUrl = "";

    public String getUrl() {
        return imageUrl;
    }

    public void setUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
