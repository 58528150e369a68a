package ecom.balancika.com.ecommerce.screen.ordertracking.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

/**
 * Drives the order-tracking screen by forwarding each request to its own
 * OrderTrackingInteractorImp and passing each CallBack result to the matching view method. Only
 * loading the tracking data shows and hides a loading indicator. The view reference is held
 * without being cleared, so callbacks reach it even after it stops being shown.
 */
public class OrderTrackingPresenterImp implements OrderTrackingContract.OrderTrackingPresenter {

    private OrderTrackingContract.OrderTrackingView view;
    private OrderTrackingContract.OrderTrackingInteractor interactor;

    public OrderTrackingPresenterImp(OrderTrackingContract.OrderTrackingView view) {
        this.view = view;
        interactor = new OrderTrackingInteractorImp();
    }

    @Override
    public void getOrderTracking(String orderId) {
        // The loading indicator is hidden on both paths below, each time after the result or error
        // has been passed to the view.
        view.showLoading();
        interactor.getOrderTracking(orderId, new CallBack() {
            @Override
            public <E> void responseData(E obj) {
                view.response(obj);
                view.hideLoading();
            }

            @Override
            public void onFail(String err) {
                view.onFail(err);
                view.hideLoading();
            }
        });
    }

    @Override
    public void cancelOrder(String orderId, int cancelStatus) {
        // No loading indicator here, so the view must block repeated cancel taps on its own.
        interactor.cancelOrder(orderId, cancelStatus, new CallBack() {
            @Override
            public <E> void responseData(E obj) {
                view.cancelOrderSuccess(obj);
            }

            @Override
            public void onFail(String err) {
                view.cancelOderFail(err);
            }
        });
    }

    @Override
    public void getMapView(String orderId) {
        interactor.getMapView(orderId, new CallBack() {
            @Override
            public <E> void responseData(E obj) {
                view.onMapViewResponse(obj);
            }

            @Override
            public void onFail(String err) {
                // Map errors go to the same onFail as tracking errors, so the view cannot tell
                // which request failed.
                view.onFail(err);
            }
        });
    }
}
