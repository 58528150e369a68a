/*
 * Checks a verification code and requests a new one by calling the user API through Retrofit and
 * RxJava. Each method shows the view's loading state, runs the request on the IO scheduler and
 * delivers the result on the Android main thread. The reply body goes to the matching view
 * callback, and any error reaches the view as the same fixed message.
 */
package ecom.balancika.com.ecommerce.screen.verify.mvp;

import ecom.balancika.com.ecommerce.api.UserApi;
import ecom.balancika.com.ecommerce.retrofit.ServiceGenerator;
import ecom.balancika.com.ecommerce.screen.verify.entity.VerifyResponse;
import ecom.balancika.com.ecommerce.utils.Constant;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class VerifyPresenterImp implements VerifyContract.VerifyPresenter {
    private VerifyContract.VerifyView view;
    public VerifyPresenterImp(VerifyContract.VerifyView view){
        this.view = view;
    }
    @Override
    public void getVerify(String customerId, String code) {
        // The service is obtained from ServiceGenerator on each call rather than held in a field.
        UserApi api = ServiceGenerator.createService(UserApi.class);
        view.showLoading();
        api.verifyCode(customerId,code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Response<VerifyResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Response<VerifyResponse> response) {
                // body() is null when the HTTP status is not 2xx, so the view can receive null and
                // must treat it as a failed reply.
                view.getVerify(response.body());
            }

            @Override
            public void onError(Throwable e) {
                // Every failure, whatever its cause, is reported with the one
                // Constant.CANNOT_CONNECT message; the Throwable is not passed on.
                view.getVerifyError(Constant.CANNOT_CONNECT);
            }
        });
        view.hideLoading();
    }

    @Override
    public void getResendCode(String userName) {
        UserApi api = ServiceGenerator.createService(UserApi.class);
        view.showLoading();
        api.resendCode(userName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Response<VerifyResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Response<VerifyResponse> response) {
                // The resend reply uses the same response type as verification but is routed to
                // the view's getSendCode.
                view.getSendCode(response.body());
            }

            @Override
            public void onError(Throwable e) {
                view.getVerifyError(Constant.CANNOT_CONNECT);
            }
        });
        view.hideLoading();
    }
}
