/*
 * Runs the two network calls behind the address screen: fetching a customer's shipping addresses
 * and submitting an order. Each call builds a Retrofit service through ServiceGenerator and
 * subscribes with RxJava. The request runs on the io scheduler and its result arrives on the
 * Android main thread, so CallBack handlers can update views directly. A response whose status
 * equals "SUCCESS" goes whole to responseData. Any other status sends the server's message to
 * onFail, and a transport or parsing error sends Constant.CANNOT_CONNECT. No state is kept between
 * calls.
 */
package ecom.balancika.com.ecommerce.screen.confirmaddress.mvp;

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

public class ShipAddressInteractorImp implements ShipAddressContract.ShipAddressInteracor {

    @Override
    public void getShipAddress(String customerId, CallBack callBack) {
        ShipAddressApi shipAddressApi= ServiceGenerator.createService(ShipAddressApi.class);
        shipAddressApi.getShipAddress(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipAddressResponse>() {
                    // The Disposable is not stored, so this subscription is never cancelled from
                    // here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShipAddressResponse shipAddressResponse) {
                        // The match is exact and case-sensitive: only the literal "SUCCESS" counts
                        // as success.
                        if(shipAddressResponse.getStatus().equals("SUCCESS")){
                            callBack.responseData(shipAddressResponse);
                        }else {
                            callBack.onFail(shipAddressResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures, timeouts, non-2xx HTTP replies and unreadable bodies
                        // all end here as one fixed message. The Throwable itself is not passed
                        // on.
                        callBack.onFail(Constant.CANNOT_CONNECT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void addOrder(String customerId, Order order, CallBack callBack) {
        OrderApi orderApi= ServiceGenerator.createService(OrderApi.class);
        orderApi.addOrder(customerId,order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderResponse orderResponse) {
                        // This uses the same exact "SUCCESS" check as the address lookup, and the
                        // whole OrderResponse is handed to the callback.
                        if(orderResponse.getStatus().equals("SUCCESS")){
                            callBack.responseData(orderResponse);
                        }else {
                            callBack.onFail(orderResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure of the order request becomes the same fixed CANNOT_CONNECT
                        // message.
                        callBack.onFail(Constant.CANNOT_CONNECT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
