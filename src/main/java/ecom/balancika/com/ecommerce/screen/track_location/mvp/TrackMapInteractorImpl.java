/*
 * Sends direction requests through MapApi and turns each single result into a CallBack call. Each
 * method runs the request on the RxJava IO scheduler and observes it on the Android main thread,
 * so responseData and onFail always arrive on the main thread and may touch views. Both methods
 * share one MapApi, which is obtained from MapService when the instance is built.
 */
package ecom.balancika.com.ecommerce.screen.track_location.mvp;

import ecom.balancika.com.ecommerce.api.MapApi;
import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.retrofit.MapService;
import ecom.balancika.com.ecommerce.screen.track_location.entity.MapDirectionResponse;
import ecom.balancika.com.ecommerce.utils.Constant;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class TrackMapInteractorImpl implements TrackMapContract.TrackMapInteractor {
    private MapApi api = MapService.createService(MapApi.class);

    @Override
    public void getDirection(String origin, String destination, String key, CallBack callBack) {
        // The request starts only at subscribe(), and every call makes a fresh request, so
        // repeated calls run side by side rather than replacing each other.
        api.getDirection(origin, destination, key).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<MapDirectionResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Non-2xx HTTP statuses also arrive here rather than in onError. In that case
                    // body() is null, and the call fails as in onError.
                    @Override
                    public void onSuccess(Response<MapDirectionResponse> response) {
                        if (response.body() != null) {
                            callBack.responseData(response.body());
                        } else {
                            callBack.onFail(Constant.CANNOT_CONNECT);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any exception, whether no network, a timeout or a body that fails to
                        // convert, ends here with the same CANNOT_CONNECT message, so the caller
                        // cannot tell the causes apart.
                        callBack.onFail(Constant.CANNOT_CONNECT);
                    }
                });
    }

    @Override
    public void getMultiDirection(String origin, String destination, boolean sensor, String waypoints, String key, CallBack callBack) {
        // sensor and waypoints are passed to MapApi unchanged, so formatting the waypoint string
        // is up to the caller; empty bodies and errors map to CANNOT_CONNECT as in getDirection.
        api.getMultiDirection(origin, destination, sensor, waypoints, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<MapDirectionResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<MapDirectionResponse> response) {
                        if (response.body() != null) {
                            callBack.responseData(response.body());
                        } else {
                            callBack.onFail(Constant.CANNOT_CONNECT);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFail(Constant.CANNOT_CONNECT);
                    }
                });
    }

}
