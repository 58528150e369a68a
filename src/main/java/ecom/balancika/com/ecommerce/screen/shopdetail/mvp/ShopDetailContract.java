/*
 * Defines the three roles of the shop-detail screen: the presenter starts a load, the interactor
 * fetches the data and reports through a CallBack, and the view receives the result along with
 * dialog show and hide calls.
 */
package ecom.balancika.com.ecommerce.screen.shopdetail.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public interface ShopDetailContract {
    interface ShopDetailPresenter {
        void getShopDetail();
    }

    interface ShopDetailView {
        <E> void onSuccess(E object);

        void onFail(String message);

        void onShowDialog();

        void onHideDialog();
    }

    interface ShopDetailInteractor {
        void getShopDetail(CallBack callBack);
    }
}
