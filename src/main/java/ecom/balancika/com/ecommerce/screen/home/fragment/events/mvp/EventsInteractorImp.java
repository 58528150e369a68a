/*
 * Fetches one page of events from EventsApi, running the network call on the IO scheduler and
 * delivering results on the Android main thread. A response whose status is SUCCESS goes to the
 * callback's responseData. Any other status passes the response message to onFail. Any error in
 * the stream passes Constant.CANNOT_CONNECT to onFail instead.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.events.mvp;

import ecom.balancika.com.ecommerce.api.EventsApi;
import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.retrofit.ServiceGenerator;
import ecom.balancika.com.ecommerce.screen.home.fragment.events.entity.EventsResponse;
import ecom.balancika.com.ecommerce.utils.Constant;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EventsInteractorImp implements EventsContract.EventsInteractor {

    @Override
    public void getEvents(int page, int size, CallBack callBack) {
        ServiceGenerator.createService(EventsApi.class).getEvents(page,size).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EventsResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(EventsResponse eventsResponse) {
                // The status is compared with equals, so the match is case-sensitive: "success" in
                // lower case would be reported as a failure.
                if (eventsResponse.getStatus().equals("SUCCESS")){
                    callBack.responseData(eventsResponse);
                }else {
                    callBack.onFail(eventsResponse.getMessage());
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
