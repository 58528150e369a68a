/*
 * Brackets each interactor request with the view's loading indicator. It shows the loader before
 * calling, then hides it in both the success and the failure callback. Only after hiding does it
 * forward the result or message to the matching view method.
 */
package ecom.balancika.com.ecommerce.screen.confirmorder.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.screen.confirmorder.entity.Order;

public class OrderPresenterImp implements OrderContract.OrderPresenter {

    private OrderContract.OrderView view;
    private OrderContract.OrderInteractor interactor;

    public OrderPresenterImp(OrderContract.OrderView view) {
        this.view = view;
        // The concrete interactor is built here, so each presenter owns its own instance.
        interactor = new OrderInteractorImp();
    }

    @Override
    public void getShipAddress(String customerId) {
        // Both callbacks below call hideLoading first, so this showLoading is matched whether the
        // request succeeds or fails.
        view.showLoading();
        interactor.getShipAddress(customerId, new CallBack() {
            @Override
            public <E> void responseData(E e) {
                view.hideLoading();
                view.getShipAddressSuccess(e);
            }

            @Override
            public void onFail(String str) {
                view.hideLoading();
                view.getShipFail( str);
            }
        });
    }

    @Override
    public void addOrder(String customerId, Order order) {
        // Same bracketing as getShipAddress: the loader is hidden before either the success or the
        // failure method is called.
        view.showLoading();
        interactor.addOrder(customerId, order, new CallBack() {
            @Override
            public <E> void responseData(E e) {
                view.hideLoading();
                view.addOrderSuccess(e);
            }

            @Override
            public void onFail(String str) {
                view.hideLoading();
                view.addOrderFail(str);
            }
        });
    }
}
