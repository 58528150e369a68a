/*
 * Declares endpoints for filtering items within a category: fetching the available options, then
 * sending the chosen ones to get matching items.
 */
package ecom.balancika.com.ecommerce.api;

import ecom.balancika.com.ecommerce.screen.filter.entity.FilterInsert;
import ecom.balancika.com.ecommerce.screen.filter.entity.OptionResponse;
import ecom.balancika.com.ecommerce.screen.productbycategory.entity.FilterResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Query;

public interface FilterApi {
    @GET("api/option")
    Observable<OptionResponse> getOption(@Query("categoryId")int id);

    /**
     * PATCH lets the FilterInsert selection travel as a body while category and paging stay in the
     * query string.
     */
    @PATCH("api/item/option")
    Observable<FilterResponse> getItemByFilter(@Query("categoryId")int id,@Body FilterInsert filterInsert, @Query("pageNum")int pageNum, @Query("rowNum")int rowNum);
}
