/*
 * Drives one shop-detail load. It shows the view's progress dialog, then asks a
 * ShopDetailInteractorImp created in the constructor for the data. On either outcome it forwards
 * the result to the view and then hides the dialog.
 */
package ecom.balancika.com.ecommerce.screen.shopdetail.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public class ShopDetailPresenterImp implements ShopDetailContract.ShopDetailPresenter {

    private ShopDetailContract.ShopDetailView view;
    private ShopDetailContract.ShopDetailInteractor interactor;

    public ShopDetailPresenterImp(ShopDetailContract.ShopDetailView view) {
        this.view = view;
        this.interactor = new ShopDetailInteractorImp();
    }

    @Override
    public void getShopDetail() {
        // The dialog is shown before the request starts, so both callback paths have one to hide.
        view.onShowDialog();
        interactor.getShopDetail(new CallBack() {
            @Override
            public <E> void responseData(E object) {
                // The view gets the data before the dialog is hidden, in the same order as the
                // failure path.
                view.onSuccess(object);
                view.onHideDialog();
            }

            @Override
            public void onFail(String message) {
                view.onFail(message);
                view.onHideDialog();
            }
        });
    }
}
