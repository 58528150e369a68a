/*
 * Drives the favorite screen. It shows loading, asks the interactor for a page, then forwards
 * either the data or the error message to the view, and hides loading in both cases.
 */
package ecom.balancika.com.ecommerce.screen.favorite.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public class FavoritePresenterImpl implements FavoriteContract.FavoritePresenter {
    private FavoriteContract.FavoriteInteractor interactor;
    private FavoriteContract.FavoriteView view;

    public FavoritePresenterImpl(FavoriteContract.FavoriteView view) {
        this.view = view;
        // Each presenter makes its own interactor.
        interactor = new FavoriteInteractorImpl();
    }

    @Override
    public void getFavorite(int pageNo, int pageSize, String userId) {
        view.onShowLoading();
        interactor.getFavorite(pageNo, pageSize, userId, new CallBack() {
            @Override
            public <E> void responseData(E data) {
                // The data reaches the view before loading is hidden.
                view.onSuccess(data);
                view.onHideLoading();
            }

            @Override
            public void onFail(String msg) {
                view.onError(msg);
                view.onHideLoading();
            }
        });
    }
}
