/*
 * Runs the two feedback-item requests through a Retrofit service built from FeedbackApi. Each
 * request runs on the IO scheduler and delivers its result on the Android main thread, so the
 * CallBack may touch views directly. Both requests turn the response into one CallBack call in the
 * same way: a missing body or any error becomes a Constant.CANNOT_CONNECT failure, a body whose
 * status is "SUCCESS" goes to responseData, and any other body passes its own message to onFail.
 */
package ecom.balancika.com.ecommerce.screen.feedbackitem.mvp;

import ecom.balancika.com.ecommerce.api.FeedbackApi;
import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.retrofit.ServiceGenerator;
import ecom.balancika.com.ecommerce.screen.feedback.entity.AddFeedbackResponse;
import ecom.balancika.com.ecommerce.screen.feedback.entity.FeedbackResponse;
import ecom.balancika.com.ecommerce.screen.feedbackitem.entity.FeedBackItemRequest;
import ecom.balancika.com.ecommerce.utils.Constant;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class FeedbackItemInteractorImp implements FeedbackItemContract.FeedbackItemInteractor {
    private FeedbackApi api;

    public FeedbackItemInteractorImp() {
        // The service is created once per interactor and reused for every call it makes.
        this.api = ServiceGenerator.createService(FeedbackApi.class);
    }

    @Override
    public void getFeedbackItem(CallBack callback) {
        // subscribeOn moves the request off the caller's thread, and observeOn returns the result
        // to the main thread before the observer runs.
        api.getFeedbackItem()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<FeedbackResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<FeedbackResponse> response) {
                        // Retrofit leaves body() null when the HTTP status is not successful, so a
                        // server error reads as a connection failure here.
                        if (response.body() == null) {
                            callback.onFail(Constant.CANNOT_CONNECT);
                        } else if (response.body().getStatus().equals("SUCCESS")) {
                            callback.responseData(response.body());
                        } else {
                            callback.onFail(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFail(Constant.CANNOT_CONNECT);
                    }
                });
    }

    @Override
    public void addFeedbackItem(FeedBackItemRequest request, final CallBack callback) {
        api.addFeedbackItem(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<AddFeedbackResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Uses the same three-way mapping as getFeedbackItem, this time on the
                    // AddFeedbackResponse body.
                    @Override
                    public void onSuccess(Response<AddFeedbackResponse> response) {
                        if (response.body() == null) {
                            callback.onFail(Constant.CANNOT_CONNECT);
                        } else if (response.body().getStatus().equals("SUCCESS")) {
                            callback.responseData(response.body());
                        } else {
                            callback.onFail(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFail(Constant.CANNOT_CONNECT);
                    }
                });
    }
}
