/*
 * Fetches shop details over the network with Retrofit and RxJava. The request runs on the IO
 * scheduler and its outcome is delivered on the Android main thread. A response whose status is
 * "SUCCESS" goes to CallBack.responseData, and any other status or a transport error goes to
 * CallBack.onFail, so the caller hears either data or a failure message.
 */
package ecom.balancika.com.ecommerce.screen.shopdetail.mvp;

import ecom.balancika.com.ecommerce.api.ShopApi;
import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.retrofit.ServiceGenerator;
import ecom.balancika.com.ecommerce.screen.shopdetail.entity.ShopDetailResponse;
import ecom.balancika.com.ecommerce.utils.Constant;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ShopDetailInteractorImp implements ShopDetailContract.ShopDetailInteractor {

    @Override
    public void getShopDetail(CallBack callBack) {
        // A fresh ShopApi proxy is built on every call rather than cached.
        ShopApi api = ServiceGenerator.createService(ShopApi.class);
        // subscribeOn moves the HTTP work off the main thread, and observeOn makes the callbacks
        // below run on the main thread so the view can be touched directly.
        api.getShopDetail()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopDetailResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShopDetailResponse shopDetailResponse) {
                        // The status comparison is exact and case-sensitive, so a reply of
                        // "success" would be routed to onFail with the server's message.
                        if (shopDetailResponse.getStatus().equals("SUCCESS")) {
                            callBack.responseData(shopDetailResponse);
                        } else {
                            callBack.onFail(shopDetailResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every network or parsing error collapses to the fixed
                        // Constant.CANNOT_CONNECT text, and the Throwable itself is not passed on.
                        callBack.onFail(Constant.CANNOT_CONNECT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
