/*
 * Connects the track-map view to TrackMapInteractorImpl: each request goes to the interactor with
 * a CallBack that forwards the result or the failure message to the view, then hides loading.
 */
package ecom.balancika.com.ecommerce.screen.track_location.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public class TrackMapPresenterImp implements TrackMapContract.TrackMapPresenter {

    private TrackMapContract.TrackMapInteractor interactor;
    private TrackMapContract.TrackMapView view;

    /**
     * The interactor is built here rather than passed in, so this presenter always uses the
     * network-backed TrackMapInteractorImpl.
     */
    public TrackMapPresenterImp(TrackMapContract.TrackMapView view) {
        this.view = view;
        interactor = new TrackMapInteractorImpl();
    }

    @Override
    public void getDirection(String origin, String destination, String key) {
        interactor.getDirection(origin, destination, key, new CallBack() {
            @Override
            public <E> void responseData(E t) {
                // The result reaches the view before the loading indicator is hidden; onLoading is
                // not called here, so showing it is left to the caller.
                view.onDirectionResponse(t);
                view.onHideLoading();
            }

            @Override
            public void onFail(String message) {
                view.onFailed(message);
                view.onHideLoading();
            }
        });
    }

    @Override
    public void getMultiDirection(String origin, String destination, boolean sensor, String wayPoint,String key) {
        interactor.getMultiDirection(origin, destination, sensor, wayPoint, key,  new CallBack() {
            @Override
            public <E> void responseData(E t) {
                view.onMultiDirection(t);
                view.onHideLoading();
            }

            @Override
            public void onFail(String message) {
                view.onFailed(message);
                view.onHideLoading();
            }
        });
    }
}
