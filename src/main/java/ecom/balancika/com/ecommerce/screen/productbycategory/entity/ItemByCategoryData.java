/*
 * The response body for one category page: its child categories, the items in it, and totalRecords
 * and totalPages for paging. Neither list has a default, so each is null when its key is missing.
 * The categories list has the List<Categories> type that ChildCateAdapter takes.
 */
package ecom.balancika.com.ecommerce.screen.productbycategory.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemByCategoryData {
    @SerializedName("categories")
    @Expose
    private List<Categories> categories;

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

    public List<Categories> getCategories() {
        return categories;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
