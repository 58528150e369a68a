/*
 * Declares the view, presenter and interactor roles for fetching one order's tracking data by
 * order number. The interactor reports through a CallBack, and the view through response or
 * onFail.
 */
package ecom.balancika.com.ecommerce.screen.orderdetail.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public interface ViewDetailContract {
    interface ViewDetailView {
        void showLoading();
        void hideLoading();
        <E> void response(E data);
        void onFail(String errorMessage);
    }

    interface ViewDetailPresenter {
        void getOrderTracking(String orderNumber);
    }

    interface ViewDetailInteractor {
        void getOrderTracking(String orderNumber, final CallBack callBack);
    }
}
