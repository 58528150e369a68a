/*
 * Connects a HomeView to a HomeInteractorImp that it creates itself. Each view request becomes an
 * interactor call, and each CallBack result becomes view calls. Only onSlideShow calls onLoading,
 * and it hides loading only on failure. After a successful slideshow response, the loading
 * indicator stays visible until an onGetAllProduct result or some failure hides it.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.home.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public class HomePresenterImp implements HomeContract.HomePresenter {
    private HomeContract.HomeView view;
    private HomeContract.HomeInteractor interactor;

    public HomePresenterImp(HomeContract.HomeView view) {
        this.view = view;
        interactor = new HomeInteractorImp();
    }

    @Override
    public void onSlideShow(String platForm) {
        // Loading is shown before the request starts, so the view sees onLoading before any
        // result.
        view.onLoading();
        interactor.onSlideShow(platForm, new CallBack() {
            @Override
            public <E> void responseData(E response) {
                // Success does not hide loading here; a later product-list result is the call that
                // hides it.
                view.onSlideShowResponse(response);
            }

            @Override
            public void onFail(String message) {
                view.onFail(message);
                view.onHideLoading();
            }
        });
    }

    @Override
    public void onGetAllProduct(int page, int perPage) {
        interactor.onGetAllProduct(page, perPage, new CallBack() {
            @Override
            public <E> void responseData(E response) {
                view.onGetAllProduct(response);
                // Loading is hidden after the products reach the view, and the same happens on
                // failure.
                view.onHideLoading();
            }

            @Override
            public void onFail(String message) {
                view.onFail(message);
                view.onHideLoading();
            }
        });
    }

    @Override
    public void onGetFeature() {
        interactor.onGetFeature(new CallBack() {
            @Override
            public <E> void responseData(E e) {
                // Neither the result nor a failure of the feature request touches the loading
                // indicator.
                view.onGetFeature(e);
            }

            @Override
            public void onFail(String message) {
                view.onFail(message);
            }
        });
    }
}
