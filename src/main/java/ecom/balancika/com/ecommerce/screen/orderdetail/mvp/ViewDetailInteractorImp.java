/*
 * Fetches order tracking through a Retrofit service with RxJava, running the request on the io
 * scheduler and delivering the result on the Android main thread. A response whose status is
 * exactly SUCCESS goes to callBack.responseData. Any other status goes to callBack.onFail with the
 * server's message, and so does a request error, which passes on its exception message.
 */
package ecom.balancika.com.ecommerce.screen.orderdetail.mvp;

import ecom.balancika.com.ecommerce.api.OrderTrackingApi;
import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.retrofit.ServiceGenerator;
import ecom.balancika.com.ecommerce.screen.ordertracking.entity.OrderTrackingResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ViewDetailInteractorImp implements ViewDetailContract.ViewDetailInteractor {
    @Override
    public void getOrderTracking(String orderNumber, final CallBack callBack) {
        OrderTrackingApi orderTrackingApi= ServiceGenerator.createService(OrderTrackingApi.class);
        Observable<OrderTrackingResponse> orderTrackingResponseObservable = orderTrackingApi.getOrderTracking(orderNumber);
        orderTrackingResponseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<OrderTrackingResponse>() {
                    @Override
                    public void onNext(OrderTrackingResponse response) {
                        // The comparison is case-sensitive, so only the exact string SUCCESS
                        // counts as success.
                        if (response.getStatus().equals("SUCCESS")){
                            callBack.responseData(response);
                        }else {
                            callBack.onFail(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFail(e.getMessage());
                    }

                    // Nothing is needed on completion, because the response was already handled in
                    // onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
