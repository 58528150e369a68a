/*
 * Fetches one page of a category's items from the remote API and passes either the response or the
 * error message to the caller's CallBack.
 */
package ecom.balancika.com.ecommerce.screen.productbycategory.mvp;

import ecom.balancika.com.ecommerce.api.CategoryApi;
import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.retrofit.ServiceGenerator;
import ecom.balancika.com.ecommerce.screen.productbycategory.entity.category.CategoryResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ItemByCategoryInteractorImp implements ItemByCategoryContract.ItemByCategoryInteractor {
    @Override
    public void getCategory(int categoryId, int page,int rowNum, final CallBack callBack) {
        // The request runs on the RxJava io scheduler and results are delivered on the Android
        // main thread, so the callback can touch views directly.
        ServiceGenerator.createService(CategoryApi.class).getCategory(categoryId,page,rowNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<CategoryResponse>() {
                    @Override
                    public void onNext(CategoryResponse categoryResponse) {
                        // The response is passed on unchanged and untyped; the receiver must cast
                        // it to CategoryResponse.
                        callBack.responseData(categoryResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the error's message text reaches the callback, and
                        // Throwable.getMessage may return null.
                        callBack.onFail(e.getMessage());
                    }

                    // Nothing is needed on completion because the result was already delivered in
                    // onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
