/*
 * Fetches filter options and filtered item pages for a category from FilterApi through Retrofit
 * and RxJava. Each request runs on the io scheduler, and its answer is delivered on the Android
 * main thread. The status field decides the outcome: only the exact string "SUCCESS" passes the
 * whole response to callBack.responseData. Any other status sends the server's message to
 * callBack.onFail. A transport or parsing error sends Constant.CANNOT_CONNECT instead.
 */
package ecom.balancika.com.ecommerce.screen.filter.mvp;

import android.util.Log;

import ecom.balancika.com.ecommerce.api.FilterApi;
import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.retrofit.ServiceGenerator;
import ecom.balancika.com.ecommerce.screen.filter.entity.FilterInsert;
import ecom.balancika.com.ecommerce.screen.filter.entity.OptionResponse;
import ecom.balancika.com.ecommerce.utils.Constant;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FilterInteractorImp implements FilterContract.FilterInteractor {
    @Override
    public void getOptionFilter(int idCategory, CallBack callBack) {
        Log.e("oooooooooResponse","work");
        // A service is requested from ServiceGenerator on every call; no state is kept between
        // requests.
        ServiceGenerator.createService(FilterApi.class)
                .getOption(idCategory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OptionResponse>() {
                               @Override
                               public void onSubscribe(Disposable d) {

                               }

                               @Override
                               public void onNext(OptionResponse optionResponse) {
                                   Log.e("oooooo",optionResponse.getMessage());
                                   // The comparison is case-sensitive, so a status of "success"
                                   // takes the failure path.
                                   if (optionResponse.getStatus().equals("SUCCESS")){
                                       callBack.responseData(optionResponse);
                                   }else {
                                       callBack.onFail(optionResponse.getMessage());
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // The Throwable itself is not passed on, so callers cannot tell
                                   // a network failure from a body that failed to parse.
                                   callBack.onFail(Constant.CANNOT_CONNECT);
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );
    }

    /**
     * pageNum and rowNum go to the API exactly as given; no paging arithmetic happens here.
     */
    @Override
    public void getItemByFilter(int idCategory, FilterInsert filterInsert, int pageNum, int rowNum, CallBack callBack) {
        // Same status and error handling as getOptionFilter.
        ServiceGenerator.createService(FilterApi.class)
                .getItemByFilter(idCategory, filterInsert, pageNum, rowNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filterResponse -> {
                    if (filterResponse.getStatus().equals("SUCCESS")) {
                        callBack.responseData(filterResponse);
                    } else {
                        callBack.onFail(filterResponse.getMessage());
                    }
                }, e -> callBack.onFail(Constant.CANNOT_CONNECT));
    }
}
