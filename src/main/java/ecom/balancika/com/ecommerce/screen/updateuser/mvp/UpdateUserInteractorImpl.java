/*
 * Runs the profile-update and image-upload requests through the Retrofit UserApi, doing the
 * network work on an RxJava io thread and delivering results on the Android main thread. A reply
 * counts as success only when its status equals "SUCCESS"; then the whole response goes to
 * CallBack.responseData, and otherwise its message goes to onFail. Neither subscription is kept,
 * so nothing here can cancel a request once it has started.
 */
package ecom.balancika.com.ecommerce.screen.updateuser.mvp;

import ecom.balancika.com.ecommerce.api.UserApi;
import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.retrofit.ServiceGenerator;
import ecom.balancika.com.ecommerce.screen.home.fragment.account.entity.UploadImageResponse;
import ecom.balancika.com.ecommerce.screen.signup.entity.SignUpResponse;
import ecom.balancika.com.ecommerce.screen.updateuser.entity.User;
import ecom.balancika.com.ecommerce.utils.Constant;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class UpdateUserInteractorImpl implements UpdateUserContract.UpdateUserInteractor {

    /**
     * Built in the constructor. updateUser replaces it with a new service on each call, while
     * uploadImage uses whatever is current.
     */
    private UserApi api;

    public UpdateUserInteractorImpl() {
        api = ServiceGenerator.createService(UserApi.class);
    }

    @Override
    public void updateUser(User user, final CallBack callBack) {
        api = ServiceGenerator.createService(UserApi.class);
        api.updateUser(user).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<SignUpResponse>() {
                    @Override
                    public void onNext(SignUpResponse signUpResponse) {

                        // get status
                        if (signUpResponse.getStatus().equals("SUCCESS")) {
                            callBack.responseData(signUpResponse);
                        } else {
                            callBack.onFail(signUpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors pass the throwable's own message, which may be
                        // null.
                        callBack.onFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void uploadImage(MultipartBody.Part image, String userId, final CallBack callBack) {

        // Sends the multipart image part together with the user id in one call.
        api.uploadImage(image , userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadImageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UploadImageResponse response) {

                        // get status
                        if (response.getStatus().equals("SUCCESS")) {

                            callBack.responseData(response);
                        } else {
                            callBack.onFail(response.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error here reports Constant.CANNOT_CONNECT whatever its cause,
                        // unlike updateUser, which forwards the throwable's message.
                        callBack.onFail(Constant.CANNOT_CONNECT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
