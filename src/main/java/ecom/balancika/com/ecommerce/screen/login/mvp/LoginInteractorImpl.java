/*
 * Makes the two login-screen network calls through a Retrofit LoginApi service built by
 * ServiceGenerator, using RxJava. Each request runs on the io scheduler and its result is
 * delivered on the Android main thread, so CallBack methods may update views directly. A response
 * body goes to responseData or onFail according to a success check on that body. Any error raised
 * in the stream is reduced to the fixed Constant.CANNOT_CONNECT message.
 */
package ecom.balancika.com.ecommerce.screen.login.mvp;

import ecom.balancika.com.ecommerce.api.LoginApi;
import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.retrofit.ServiceGenerator;
import ecom.balancika.com.ecommerce.screen.home.fragment.account.entity.AllowRegister;
import ecom.balancika.com.ecommerce.screen.login.entity.LoginResponse;
import ecom.balancika.com.ecommerce.utils.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class LoginInteractorImpl implements LoginContract.LoginInteractor {

    @Override
    public void checkAllowRegister(CallBack callBack) {
        ServiceGenerator.createService(LoginApi.class)
                .checkAllowRegister()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<AllowRegister>() {
                    @Override
                    public void onNext(AllowRegister allowRegister) {
                        // Success is the literal status "SUCCESS", compared case-sensitively; any
                        // other status sends the server's message to onFail.
                        if (allowRegister.getStatus().equals("SUCCESS")) {
                            callBack.responseData(allowRegister);
                        } else {
                            callBack.onFail(allowRegister.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped, so callers see only Constant.CANNOT_CONNECT
                        // whatever the cause was.
                        callBack.onFail(Constant.CANNOT_CONNECT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void login(final String userName, final String pass, final CallBack callBack) {
        ServiceGenerator.createService(LoginApi.class)
                .login(userName, pass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<LoginResponse>() {
                    @Override
                    public void onNext(LoginResponse login) {
                        // Success is judged by the statusCode field inside the body being 200; any
                        // other value sends the body's message to onFail.
                        if (login.getStatusCode() == 200) {
                            callBack.responseData(login);
                        } else {
                            callBack.onFail(login.getMessage());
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
