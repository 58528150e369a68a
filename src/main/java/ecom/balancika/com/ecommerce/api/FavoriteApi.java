/*
 * Declares one paged GET endpoint for the wish list, filtered by a query value named user rather
 * than userId.
 */
package ecom.balancika.com.ecommerce.api;

import ecom.balancika.com.ecommerce.screen.favorite.entity.FavoriteResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FavoriteApi {
    @GET("api/wishlist")
    Observable<FavoriteResponse> getFavorite(@Query("pageNum")int pageNum, @Query("rowNum")int rowNum, @Query("user")String user);
}
