package ecom.balancika.com.ecommerce.screen.ordertracking.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

/**
 * Declares the view, interactor and presenter roles of the order-tracking screen. The presenter
 * calls the interactor with a CallBack, and the outcome is passed back to the view. Results are
 * passed as unchecked generic objects, so the view must cast them to the response type it expects.
 */
public interface OrderTrackingContract {

    interface OrderTrackingView {

        void showLoading();

        void hideLoading();

        <E> void response(E object);

        void onFail(String err);

        <E> void cancelOrderSuccess(E obj);

        /**
         * Reports cancel failures separately from onFail, so the view can tell a failed cancel
         * apart from a failed tracking load.
         */
        void cancelOderFail(String err);

        <E> void onMapViewResponse(E obj);

    }

    interface OrderTrackingInteractor {

        void getOrderTracking(String orderId, CallBack callBack);

        void cancelOrder(String orderId, int cancelStatus, CallBack callBack);

        void getMapView(String orderId, CallBack callBack);

    }


    interface OrderTrackingPresenter {

        void getOrderTracking(String orderId);

        void cancelOrder(String id, int cancelStatus);

        void getMapView(String orderId);
    }

}
