/*
 * Fetches one page of level-two categories through CategoryApi and turns the response into
 * CallBack calls. The request runs on the io scheduler and its result is observed on the Android
 * main thread, so the callbacks may touch views.
 */
package ecom.balancika.com.ecommerce.screen.categorylevel2.mvp;

import android.util.Log;

import ecom.balancika.com.ecommerce.api.CategoryApi;
import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.retrofit.ServiceGenerator;
import ecom.balancika.com.ecommerce.screen.categorylevel2.entity.CategoryTwoResponse;
import ecom.balancika.com.ecommerce.utils.Constant;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CategoryLevelTwoInteractorImpl implements CategoryLevelTwoContract.CategoryLevelTwoInteractor {

  @Override
  public void getCategoryLevelTwo(int categoryId, int page, int limit, CallBack callBack) {
    ServiceGenerator.createService(CategoryApi.class)
            .getCategoryLevelTwo(categoryId, page, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<CategoryTwoResponse>() {
              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onNext(CategoryTwoResponse categoryTwoResponse) {
                // A response counts as a success only when its status is exactly "SUCCESS"; any
                // other status passes the server's message to onFail instead.
                if (categoryTwoResponse.getStatus().equals("SUCCESS")){
                  callBack.responseData(categoryTwoResponse);
                }else callBack.onFail(categoryTwoResponse.getMessage());
              }

              @Override
              public void onError(Throwable e) {
                Log.e("oooooooooooooooError", e.getMessage() + "a");
                // Any transport or parsing error reaches the caller as the fixed
                // Constant.CANNOT_CONNECT text rather than the exception message, which is only
                // logged.
                callBack.onFail(Constant.CANNOT_CONNECT);
              }

              @Override
              public void onComplete() {

              }
            });
  }
}
