/*
 * Declares one paged GET endpoint that lists news entries as an Observable of EventsResponse.
 */
package ecom.balancika.com.ecommerce.api;

import ecom.balancika.com.ecommerce.screen.home.fragment.events.entity.EventsResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EventsApi {
    @GET("api/news/list")
    Observable<EventsResponse> getEvents(@Query("pageNum")int pageNum, @Query("rowNum")int rowNum);
}
