/*
 * Holds one page of category results as Gson reads them: the list of Categories and the record and
 * page totals that a caller can use for paging.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.category.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryLv1Data {
    @SerializedName("totalRecords")
    @Expose
    private int totalRecords;

    /**
     * Has no default, so this stays null when the JSON has no categories key.
     */
    @SerializedName("categories")
    @Expose
    private List<Categories> categories;

    @SerializedName("totalPages")
    @Expose
    private int totalPages;


    public int getTotalRecords() {
        return totalRecords;
    }

    public List<Categories> getCategories() {
        return categories;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
