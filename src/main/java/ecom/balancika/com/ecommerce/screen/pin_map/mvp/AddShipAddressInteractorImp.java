/*
 * Sends an AddShipAddress to the server through ShipAddressApi and turns the reply into a CallBack
 * call. The request runs on the io scheduler and the observer runs on the main thread, so callBack
 * is always invoked on the main thread. A reply whose status is exactly "SUCCESS" goes to
 * responseData with the whole response. Any other status passes the server's message to onFail,
 * and a transport error passes Constant.CANNOT_CONNECT.
 */
package ecom.balancika.com.ecommerce.screen.pin_map.mvp;

import ecom.balancika.com.ecommerce.api.ShipAddressApi;
import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.retrofit.ServiceGenerator;
import ecom.balancika.com.ecommerce.screen.confirmaddress.entity.AddShipAddressResponse;
import ecom.balancika.com.ecommerce.screen.pin_map.entity.AddShipAddress;
import ecom.balancika.com.ecommerce.utils.Constant;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddShipAddressInteractorImp implements AddShipAddressContract.AddShipAddressInteracor {
    private ShipAddressApi addressApi;

    public AddShipAddressInteractorImp() {
        // The API is built once per interactor, and each call of addShipAddress reuses it.
        this.addressApi = ServiceGenerator.createService(ShipAddressApi.class);
    }

    @Override
    public void addShipAddress(AddShipAddress addShipAddress, CallBack callBack) {
        addressApi.addShipAddress(addShipAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddShipAddressResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddShipAddressResponse response) {
                        // The comparison is case-sensitive, so a status of "success" is treated as
                        // a failure.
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
