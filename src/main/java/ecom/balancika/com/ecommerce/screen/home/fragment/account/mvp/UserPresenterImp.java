/*
 * Connects the account view to UserInteractorImp. It shows the loader before a user request,
 * passes results and errors to the view, and hides the loader when the order-status call finishes
 * or either call fails.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.account.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public class UserPresenterImp implements UserContract.UserPresenter {
    private UserContract.UserView view;
    private UserContract.UserInteractor interactor;

    public UserPresenterImp(UserContract.UserView view) {
        this.view = view;
        // Each presenter creates its own interactor, which in turn builds its own UserApi service.
        interactor = new UserInteractorImp();
    }


    @Override
    public void getUser(String userId) {
        // A successful getUser leaves the loader showing; only a failure here or either outcome of
        // getOrderStatus hides it.
        view.showLoading();
        interactor.getUser(userId, new CallBack() {
            @Override
            public <E> void responseData(E object) {
                view.onSuccessUserInfo(object);
            }

            @Override
            public void onFail(String message) {
                view.onError(message);
                view.hideLoading();
            }
        });
    }

    @Override
    public void getOrderStatus(String userId) {
        // This call does not show the loader itself but hides it on both success and failure.
        interactor.getOrderStatus(userId, new CallBack() {
            @Override
            public <E> void responseData(E object) {
                view.getOrderStatus(object);
                view.hideLoading();
            }

            @Override
            public void onFail(String message) {
                view.onError(message);
                view.hideLoading();
            }
        });

    }
}
