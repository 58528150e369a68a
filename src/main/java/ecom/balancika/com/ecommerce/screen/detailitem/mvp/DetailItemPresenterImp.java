/*
 * Connects the item-detail view to the interactor by turning each interactor CallBack into the
 * matching view method. Only the detail fetch shows and hides a loading indicator; the cart and
 * wish-list requests report just success or failure. The presenter creates its own interactor, so
 * each presenter instance has its own network services.
 */
package ecom.balancika.com.ecommerce.screen.detailitem.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.screen.detailitem.entity.AddCart;
import ecom.balancika.com.ecommerce.screen.detailitem.entity.WistList;

public class DetailItemPresenterImp implements DetailItemContract.DetailItemPresenter {
    private DetailItemContract.DetailItemView view;
    private DetailItemContract.DetailItemInteractor itemInteractor;

    /**
     * The view is held for the presenter's lifetime and is called back on the main thread once a
     * request finishes.
     */
    public DetailItemPresenterImp(DetailItemContract.DetailItemView view) {
        this.view = view;
        itemInteractor = new DetailItemInteractorImp();
    }

    @Override
    public void getDetailItem(String id, String token) {
        // Shown before the request starts so the indicator stays visible while the io thread
        // works.
        view.showLoading();
        itemInteractor.getDetailItem(id, token, new CallBack() {
            @Override
            public <E> void responseData(E data) {
                // The data is delivered before hideLoading, so the view receives content while the
                // indicator is still up; both branches hide it once an outcome arrives.
                view.responseData(data);
                view.hideLoading();
            }

            @Override
            public void onFail(String mess) {
                view.onError(mess);
                view.hideLoading();
            }
        });
    }

    @Override
    public void addCart(AddCart addCart) {
        // No loading calls here: the view receives only addCartSuccess or addCartFail, so any busy
        // state during the request is left to the view.
        itemInteractor.addCart(addCart, new CallBack() {
            @Override
            public <E> void responseData(E data) {
                view.addCartSuccess(data);
            }

            @Override
            public void onFail(String mess) {
                view.addCartFail(mess);
            }
        });
    }

    @Override
    public void addWishList(WistList wistList) {
        itemInteractor.addWishList(wistList, new CallBack() {
            @Override
            public <E> void responseData(E data) {
                view.addWishListSuccess(data);
            }

            @Override
            public void onFail(String mess) {
                view.addWishListFail(mess);
            }
        });
    }

    @Override
    public void deleteWishList(String id, String token) {
        itemInteractor.deleteWishList(id, token, new CallBack() {
            @Override
            public <E> void responseData(E data) {
                view.deleteWishListSuccess(data);
            }

            @Override
            public void onFail(String mess) {
                view.deleteWishListFail(mess);
            }
        });
    }
}
