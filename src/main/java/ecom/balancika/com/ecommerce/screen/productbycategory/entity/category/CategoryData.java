package ecom.balancika.com.ecommerce.screen.productbycategory.entity.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ecom.balancika.com.ecommerce.screen.productbycategory.entity.Categories;

import java.util.List;

/**
 * The sub-categories and one page of items of a category. Either list is null when its key is
 * absent.
 */
public class CategoryData {
    @SerializedName("categories")
    @Expose
    private List<Categories> categories;

    @SerializedName("items")
    @Expose
    private List<CategoryItem> items;

    @SerializedName("totalRecords")
    @Expose
    private int totalRecords;

    @SerializedName("totalPages")
    @Expose
    private int totalPages;

    public List<CategoryItem> getItems() {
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
