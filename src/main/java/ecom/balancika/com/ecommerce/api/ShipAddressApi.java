/*
 * Declares endpoints to list a customer's shipping addresses and to add or update one. The
 * customer id is placed in the URL path, and add and update send the same AddShipAddress body and
 * parse the same response type.
 */
package ecom.balancika.com.ecommerce.api;

import ecom.balancika.com.ecommerce.screen.confirmaddress.entity.AddShipAddressResponse;
import ecom.balancika.com.ecommerce.screen.confirmaddress.entity.ShipAddressResponse;
import ecom.balancika.com.ecommerce.screen.pin_map.entity.AddShipAddress;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ShipAddressApi {
    @GET("api/shipaddress/listbycustomer/{customerId}")
    Observable<ShipAddressResponse> getShipAddress(@Path("customerId") String customerID);

    @POST("api/shipaddress/add")
    Observable<AddShipAddressResponse> addShipAddress(@Body AddShipAddress addShipAddress);

    @PUT("api/shipaddress/update")
    Observable<AddShipAddressResponse> updateShipAddress(@Body AddShipAddress addShipAddress);
}
