/*
 * Defines the three login MVP roles. The view gets loading, result and failure calls, the
 * presenter takes user actions, and the interactor makes the requests and reports back through a
 * CallBack.
 */
package ecom.balancika.com.ecommerce.screen.login.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public interface LoginContract {
    interface LoginView {
        void showLoading();

        <E> void onResponse(E response);

        void onFail(String error);

        <E> void loginSuccess(E response);

        void loginFail(String message);

        void hideLoading();
    }

    interface LoginPresenter {
        void checkAllowRegister();

        void login(String userName, String pass);
    }

    interface LoginInteractor {
        void checkAllowRegister(CallBack callBack);

        void login(String userName, String pass, CallBack callBack);
    }
}
