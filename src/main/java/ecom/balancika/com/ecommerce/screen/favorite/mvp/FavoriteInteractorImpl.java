/*
 * Fetches a page of favorites for a user through the FavoriteApi Retrofit service and reports the
 * outcome through a CallBack. The request runs on the RxJava io scheduler, and results are
 * delivered on the Android main thread. Because of this, the callback may touch views directly.
 */
package ecom.balancika.com.ecommerce.screen.favorite.mvp;

import ecom.balancika.com.ecommerce.api.FavoriteApi;
import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.retrofit.ServiceGenerator;
import ecom.balancika.com.ecommerce.screen.favorite.entity.FavoriteResponse;
import ecom.balancika.com.ecommerce.utils.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class FavoriteInteractorImpl implements FavoriteContract.FavoriteInteractor {
    @Override
    public void getFavorite(int pageNo, int pageSize, String userId, CallBack callBack) {
        ServiceGenerator.createService(FavoriteApi.class)
                .getFavorite(pageNo, pageSize, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<FavoriteResponse>() {
                    @Override
                    public void onNext(FavoriteResponse response) {
                        // Only an exact, case-sensitive status of "SUCCESS" counts as success; any
                        // other status passes the server's message to onFail.
                        if (response.getStatus().equals("SUCCESS")) {
                            callBack.responseData(response);
                        } else callBack.onFail(response.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every stream error gets the same connection message, whether it comes
                        // from the network or from reading the response; the cause is dropped.
                        callBack.onFail(Constant.CANNOT_CONNECT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
