/*
 * One page of filtered results: the ItemByCategory list, plus totalRecords and totalPages for
 * paging. items has no default, so it stays null when the JSON omits it.
 */
package ecom.balancika.com.ecommerce.screen.productbycategory.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterData {
    @SerializedName("items")
    @Expose
    private List<ItemByCategory> items;

    @SerializedName("totalRecords")
    @Expose
    private int totalRecords;

    @SerializedName("totalPages")
    @Expose
    private int totalPages;

    public List<ItemByCategory> getItems() {
        return items;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
