/*
 * Defines the three roles of the profile-update screen. The view calls the presenter, and the
 * presenter calls the interactor with a CallBack. Results come back to the view as generic data,
 * loading toggles or a failure message.
 */
package ecom.balancika.com.ecommerce.screen.updateuser.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.screen.updateuser.entity.User;

import okhttp3.MultipartBody;

public interface UpdateUserContract {

    interface UpdateUserPresenter {

        void updateUser(User user);

        void uploadImage(MultipartBody.Part image , String userId);

    }

    interface UpdateUserInteractor {

        void updateUser(User user, CallBack callBack);

        void uploadImage(MultipartBody.Part image , String userId, CallBack callBack);

    }

    interface UpdateUserView {

        <E> void updateUserSuccess(E data);

        <E> void uploadImage(E data);

        void showLoading();

        void hideLoading();

        void onFailed(String message);

    }

}
