/*
 * Connects the login view to LoginInteractorImpl and turns the interactor's CallBack results into
 * view calls. login wraps the request in showLoading and hideLoading, while checkAllowRegister
 * reports through onResponse or onFail without a loading indicator.
 */
package ecom.balancika.com.ecommerce.screen.login.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public class LoginPresenterImpl implements LoginContract.LoginPresenter{

    private LoginContract.LoginView view;
    private LoginContract.LoginInteractor interactor;

    public LoginPresenterImpl(LoginContract.LoginView view) {
        this.view = view;
        // The interactor is created here, not passed in, so this presenter always uses the network
        // implementation.
        interactor = new LoginInteractorImpl();
    }

    @Override
    public void checkAllowRegister() {
        interactor.checkAllowRegister(new CallBack() {
            @Override
            public <E> void responseData(E response) {
                view.onResponse(response);
            }

            @Override
            public void onFail(String error) {
                view.onFail(error);
            }
        });
    }

    @Override
    public void login(String userName, String pass) {
         view.showLoading();
         interactor.login( userName,  pass, new CallBack() {
             @Override
             public <E> void responseData(E response) {
                 // Both outcomes end with hideLoading, which pairs with the showLoading above; the
                 // result is shown before the indicator is hidden.
                 view.loginSuccess(response);
                 view.hideLoading();
             }

             @Override
             public void onFail(String error) {
                 view.loginFail(error);
                 view.hideLoading();
             }
         });
    }
}
