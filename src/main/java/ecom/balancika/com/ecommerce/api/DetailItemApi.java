/*
 * Declares endpoints for the product detail screen: an item's detail for a given user, its
 * description, and adding or removing it from the wish list.
 */
package ecom.balancika.com.ecommerce.api;

import ecom.balancika.com.ecommerce.screen.detail_webview.enitity.ProductDescriptionResponse;
import ecom.balancika.com.ecommerce.screen.detailitem.entity.DeleteWistListResponse;
import ecom.balancika.com.ecommerce.screen.detailitem.entity.ProductDetailResponse;
import ecom.balancika.com.ecommerce.screen.detailitem.entity.WishListResponse;
import ecom.balancika.com.ecommerce.screen.detailitem.entity.WistList;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DetailItemApi {

    @GET("api/item/detail")
    Observable<ProductDetailResponse> getDetailItem(@Query("itemId")String itemId,@Query("userId")String userId);

    @POST("api/wishlist")
    Observable<WishListResponse> addWishList(@Body WistList wistList);

    /**
     * Returns a Single of the raw Retrofit Response, so callers see the HTTP status and error
     * body, not only the parsed value.
     */
    @GET("api/item/description")
    Single<Response<ProductDescriptionResponse>> getItemDescription(@Query("id")String itemId );

    /**
     * Removal is keyed by item id and user id in the query string.
     */
    @DELETE("api/wishlist/byitem")
    Observable<DeleteWistListResponse> deleteWishList(@Query("itemId")String itemId, @Query("userId")String userId);
}
