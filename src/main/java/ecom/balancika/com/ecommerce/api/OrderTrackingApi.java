/*
 * Declares one GET endpoint that fetches tracking data for an order, identified by its order
 * number.
 */
package ecom.balancika.com.ecommerce.api;

import ecom.balancika.com.ecommerce.screen.ordertracking.entity.OrderTrackingResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OrderTrackingApi {
    @GET("api/order/track")
    Observable<OrderTrackingResponse> getOrderTracking(@Query("order")String orderNo);
}
