/*
 * Holds one page of a level-two category listing as Gson fills it from JSON: the record and page
 * totals plus the item list, each read from the key in its annotation. Plain getters and setters
 * expose every field, and toString prints all three, quoted, on one line.
 */
package ecom.balancika.com.ecommerce.screen.subcategory.entiy.sub_category3;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class Data {

    @SerializedName("totalRecords")
    private int totalRecords;

    @SerializedName("totalPages")
    private int totalPages;

    /**
     * The JSON key starts with a capital letter, so the field name alone would not match it; the
     * annotation carries the exact key.
     */
    @SerializedName("CategoryLevel2")
    private List<CategoryLevel2Item> categoryLevel2;

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setCategoryLevel2(List<CategoryLevel2Item> categoryLevel2) {
        this.categoryLevel2 = categoryLevel2;
    }

    public List<CategoryLevel2Item> getCategoryLevel2() {
        return categoryLevel2;
    }

    @Override
    public String toString() {
        return 
            "Category{" + 
            "totalRecords = '" + totalRecords + '\'' + 
            ",totalPages = '" + totalPages + '\'' + 
            ",categoryLevel2 = '" + categoryLevel2 + '\'' + 
            "}";
        }
}
