/*
 * Declares the home screen endpoints: appearance settings, featured items, the slideshow for a
 * platform and a paged product list.
 */
package ecom.balancika.com.ecommerce.api;

import ecom.balancika.com.ecommerce.screen.home.entity.CheckPriceResponse;
import ecom.balancika.com.ecommerce.screen.home.fragment.home.entity.AllProductResponse;
import ecom.balancika.com.ecommerce.screen.home.fragment.home.entity.FeatureResponse;
import ecom.balancika.com.ecommerce.screen.home.fragment.home.entity.SlideShowResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomeApi {
    @GET("api/setting/appearance")
    Observable<CheckPriceResponse> getSetting();

    @GET("api/item/feature")
    Observable<FeatureResponse> getFeature();

    @GET("api/slideshow")
    Observable<SlideShowResponse> getSlideShow(@Query("platform") String platform);

    /**
     * The page number goes out under the name page here, while most other paged calls use pageNum.
     */
    @GET("api/item")
    Observable<AllProductResponse> getAllProduct(@Query("page") int page, @Query("rowNum") int rowNUm);


}
