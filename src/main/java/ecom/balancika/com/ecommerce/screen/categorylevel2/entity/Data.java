/*
 * Gson model of a response payload with the paging counts totalRecords and totalPages and a single
 * CateLv1. That CateLv1's cateLv2 list, together with each entry's cateLv3 list, forms the
 * three-level tree the adapters display.
 */
package ecom.balancika.com.ecommerce.screen.categorylevel2.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @Expose
    @SerializedName("totalRecords")
    private int totalRecords;
    @Expose
    @SerializedName("totalPages")
    private int totalPages;
    @Expose
    @SerializedName("cateLv1")
    private CateLv1 cateLv1;

    public int getTotalRecords() {
        return totalRecords;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public CateLv1 getCateLv1() {
        return cateLv1;
    }
}
