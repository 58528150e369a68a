/*
 * Declares a paged item search sent as PATCH, with page, row count and search text all as query
 * values.
 */
package ecom.balancika.com.ecommerce.api;

import ecom.balancika.com.ecommerce.screen.search.entity.SearchResponse;

import io.reactivex.Observable;

import retrofit2.http.PATCH;
import retrofit2.http.Query;

public interface SearchApi {
    @PATCH("api/item")
    Observable<SearchResponse> searchItems(@Query("page") int pageNum,@Query("rowNum") int rowNum,@Query("search") String search);
}
