/*
 * Bridges the sign-up view and SignUpInteracorImp. Each request is forwarded to the interactor
 * with an anonymous CallBack that relays the result to the matching view method. Failures from all
 * three requests land in onSignUpFail, so the view cannot tell from that call alone which request
 * failed. Only signUp shows and hides the progress dialog.
 */
package ecom.balancika.com.ecommerce.screen.signup.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.screen.updateuser.entity.User;

public class SignUpPresenterImp implements SignUpContract.SingUpPresenter {

    private SignUpContract.SignUpView view;
    private SignUpContract.SignUpInteractor interactor;

    public SignUpPresenterImp(SignUpContract.SignUpView view) {
        this.view = view;
        // The interactor is constructed here rather than passed in, so this presenter always uses
        // the network-backed implementation.
        interactor = new SignUpInteracorImp();
    }

    @Override
    public void checkUsername(String username) {
        interactor.checkUsername(username, new CallBack() {

            @Override
            public <E> void responseData(E data) {
                // data is passed through unchanged: either a CheckUserNameResponse or a message
                // String.
                view.checkUsernameResponse(data);
            }

            @Override
            public void onFail(String message) {
                view.onSignUpFail(message);
            }
        });
    }

    @Override
    public void checkPhone(String phone) {
        interactor.checkPhone(phone, new CallBack() {
            @Override
            public <E> void responseData(E data) {
                // As with the username check, data is either the phone response object or a
                // message String.
                view.checkPhoneResponse(data);
            }

            @Override
            public void onFail(String message) {
                view.onSignUpFail(message);
            }
        });
    }

    @Override
    public void signUp(User user) {
        // The dialog is shown before the request starts. Both callback paths hide it before
        // reporting, so it closes on success and on failure alike.
        view.onShowDialog();
        interactor.signUp(user, new CallBack() {
            @Override
            public <E> void responseData(E data) {
                view.onHideDialog();
                view.onSignUpSuccess(data);
            }

            @Override
            public void onFail(String message) {
                view.onHideDialog();
                view.onSignUpFail(message);
            }
        });
    }
}
