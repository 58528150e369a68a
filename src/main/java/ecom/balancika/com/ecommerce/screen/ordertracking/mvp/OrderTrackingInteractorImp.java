/*
 * Runs the three order-tracking network calls on the IO scheduler and delivers their outcome on
 * the Android main thread through a CallBack. A reply counts as success only when its status text
 * equals "SUCCESS" exactly, which includes case. Any other status sends the server message to
 * onFail instead. Subscriptions are not kept, so a request cannot be cancelled and will still
 * invoke the callback after the screen is gone.
 */
package ecom.balancika.com.ecommerce.screen.ordertracking.mvp;

import ecom.balancika.com.ecommerce.api.MapApi;
import ecom.balancika.com.ecommerce.api.OrderApi;
import ecom.balancika.com.ecommerce.api.OrderTrackingApi;
import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.retrofit.ServiceGenerator;
import ecom.balancika.com.ecommerce.screen.ordertracking.entity.CancelOrderResponse;
import ecom.balancika.com.ecommerce.screen.ordertracking.entity.OrderTrackingResponse;
import ecom.balancika.com.ecommerce.screen.track_location.entity.view_map_response.ViewMapResponse;
import ecom.balancika.com.ecommerce.utils.Constant;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class OrderTrackingInteractorImp implements OrderTrackingContract.OrderTrackingInteractor {

    @Override
    public void getOrderTracking(String orderId, final CallBack callBack) {
        // A new service is created per call from ServiceGenerator. The observe-on step makes the
        // callback safe for updating views.
        ServiceGenerator.createService(OrderTrackingApi.class)
                .getOrderTracking(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<OrderTrackingResponse>() {
                    @Override
                    public void onNext(OrderTrackingResponse response) {
                        // A response whose status is "success" in lower case is treated as a
                        // failure.
                        if (response.getStatus().equals("SUCCESS")) {
                            callBack.responseData(response);
                        } else {
                            callBack.onFail(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Passes the exception's own message, which may be null, so the view can
                        // receive a null error string.
                        callBack.onFail(e.getMessage());
                    }

                    // Nothing to do here: each reply is fully handled in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void cancelOrder(String orderId, int cancelStatus, final CallBack callBack) {
        // Sends cancelStatus to the API as given, without checking it here; how it is read is up
        // to the server.
        ServiceGenerator.createService(OrderApi.class)
                .cancelOrder(orderId, cancelStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<CancelOrderResponse>() {
                    @Override
                    public void onNext(CancelOrderResponse response) {
                        if (response.getStatus().equals("SUCCESS")) {
                            callBack.responseData(response);
                        } else {
                            callBack.onFail(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getMapView(String orderId, final CallBack callBack) {
        // Unlike the other two calls, this one uses a Single of a Retrofit Response. Non-2xx HTTP
        // replies therefore arrive in onSuccess with a null body instead of going to onError.
        ServiceGenerator.createService(MapApi.class)
                .getMapView(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<ViewMapResponse>>() {
                    // The Disposable is ignored, so this request cannot be cancelled from here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<ViewMapResponse> response) {
                        // A null body covers HTTP error replies, and it is reported with the same
                        // fixed message as a network failure.
                        if (response.body() == null) {
                            callBack.onFail(Constant.CANNOT_CONNECT);
                        } else if (response.body().getStatus().equals("SUCCESS")) {
                            callBack.responseData(response.body());
                        } else {
                            callBack.onFail(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every exception is reported with the fixed connection message, not the
                        // exception's own text.
                        callBack.onFail(Constant.CANNOT_CONNECT);
                    }
                });
    }
}
