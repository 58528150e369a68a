/*
 * Sends the three sign-up requests through a service built by ServiceGenerator and turns each
 * reply into a CallBack call. Each request subscribes on the io scheduler and is observed on the
 * Android main thread, so callbacks run on the UI thread. checkUsername and checkPhone always use
 * responseData, passing the whole response on "SUCCESS" and only its message String otherwise, so
 * receivers must check the payload type. signUp instead routes a non-success status to onFail.
 */
package ecom.balancika.com.ecommerce.screen.signup.mvp;

import android.util.Log;

import ecom.balancika.com.ecommerce.api.SignUpApi;
import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.retrofit.ServiceGenerator;
import ecom.balancika.com.ecommerce.screen.signup.entity.CheckPhoneNumberResponse;
import ecom.balancika.com.ecommerce.screen.signup.entity.CheckUserNameResponse;
import ecom.balancika.com.ecommerce.screen.signup.entity.SignUpResponse;
import ecom.balancika.com.ecommerce.screen.updateuser.entity.User;
import ecom.balancika.com.ecommerce.utils.Constant;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SignUpInteracorImp implements SignUpContract.SignUpInteractor {

    @Override
    public void checkUsername(String username, final CallBack callBack) {
        // A fresh service proxy is created on each call; this class caches none.
        SignUpApi signUpApi = ServiceGenerator.createService(SignUpApi.class);
        signUpApi.checkUsername(username).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckUserNameResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckUserNameResponse response) {
                        // The comparison with "SUCCESS" is case-sensitive. A reply with status
                        // "FAIL" reaches responseData as just its message text, not as a
                        // CheckUserNameResponse.
                        if (response.getStatus().equals("SUCCESS"))
                            callBack.responseData(response);
                        else
                            callBack.responseData(response.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into "null" for the log, but onFail
                        // receives the raw message, which may be null.
                        Log.e("llllllll",String.valueOf(e.getMessage()));
                        callBack.onFail(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void checkPhone(String phone, final CallBack callback) {
        SignUpApi signUpApi = ServiceGenerator.createService(SignUpApi.class);
        signUpApi.checkPhone(phone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckPhoneNumberResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckPhoneNumberResponse response) {
                        // As in checkUsername, a non-success reply still goes to responseData,
                        // carrying only the message String.
                        if (response.getStatus().equals("SUCCESS"))
                            callback.responseData(response);
                        else
                            callback.responseData(response.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error is replaced by the fixed Constant.CANNOT_CONNECT text, whereas
                        // checkUsername and signUp forward the throwable's own message.
                        callback.onFail(Constant.CANNOT_CONNECT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void signUp(User user, final CallBack callBack) {
        SignUpApi signUpApi = ServiceGenerator.createService(SignUpApi.class);
        // The whole User object is handed to addUser as the request payload.
        signUpApi.addUser(user).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SignUpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SignUpResponse response) {
                        // Only a "SUCCESS" status reaches responseData here, so that path always
                        // carries a SignUpResponse; every other status becomes an onFail message.
                        if (response.getStatus().equals("SUCCESS")) {
                            callBack.responseData(response);
                        } else {
                            callBack.onFail(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or conversion errors forward the throwable's message, which
                        // can be null.
                        callBack.onFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
