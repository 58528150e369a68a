/*
 * Defines the settings view, presenter and interactor. The interactor reports through a CallBack,
 * and the view receives the result as a generic object.
 */
package ecom.balancika.com.ecommerce.screen.home.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public interface SettingContract {
    interface SettingView {
        <E> void onSuccess(E response);

        void onFail(String message);
    }

    interface SettingPresenter {
        void getSetting();
    }

    interface SettingInteractor {
        void getSetting(CallBack callBack);
    }
}
