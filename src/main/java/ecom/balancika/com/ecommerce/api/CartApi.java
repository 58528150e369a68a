/*
 * Declares the Retrofit endpoints for a shopping cart: a paged listing per user, adding an item
 * and deleting one, each returning an RxJava Observable of the parsed response.
 */
package ecom.balancika.com.ecommerce.api;

import ecom.balancika.com.ecommerce.screen.detailitem.entity.AddCart;
import ecom.balancika.com.ecommerce.screen.detailitem.entity.AddCartResponse;
import ecom.balancika.com.ecommerce.screen.home.fragment.cart.entity.CartResponse;
import ecom.balancika.com.ecommerce.screen.home.fragment.cart.entity.DeleteCart;
import ecom.balancika.com.ecommerce.screen.home.fragment.cart.entity.DeleteCartResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CartApi {
    @GET("api/cart")
    Observable<CartResponse> getCart(@Query("pageNum")int pageNum, @Query("rowNum")int rowNum, @Query("userId")String userId);

    @POST("api/cart")
    Observable<AddCartResponse> addCart(@Body AddCart addCart);

    /**
     * Retrofit's DELETE annotation cannot carry a body, so the generic HTTP annotation with
     * hasBody true sends DeleteCart as the request body.
     */
    @HTTP(method = "DELETE",path ="api/cart",hasBody = true)
    Observable<DeleteCartResponse> deleteCart(@Body DeleteCart deleteCart);

}
