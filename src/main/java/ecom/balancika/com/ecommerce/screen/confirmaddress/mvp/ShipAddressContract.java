/*
 * Defines the three MVP roles for loading a customer's shipping addresses and placing an order.
 * The presenter accepts requests, the interactor does the network work and reports through
 * CallBack, and the view gets loading and result callbacks.
 */
package ecom.balancika.com.ecommerce.screen.confirmaddress.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.screen.confirmorder.entity.Order;

import retrofit2.http.Path;

public interface ShipAddressContract {
    interface ShipAddressInteracor {
        void getShipAddress(@Path("customerId") String customerId, CallBack callBack);
        void addOrder(String customerId, Order order,CallBack callBack);
    }

    interface ShipAddressPresenter {
        void getShipAddress(@Path("customerId") String customerId);
        void addOrder(String customerId, Order order);


    }

    interface ShipAddressView {
        void onShowLoading();
        void onHideLoading();
        void getShipAddressFail(String message);
        <E>   void getShipAddressSuccess(E o);
        void addOrderFail(String message);
        <E>   void addOrderSuccess(E o);

    }

}
