/*
 * Gson model for one page of search results: the matched items plus the server's totalPages and
 * totalRecords counts, which are used for paging.
 */
package ecom.balancika.com.ecommerce.screen.search.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchData {
    @SerializedName("items")
    @Expose
    private List<SearchItems> items;
    @SerializedName("totalPages")
    @Expose
    private int totalPages;
    @SerializedName("totalRecords")
    @Expose
    private int totalRecords;

    public List<SearchItems> getItems() {
        return items;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalRecords() {
        return totalRecords;
    }
}
