/*
 * Connects the order-list view to OrderInteractorImp. Each call shows the loading indicator,
 * starts the request, and on either outcome passes the result or message to the view before hiding
 * the indicator. The view reference is held for the presenter's whole lifetime and is never
 * cleared here.
 */
package ecom.balancika.com.ecommerce.screen.listorder.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public class OrderPresenterImp implements OrderContract.OrderPresenter {
    private OrderContract.OrderView view;
    private OrderContract.OrderInteractor interactor;

    public OrderPresenterImp(OrderContract.OrderView view) {
        this.view = view;
        // The interactor is created here rather than passed in, so this presenter always uses
        // OrderInteractorImp.
        interactor = new OrderInteractorImp();
    }

    @Override
    public void getOrder(int page, int pageSize, int status, String userId) {
        view.showLoading();
        interactor.getOrder(page, pageSize, status, userId, new CallBack() {
            @Override
            public <E> void responseData(E data) {
                // The view gets the data before the indicator is hidden. Both calls run on the
                // main thread because the interactor observes there.
                view.getOrderSuccess(data);
                view.hideLoading();
            }

            @Override
            public void onFail(String msg) {
                view.onFailed(msg);
                view.hideLoading();
            }
        });
    }

    @Override
    public void cancelOrder(String orderId,int status) {
        view.showLoading();
        interactor.cancelOrder(orderId, status, new CallBack() {
            @Override
            public <E> void responseData(E data) {
                view.cancelOrderSuccess(data);
                view.hideLoading();
            }

            @Override
            public void onFail(String msg) {
                view.onFailed(msg);
                view.hideLoading();
            }
        });
    }
}
