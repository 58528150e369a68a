/*
 * Runs the sub-category network requests and turns each reply into a CallBack outcome. Each method
 * builds a call on the Retrofit-generated CategoryApi, runs it on RxJava's io scheduler and
 * delivers the result on the Android main thread, so callbacks may touch views. A reply whose
 * status equals SUCCESS goes to responseData. Any other status goes to onFail with the server's
 * message, and any transport or parse error goes to onFail with a fixed connection message.
 */
package ecom.balancika.com.ecommerce.screen.subcategory.mvp;

import ecom.balancika.com.ecommerce.api.CategoryApi;
import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.retrofit.ServiceGenerator;
import ecom.balancika.com.ecommerce.screen.subcategory.entiy.sub_category2.SubCategoryResponse;
import ecom.balancika.com.ecommerce.screen.subcategory.entiy.sub_category3.SubCategory3Response;
import ecom.balancika.com.ecommerce.utils.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SubCategoryInteractorImp implements SubCategoryContract.SubCategoryInteracter {
    /**
     * Created once in the constructor and shared by both request methods.
     */
    private CategoryApi service;

    public SubCategoryInteractorImp() {
        this.service = ServiceGenerator.createService(CategoryApi.class);
    }

    @Override
    public void getSubCategoryByParent(int idParent, CallBack callBack) {
        service.getSubCategoryByParent(idParent)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DisposableObserver<SubCategoryResponse>() {
                @Override
                public void onNext(SubCategoryResponse response) {
                    // The comparison is case-sensitive, so only the exact text SUCCESS counts as
                    // success.
                    if (response.getStatus().equals("SUCCESS")) {
                        callBack.responseData(response);
                    } else {
                        callBack.onFail(response.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The Throwable is dropped and every error maps to the same message, so the
                    // caller cannot tell a timeout from a malformed reply.
                    callBack.onFail(Constant.CANNOT_CONNECT);
                }

                // Nothing to do here; each result is handled in onNext.
                @Override
                public void onComplete() {

                }
            });
    }

    @Override
    public void getSubCategoryTitle(int id, int page, int count, CallBack callBack) {
        service.getSubCategoryTitle(id, page, count)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DisposableObserver<SubCategory3Response>() {
                @Override
                public void onNext(SubCategory3Response response) {
                    if (response.getStatus().equals("SUCCESS")) {
                        callBack.responseData(response);
                    } else {
                        callBack.onFail(response.getMessage());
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
