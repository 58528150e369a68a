/*
 * Declares direction, place search and order map endpoints. Each returns a Single of the raw
 * Retrofit Response so the HTTP status stays visible. Directions and place searches pass an API
 * key as a query value, while getMapView takes only an order number.
 */
package ecom.balancika.com.ecommerce.api;

import ecom.balancika.com.ecommerce.screen.pin_map.entity.SearchMapResponse;
import ecom.balancika.com.ecommerce.screen.track_location.entity.MapDirectionResponse;
import ecom.balancika.com.ecommerce.screen.track_location.entity.view_map_response.ViewMapResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MapApi {
    @GET("api/directions/json")
    Single<Response<MapDirectionResponse>> getDirection(@Query("origin")String origin, @Query("destination")String destination, @Query("key")String key);

    /**
     * Same path as getDirection, with sensor and waypoints query values added.
     */
    @GET("api/directions/json")
    Single<Response<MapDirectionResponse>> getMultiDirection(@Query("origin")String origin,
                                                             @Query("destination")String destination,
                                                             @Query("sensor")boolean sensor,
                                                             @Query("waypoints")String waypoints,
                                                             @Query("key")String key);

    @GET("api/order/view-on-map")
    Single<Response<ViewMapResponse>> getMapView(@Query("order")String orderNo);

    /**
     * radius is passed as a string, so callers format the number themselves.
     */
    @GET("api/place/nearbysearch/json")
    Single<Response<SearchMapResponse>> getSearchMap(@Query("location")String location,@Query("radius")String radius,
                                                     @Query("keyword")String keyword,@Query("key")String key);

    /**
     * Searches by free text alone, with no location or radius.
     */
    @GET("api/place/textsearch/json")
    Single<Response<SearchMapResponse>> getSearchMapAll(@Query("query")String query, @Query("key")String key);

}
