/*
 * Fetches settings through HomeApi.getSetting, whose response type is CheckPriceResponse. The
 * request runs on the io scheduler, and its results are delivered on the Android main thread. An
 * exact "SUCCESS" status passes the whole response to responseData, any other status sends its
 * message to onFail, and a stream error reports Constant.CANNOT_CONNECT.
 */
package ecom.balancika.com.ecommerce.screen.home.mvp;

import ecom.balancika.com.ecommerce.api.HomeApi;
import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.retrofit.ServiceGenerator;
import ecom.balancika.com.ecommerce.screen.home.entity.CheckPriceResponse;
import ecom.balancika.com.ecommerce.utils.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SettingInteractorImp implements SettingContract.SettingInteractor {
    @Override
    public void getSetting(final CallBack callBack) {
        // Each call builds a new service from ServiceGenerator, because this class holds no api
        // field.
        ServiceGenerator.createService(HomeApi.class).getSetting()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<CheckPriceResponse>() {
                    @Override
                    public void onNext(CheckPriceResponse checkPriceResponse) {
                        if (checkPriceResponse.getStatus().equals("SUCCESS")) {
                            callBack.responseData(checkPriceResponse);
                        } else
                            callBack.onFail(checkPriceResponse.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped; the view receives only the fixed connection
                        // message.
                        callBack.onFail(Constant.CANNOT_CONNECT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
