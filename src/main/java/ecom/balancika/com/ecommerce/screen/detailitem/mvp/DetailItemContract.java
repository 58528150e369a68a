/*
 * Defines the three roles of the item-detail screen as interfaces so that each layer depends only
 * on a contract. The presenter drives the view and hands network work to the interactor. The
 * interactor reports each outcome back through a CallBack as either data or a failure message.
 */
package ecom.balancika.com.ecommerce.screen.detailitem.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.screen.detailitem.entity.AddCart;
import ecom.balancika.com.ecommerce.screen.detailitem.entity.WistList;

public interface DetailItemContract {
    interface DetailItemInteractor {
        void getDetailItem(String id, String token, CallBack callBack);
        void addCart(AddCart addCart, CallBack callBack);
        void addWishList(WistList wistList, CallBack callBack);
        void deleteWishList(String id, String token, CallBack callBack);
    }

    interface DetailItemPresenter {
        void getDetailItem(String id, String token);
        void addCart(AddCart addCart);
        void addWishList(WistList wistList);
        void deleteWishList(String id, String token);
    }

    /**
     * Each presenter request has a success and failure pair here; in the presenter shown,
     * showLoading and hideLoading are driven only around the detail fetch.
     */
    interface DetailItemView {
        void showLoading();
        void hideLoading();
        <E> void responseData(E data);
        void onError(String mess);

        <E> void addCartSuccess(E data);
        void addCartFail(String mess);

        <E> void addWishListSuccess(E data);
        void addWishListFail(String mess);

        <E> void deleteWishListSuccess(E data);
        void deleteWishListFail(String mess);
    }
}
