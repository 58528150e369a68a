/*
 * Request body for removing carts: Gson writes the held id list under the cartId key, so several
 * carts go in one call.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.cart.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeleteCart {
    @SerializedName("cartId")
    @Expose
    private List<Integer> cartId;

    public DeleteCart(List<Integer> cartId) {
        this.cartId = cartId;
    }

    /**
     * Prints the id list through the list's own toString.
     */
    public String toString(){
        return "DeleteCart{" +
                "cartId=" + cartId +
                '}';
    }
}
