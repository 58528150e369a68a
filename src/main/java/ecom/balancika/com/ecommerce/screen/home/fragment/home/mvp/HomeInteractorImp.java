/*
 * Makes the three home-screen network calls through one HomeApi service, which the constructor
 * builds and every method shares. Each call is an RxJava Observable that runs on the io scheduler
 * and delivers its results on the Android main thread. Each handler follows the same rule: a
 * response whose status equals "SUCCESS" goes whole to CallBack.responseData, any other status
 * sends the response's message to CallBack.onFail, and a stream error sends
 * Constant.CANNOT_CONNECT to onFail.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.home.mvp;

import ecom.balancika.com.ecommerce.api.HomeApi;
import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.retrofit.ServiceGenerator;
import ecom.balancika.com.ecommerce.screen.home.fragment.home.entity.AllProductResponse;
import ecom.balancika.com.ecommerce.screen.home.fragment.home.entity.FeatureResponse;
import ecom.balancika.com.ecommerce.screen.home.fragment.home.entity.SlideShowResponse;
import ecom.balancika.com.ecommerce.utils.Constant;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomeInteractorImp implements HomeContract.HomeInteractor {
    /**
     * The service comes from ServiceGenerator once, in the constructor, and the three request
     * methods reuse it.
     */
    private HomeApi api;

    public HomeInteractorImp() {
        api = ServiceGenerator.createService(HomeApi.class);
    }

    @Override
    public void onSlideShow(String platForm, final CallBack callBack) {
        // The platform argument is ignored; the request always asks for "mobile"
        api.getSlideShow("mobile")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SlideShowResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SlideShowResponse response) {
                        // The comparison is exact and case-sensitive, and it calls equals on the
                        // status, so the response must carry a status. For example, a status of
                        // "success" in lower case goes to onFail with the server's message.
                        if (response.getStatus().equals("SUCCESS"))
                            callBack.responseData(response);
                        else
                            callBack.onFail(response.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every stream error reports the same fixed message, and the Throwable's
                        // own detail is dropped.
                        callBack.onFail(Constant.CANNOT_CONNECT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onGetAllProduct(int page, int perPage, final CallBack callBack) {
        // page and perPage go to the api unchanged. Nothing checks their range here, so zero or
        // negative values reach the server as given.
        api.getAllProduct(page, perPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AllProductResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AllProductResponse response) {
                        // The same status rule as the slideshow call applies, and responseData
                        // receives the whole AllProductResponse, not only its data.
                        if (response.getStatus().equals("SUCCESS"))
                            callBack.responseData(response);
                        else
                            callBack.onFail(response.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed product request reports only the fixed connection message.
                        callBack.onFail(Constant.CANNOT_CONNECT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onGetFeature(final CallBack callBack) {
        // Takes no paging or platform values; the whole feature list comes from a single request.
        api.getFeature()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FeatureResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FeatureResponse response) {
                        // Only an exact "SUCCESS" status passes the FeatureResponse on, and any
                        // other status forwards its message.
                        if (response.getStatus().equals("SUCCESS"))
                            callBack.responseData(response);
                        else
                            callBack.onFail(response.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors here also collapse to Constant.CANNOT_CONNECT.
                        callBack.onFail(Constant.CANNOT_CONNECT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
