/*
 * Carries one page of the order list as parsed by Gson: the orders plus the totalRecords and
 * totalPages counts, which read as 0 when missing. There are no setters, so every value comes from
 * deserialization.
 */
package ecom.balancika.com.ecommerce.screen.listorder.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListOrderData {

    @SerializedName("totalRecords")
    @Expose
    private int totalRecords;
    @SerializedName("totalPages")
    @Expose
    private int totalPages;
    /**
     * Stays null, not empty, when the response has no "order" key, so callers must check it before
     * iterating.
     */
    @SerializedName("order")
    @Expose
    private List<Order> order;


    public List<Order> getOrder() {
        return order;
    }


    public int getTotalRecords() {
        return totalRecords;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
