/*
 * Declares one parameterless GET endpoint that fetches company details for the shop screen.
 */
package ecom.balancika.com.ecommerce.api;

import ecom.balancika.com.ecommerce.screen.shopdetail.entity.ShopDetailResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface ShopApi {
    @GET("api/company")
    Observable<ShopDetailResponse> getShopDetail();
}
