/*
 * Declares the roles of the track-map screen: the presenter takes requests, hands them with a
 * CallBack to the interactor, and reports results to the view.
 */
package ecom.balancika.com.ecommerce.screen.track_location.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public interface TrackMapContract {
    /**
     * The generic E lets results arrive untyped, so the view must cast to the type it expects.
     */
    interface TrackMapView {
        void onHideLoading();

        void onLoading();

        void onFailed(String message);

        <E> void onDirectionResponse(E t);

        <E> void onMultiDirection(E data);
    }

    interface TrackMapInteractor {
        void getDirection(String origin, String destination, String key, CallBack callBack);
        void getMultiDirection(String origin, String destination,boolean sensor, String wayPoint, String key, CallBack callBack);
    }

    interface TrackMapPresenter {
        void getDirection(String origin, String destination, String key);
        void getMultiDirection(String origin, String destination, boolean sensor, String wayPoint,String key);
    }
}
