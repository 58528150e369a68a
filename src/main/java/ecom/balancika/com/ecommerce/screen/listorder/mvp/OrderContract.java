/*
 * Defines the three roles of the order-list screen. The view shows loading, results and failures;
 * the presenter takes a page, a page size, a status and a user id, or an order id to cancel. The
 * interactor runs the same two requests and reports back through a CallBack.
 */
package ecom.balancika.com.ecommerce.screen.listorder.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public interface OrderContract {

    interface OrderView {
        void showLoading();

        void hideLoading();

         <E> void getOrderSuccess(E data);

         <E> void cancelOrderSuccess(E data);

        void onFailed(String msg);
    }

    interface OrderPresenter {
        void getOrder(int page,int pageSize,int status,String userId);

        void cancelOrder(String orderId,int status);
    }

    interface OrderInteractor {
        void getOrder(int page, int pageSize, int status, String userId, CallBack callBack);

        void cancelOrder(String orderId,int status,CallBack callBack);
    }
}
