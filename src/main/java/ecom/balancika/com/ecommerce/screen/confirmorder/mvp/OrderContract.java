/*
 * Wires the order-confirmation screen together. The presenter turns each view request into an
 * interactor call, and the interactor reports back through a CallBack. The view then gets loading
 * toggles and a success or failure call for each request.
 */
package ecom.balancika.com.ecommerce.screen.confirmorder.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.screen.confirmorder.entity.Order;

import retrofit2.http.Path;

public interface OrderContract {

    interface OrderView{
        void showLoading();

        void hideLoading();

        <E> void getShipAddressSuccess(E t);

        void getShipFail(String message);

        <E> void addOrderSuccess(E t);

        void addOrderFail(String message);
    }

    interface OrderPresenter{
        void getShipAddress( @Path("customerId") String customerId);

        void addOrder(String customerId, Order order);
    }

    interface OrderInteractor{
        void getShipAddress( @Path("customerId") String customerId, CallBack callBack);

        void addOrder(String customerId, Order order, CallBack callBack);
    }
}
