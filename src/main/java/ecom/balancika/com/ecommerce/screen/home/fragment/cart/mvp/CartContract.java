/*
 * Declares the cart screen's three layers. A request flows from view to presenter to interactor,
 * and results come back through a CallBack to the view.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.cart.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.screen.home.fragment.cart.entity.DeleteCart;

public interface CartContract {
    interface CartView{
        //get data
        <E>void getCart(E data);
        void getCartFail(String messageFail);
        void deleteCartSuccess(String message);
        void deleteCartFail(String message);
        //loading screen
        void showLoading();
        void hideLoading();
    }
    interface CartPresenter{
        void getCart(int page,int pageSize,String search);
        void deleteCart(DeleteCart cart);
    }
    interface CartInteractor{
        void getCart(int page,int pageSize,String search,CallBack callback);
        void deleteCart(DeleteCart cart,CallBack callback);
    }
}
