/*
 * Fetches user info and order statuses through Retrofit services that return RxJava observables,
 * doing the work on the io scheduler and delivering results on the Android main thread. A response
 * whose status is "SUCCESS" goes whole to callBack.responseData. Any other status sends the
 * server's message to onFail. A transport or parsing error sends Constant.CANNOT_CONNECT instead.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.account.mvp;

import ecom.balancika.com.ecommerce.api.OrderApi;
import ecom.balancika.com.ecommerce.api.UserApi;
import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.retrofit.ServiceGenerator;
import ecom.balancika.com.ecommerce.screen.home.fragment.account.entity.OrderStatusResponse;
import ecom.balancika.com.ecommerce.screen.home.fragment.account.entity.UserInfoResponse;
import ecom.balancika.com.ecommerce.utils.Constant;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UserInteractorImp implements UserContract.UserInteractor {
    /**
     * The UserApi service is built once per interactor, whereas getOrderStatus builds a new
     * OrderApi service on every call.
     */
    private UserApi api = ServiceGenerator.createService(UserApi.class);


    @Override
    public void getUser(String userId, final CallBack callBack) {
        // subscribeOn(io) keeps the request off the UI thread, and observeOn(mainThread) runs the
        // callbacks on the main thread so the presenter can update views.
        api.getUserInfo(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserInfoResponse response) {
                        // The match is exact and case-sensitive, so a value such as "success" goes
                        // to onFail.
                        if (response.getStatus().equals("SUCCESS")) {
                            callBack.responseData(response);
                        } else callBack.onFail(response.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every Throwable maps to the same message, and the exception itself is
                        // dropped.
                        callBack.onFail(Constant.CANNOT_CONNECT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getOrderStatus(String userId, CallBack callBack) {
        ServiceGenerator.createService(OrderApi.class).getOrderStatus(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderStatusResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderStatusResponse response) {
                        // Same status rule as getUser: the whole OrderStatusResponse is passed on
                        // only when its status equals "SUCCESS".
                        if (response.getStatus().equals("SUCCESS")) {
                            callBack.responseData(response);
                        } else callBack.onFail(response.getMessage());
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
