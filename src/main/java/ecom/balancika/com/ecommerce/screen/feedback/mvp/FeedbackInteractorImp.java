/*
 * Runs the two feedback network calls through a Retrofit service made by ServiceGenerator. The
 * request runs on the IO scheduler and the result arrives on the Android main thread, so callbacks
 * can update views. Each Single ends in one CallBack call. A 2xx status calls responseData with
 * the decoded body. Any other status calls onFail with the HTTP reason phrase. An error from the
 * Single, such as a network failure, calls onFail with Constant.CANNOT_CONNECT.
 */
package ecom.balancika.com.ecommerce.screen.feedback.mvp;

import ecom.balancika.com.ecommerce.api.FeedbackApi;
import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.retrofit.ServiceGenerator;
import ecom.balancika.com.ecommerce.screen.feedback.entity.AddFeedbackResponse;
import ecom.balancika.com.ecommerce.screen.feedback.entity.FeedbackResponse;
import ecom.balancika.com.ecommerce.screen.feedback.entity.request.FeedbackRequest;
import ecom.balancika.com.ecommerce.utils.Constant;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class FeedbackInteractorImp implements FeedbackContract.FeedbackInteractor {
    @Override
    public void getFeedback(final CallBack callBack) {
        ServiceGenerator.createService(FeedbackApi.class).getFeedback().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Response<FeedbackResponse>>() {
            // The Disposable is not kept, so nothing here cancels the request once it has started.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Response<FeedbackResponse> feedbackResponseResponse) {
                // As in addFeedback, a status outside 200–299 goes to onFail.
                if (feedbackResponseResponse.isSuccessful()) {
                    // For a 2xx response with no body, body() is null, and that null is passed on
                    // unchanged.
                    callBack.responseData(feedbackResponseResponse.body());
                } else {
                    // message() is the reason phrase from the status line, not the error body the
                    // server sent.
                    callBack.onFail(feedbackResponseResponse.message());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any error from the Single, including a body that cannot be converted, leads to
                // this same message.
                callBack.onFail(Constant.CANNOT_CONNECT);
            }
        });

    }

    @Override
    public void addFeedback(FeedbackRequest request, final CallBack callBack) {
        // Uses the same scheduling and the same result routing as getFeedback, and sends the
        // request as the call body.
        ServiceGenerator.createService(FeedbackApi.class).addFeedback(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Response<AddFeedbackResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Response<AddFeedbackResponse> addFeedbackResponse) {
                if (addFeedbackResponse.isSuccessful()) {
                    callBack.responseData(addFeedbackResponse.body());

                } else {

                    callBack.onFail(addFeedbackResponse.message());

                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFail(Constant.CANNOT_CONNECT);
            }
        });
    }
}
