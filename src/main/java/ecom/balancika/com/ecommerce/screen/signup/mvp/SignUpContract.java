/*
 * Defines the three roles of the sign-up screen. The view shows progress and results, and the
 * presenter accepts username, phone and sign-up requests. The interactor performs them and reports
 * back through a CallBack. The generic methods let the view receive whatever payload the
 * interactor produces.
 */
package ecom.balancika.com.ecommerce.screen.signup.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.screen.updateuser.entity.User;

public interface SignUpContract {
    interface SignUpView {
        void onShowDialog();
        void onHideDialog();
        <E> void checkPhoneResponse(E data);
        void onSignUpFail(String message);

        <E> void checkUsernameResponse(E data);

        <E> void onSignUpSuccess(E data);
    }

    interface SingUpPresenter{
        void checkUsername(String username);

        void checkPhone(String phone);

        void signUp(User user);
    }

    interface SignUpInteractor{
        void checkUsername(String username, CallBack callBack);

        void checkPhone(String phone, CallBack callBack);

        void signUp(User user, CallBack callBack);
    }
}
