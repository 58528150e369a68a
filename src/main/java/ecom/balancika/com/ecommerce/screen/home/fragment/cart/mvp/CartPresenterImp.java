/*
 * Connects the cart view to CartInteractorImp. Each request shows the loading state and forwards
 * to the interactor. The callback then passes the result or the failure message to the view and
 * hides loading.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.cart.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.screen.home.fragment.cart.entity.DeleteCart;
import ecom.balancika.com.ecommerce.screen.home.fragment.cart.entity.DeleteCartResponse;

public class CartPresenterImp implements CartContract.CartPresenter {
    private CartContract.CartView view;
    private CartContract.CartInteractor interactor;

    public CartPresenterImp( CartContract.CartView view) {
        this.view = view;
        // The interactor is created here rather than passed in, so each presenter uses
        // CartInteractorImp and its real network calls.
        interactor = new CartInteractorImp();
    }

    @Override
    public void getCart(int page, int pageSize, String search) {
        view.showLoading();
        interactor.getCart(page, pageSize, search, new CallBack() {
            @Override
            public <E> void responseData(E data) {
                // The response goes to the view uncast, so the view must treat it as a
                // CartResponse.
                view.getCart(data);
                view.hideLoading();
            }

            @Override
            public void onFail(String message) {
                view.hideLoading();
                view.getCartFail(message);
            }
        });
    }

    @Override
    public void deleteCart(DeleteCart cart) {
        view.showLoading();
        interactor.deleteCart(cart, new CallBack() {
            @Override
            public <E> void responseData(E data) {
                // Works because CartInteractorImp.deleteCart passes its DeleteCartResponse to
                // responseData. An interactor passing any other type would throw
                // ClassCastException here.
                DeleteCartResponse response = (DeleteCartResponse) data;
                view.deleteCartSuccess(response.getMessage());
                view.hideLoading();
            }

            @Override
            public void onFail(String message) {
                view.deleteCartFail(message);
                view.hideLoading();
            }
        });
    }
}
