/*
 * Wraps one page of cart results from the server: the Cart list, paging totals and a base URL,
 * each mapped by Gson from the JSON key in its annotation.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.cart.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartData {
    @SerializedName("totalRecords")
    @Expose
    private int totalRecords;

    @SerializedName("baseUrl")
    @Expose
    private String baseUrl;

    @SerializedName("totalPages")
    @Expose
    private int totalPages;

    /**
     * Stays null, not empty, when the response has no cart key, since the field has no
     * initializer.
     */
    @SerializedName("cart")
    @Expose
    private List<Cart> cart;

    public List<Cart> getCart() {
        return cart;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
