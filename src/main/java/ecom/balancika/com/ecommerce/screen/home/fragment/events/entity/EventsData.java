package ecom.balancika.com.ecommerce.screen.home.fragment.events.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of news plus the server's total record and page counts.
 */
public class EventsData {
    @SerializedName("totalRecords")
    @Expose
    private int totalRecords;

    /**
     * Stays null, not empty, when the response has no news key.
     */
    @SerializedName("news")
    @Expose
    private List<NewsItem> news;

    @SerializedName("totalPages")
    @Expose
    private int totalPages;

    public int getTotalRecords() {
        return totalRecords;
    }

    public List<NewsItem> getNews() {
        return news;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
