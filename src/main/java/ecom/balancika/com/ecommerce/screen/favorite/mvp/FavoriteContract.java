/*
 * Roles of the favorite screen: the presenter asks the interactor for a page of favorites and
 * passes the interactor's CallBack result to the view.
 */
package ecom.balancika.com.ecommerce.screen.favorite.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public interface FavoriteContract {
    interface FavoriteView {
        void onShowLoading();

        void onHideLoading();

        void onError(String msg);

        <E> void onSuccess(E response);
    }

    interface FavoritePresenter {
        void getFavorite(int pageNo, int pageSize, String userId);
    }

    interface FavoriteInteractor {
        void getFavorite(int pageNo, int pageSize, String userId, CallBack callBack);
    }
}
