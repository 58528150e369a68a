/*
 * Runs the two order requests against OrderApi through a Retrofit service and RxJava, doing the
 * network work on the io scheduler and delivering results on the Android main thread. Each
 * response is sorted by its status string: exactly "SUCCESS" goes to callBack.responseData, and
 * anything else goes to callBack.onFail with the server's message. A transport or parsing error
 * also ends in onFail, so the caller only has to handle those two callbacks.
 */
package ecom.balancika.com.ecommerce.screen.listorder.mvp;

import ecom.balancika.com.ecommerce.api.OrderApi;
import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.retrofit.ServiceGenerator;
import ecom.balancika.com.ecommerce.screen.listorder.entity.ListOrderResponse;
import ecom.balancika.com.ecommerce.screen.ordertracking.entity.CancelOrderResponse;
import ecom.balancika.com.ecommerce.utils.Constant;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class OrderInteractorImp implements OrderContract.OrderInteractor {
    @Override
    public void getOrder(int page, int pageSize, int status, String userId, final CallBack callBack) {
        ServiceGenerator.createService(OrderApi.class).getOrder(page, pageSize, status, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ListOrderResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ListOrderResponse response) {
                        // String.equals makes the check case-sensitive: a status of "success" or
                        // "Success" is routed to onFail.
                        if(response.getStatus().equals("SUCCESS"))
                            callBack.responseData(response);
                        else
                            callBack.onFail(response.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or parsing error is reported with the fixed
                        // Constant.CANNOT_CONNECT text, not the exception's own message.
                        callBack.onFail(Constant.CANNOT_CONNECT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void cancelOrder(String orderId,int status, final CallBack callBack) {
        // The same scheduler pair applies here, so the callback runs on the main thread and can
        // touch views directly.
        ServiceGenerator.createService(OrderApi.class).cancelOrder(orderId,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<CancelOrderResponse>() {
                    @Override
                    public void onNext(CancelOrderResponse value) {
                        if(value.getStatus().equals("SUCCESS")){
                            callBack.responseData(value);
                        }
                        else{
                            callBack.onFail(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This path passes on the exception's own message, which can be null for
                        // exceptions created without one.
                        callBack.onFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
