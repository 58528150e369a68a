/*
 * Sits between the update-user view and UpdateUserInteractorImpl, which it creates itself. Each
 * request shows loading first. The interactor's callback then routes the result to the view and
 * hides loading, on success and failure alike.
 */
package ecom.balancika.com.ecommerce.screen.updateuser.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.screen.updateuser.entity.User;

import okhttp3.MultipartBody;

public class UpdateUserPresenterImpl implements UpdateUserContract.UpdateUserPresenter {

    private UpdateUserContract.UpdateUserView view;

    private UpdateUserContract.UpdateUserInteractor interactor;

    public UpdateUserPresenterImpl(UpdateUserContract.UpdateUserView view) {
        this.view = view;

        interactor = new UpdateUserInteractorImpl();
    }

    @Override
    public void updateUser(User user) {

        view.showLoading();

        interactor.updateUser(user, new CallBack() {
            @Override
            public <E> void responseData(E data) {

                // The view receives the result before the spinner is hidden; both calls run on the
                // main thread, where the interactor delivers callbacks.
                view.updateUserSuccess(data);
                view.hideLoading();
            }

            @Override
            public void onFail(String message) {
                view.onFailed(message);
                view.hideLoading();
            }
        });

    }

    @Override
    public void uploadImage(MultipartBody.Part image, String userId) {

        view.showLoading();

        interactor.uploadImage(image , userId, new CallBack() {
            @Override
            public <E> void responseData(E data) {

                // The upload result goes to the view's uploadImage, not updateUserSuccess, so the
                // view can tell the two replies apart.
                view.uploadImage(data);
                view.hideLoading();
            }

            @Override
            public void onFail(String message) {
                view.onFailed(message);
                view.hideLoading();
            }
        });

    }

}
