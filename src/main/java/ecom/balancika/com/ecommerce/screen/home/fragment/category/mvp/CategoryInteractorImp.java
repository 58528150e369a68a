/*
 * Fetches one page of main categories through a Retrofit-built CategoryApi and reports the outcome
 * through the given CallBack. The request runs on the RxJava io scheduler and its result arrives
 * on the Android main thread, so the callback may touch views. A response with status SUCCESS goes
 * to responseData, and any other status goes to onFail with the server's message.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.category.mvp;

import ecom.balancika.com.ecommerce.api.CategoryApi;
import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.retrofit.ServiceGenerator;
import ecom.balancika.com.ecommerce.screen.home.fragment.category.entity.CategoryLv1Response;
import ecom.balancika.com.ecommerce.utils.Constant;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CategoryInteractorImp implements CategoryContract.CategoryInteractor {


    @Override
    public void getMainCategory(int page, int row, CallBack callBack) {
        // A new service instance is created on every call.
        CategoryApi api = ServiceGenerator.createService(CategoryApi.class);
        api.getMainCategory(page, row)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CategoryLv1Response>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CategoryLv1Response data) {
                        // The comparison is case-sensitive, so a status of "success" takes the
                        // fail branch.
                        if (data.getStatus().equals("SUCCESS")){
                            callBack.responseData(data);
                        }else {
                            callBack.onFail(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every stream error, whether from the network or from parsing, is
                        // reported with the same fixed message, and the Throwable itself is not
                        // passed on.
                        callBack.onFail(Constant.CANNOT_CONNECT);
                    }

                    @Override
                    public void onComplete() {

                    }


                });
    }
}
