/*
 * Sends the add-order and ship-address requests through Retrofit. Each request runs on the IO
 * scheduler, and its result is delivered on the Android main thread. Each response becomes exactly
 * one CallBack call. responseData gets the whole response when its status equals "SUCCESS", and
 * onFail gets the server's message for any other status. When the request itself errors, onFail
 * gets the fixed connection message. The two methods share no state; each call subscribes on its
 * own.
 */
package ecom.balancika.com.ecommerce.screen.confirmorder.mvp;

import ecom.balancika.com.ecommerce.api.OrderApi;
import ecom.balancika.com.ecommerce.api.ShipAddressApi;
import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.retrofit.ServiceGenerator;
import ecom.balancika.com.ecommerce.screen.confirmaddress.entity.ShipAddressResponse;
import ecom.balancika.com.ecommerce.screen.confirmorder.entity.Order;
import ecom.balancika.com.ecommerce.screen.confirmorder.entity.OrderResponse;
import ecom.balancika.com.ecommerce.utils.Constant;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderInteractorImp implements OrderContract.OrderInteractor {

    /**
     * The order service is created once per interactor and reused by every addOrder call, unlike
     * getShipAddress, which builds its service on each call.
     */
    private OrderApi api = ServiceGenerator.createService(OrderApi.class);
    @Override
    public void addOrder(String customerId, Order order, CallBack callBack) {
        // Subscribing on io keeps the network call off the main thread, and observing on
        // mainThread lets the callback touch views directly.
        api.addOrder(customerId, order).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderResponse orderResponse) {
                        // The check is an exact, case-sensitive match, so a status such as
                        // "success" goes to onFail with the server's message.
                        if (orderResponse.getStatus().equals("SUCCESS")){
                            callBack.responseData(orderResponse);
                        }else {
                            callBack.onFail(orderResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing error carries no server message, so the fixed
                        // connection text is sent and the throwable itself is not passed on.
                        callBack.onFail(Constant.CANNOT_CONNECT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getShipAddress(String customerId, CallBack callBack) {
        // Built on every call rather than kept in a field.
        ShipAddressApi api = ServiceGenerator.createService(ShipAddressApi.class);
        api.getShipAddress(customerId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipAddressResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShipAddressResponse shipAddressResponse) {
                        // Same rule as addOrder: only an exact "SUCCESS" passes the whole response
                        // on, and anything else sends the server message to onFail.
                        if (shipAddressResponse.getStatus().equals("SUCCESS")){
                            callBack.responseData(shipAddressResponse);
                        }else {
                            callBack.onFail(shipAddressResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFail(Constant.CANNOT_CONNECT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
