/*
 * Declares endpoints to place an order, list a user's orders in pages by status, send a status
 * change for an order and fetch order status data for a user.
 */
package ecom.balancika.com.ecommerce.api;

import ecom.balancika.com.ecommerce.screen.confirmorder.entity.Order;
import ecom.balancika.com.ecommerce.screen.confirmorder.entity.OrderResponse;
import ecom.balancika.com.ecommerce.screen.home.fragment.account.entity.OrderStatusResponse;
import ecom.balancika.com.ecommerce.screen.listorder.entity.ListOrderResponse;
import ecom.balancika.com.ecommerce.screen.ordertracking.entity.CancelOrderResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderApi {
    /**
     * profile travels in the query string while the Order itself is the request body.
     */
    @POST("api/order")
    Observable<OrderResponse> addOrder(@Query("profile") String profile, @Body Order order);

    /**
     * statusId picks which orders are listed, alongside the usual paging values.
     */
    @GET("api/order")
    Observable<ListOrderResponse> getOrder(@Query("pageNum") int pageNum, @Query("rowNum") int rowNUm, @Query("statusId") int status, @Query("userId") String userId);

    @GET("api/order/approve")
    Observable<CancelOrderResponse> cancelOrder(@Query("order")String orderNo, @Query("status")int status);

    @GET("api/status/order")
    Observable<OrderStatusResponse> getOrderStatus(@Query("userId")String userID);

}
