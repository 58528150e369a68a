/*
 * Defines the three roles of the account screen. The view receives results, errors and loading
 * calls. The presenter takes a user id. The interactor fetches data and reports back through a
 * CallBack.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.account.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public interface UserContract {
    interface UserView {
        <E> void onSuccessUserInfo(E object);

        <E> void getOrderStatus(E object);

        void onError(String message);

        void showLoading();

        void hideLoading();

    }

    interface UserPresenter {
        void getUser(String userId);

        void getOrderStatus(String userId);
    }

    interface UserInteractor {

        void getUser(String userId, CallBack callBack);

        void getOrderStatus(String userId, CallBack callBack);
    }
}
