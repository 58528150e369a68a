/*
 * Runs the paged keyword search through a Retrofit service built by ServiceGenerator, using
 * RxJava. The request runs on the IO scheduler and its results arrive on the Android main thread.
 * A "SUCCESS" status passes the whole SearchResponse to callBack.responseData. Any other status
 * passes the server message to onFail, and a thrown error passes Constant.CANNOT_CONNECT.
 */
package ecom.balancika.com.ecommerce.screen.search.mvp;

import ecom.balancika.com.ecommerce.api.SearchApi;
import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.retrofit.ServiceGenerator;
import ecom.balancika.com.ecommerce.screen.search.entity.SearchResponse;
import ecom.balancika.com.ecommerce.utils.Constant;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SearchInteractorImp implements SearchContract.SearchInteractor {

    @Override
    public void getSearchData(int page, int size, final String keyword, final CallBack callBack) {
        // observeOn(mainThread) makes callBack run on the UI thread, so the presenter can update
        // views directly.
        ServiceGenerator.createService(SearchApi.class)
                .searchItems(page, size, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SearchResponse searchResponse) {
                        // The status match is exact and case-sensitive, so any other value counts
                        // as a failure.
                        if (searchResponse.getStatus().equals("SUCCESS")) {
                            callBack.responseData(searchResponse);
                        } else {
                            callBack.onFail(searchResponse.getMessage());
                        }
                    }

                    // Every Throwable, from network to parsing errors, maps to the same connection
                    // message, and the cause is dropped.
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
