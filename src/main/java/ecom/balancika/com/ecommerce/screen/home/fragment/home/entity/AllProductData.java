/*
 * Gson model for one page of products. The JSON keys product, totalPages and totalRecords fill
 * items, totalPages and totalRow, and each field has a getter and a setter.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.home.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllProductData {
    @SerializedName("product")
    @Expose
    private List<AllProductItems> items;
    @SerializedName("totalPages")
    @Expose
    private int totalPages;
    /**
     * The JSON key totalRecords is read into totalRow, so getTotalRow returns the record count.
     */
    @SerializedName("totalRecords")
    @Expose
    private int totalRow;

    public List<AllProductItems> getItems() {
        return items;
    }

    public void setItems(List<AllProductItems> items) {
        this.items = items;
    }

    public int getTotalPages() {
        return totalPages;
    }

    /**
     * The setter is named in the singular, setTotalPage, but it sets totalPages.
     */
    public void setTotalPage(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }
}
