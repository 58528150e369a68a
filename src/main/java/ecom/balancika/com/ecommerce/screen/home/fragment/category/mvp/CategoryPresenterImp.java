/*
 * Drives the category screen. It shows loading on the view, asks a CategoryInteractorImp that it
 * creates itself for the page, then forwards the result or the error to the view.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.category.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public class CategoryPresenterImp implements CategoryContract.CategoryPresenter {
    private CategoryContract.CategoryView view;
    private CategoryContract.CategoryInteractor interactor;

    public CategoryPresenterImp(CategoryContract.CategoryView view) {
        this.view = view;
        interactor = new CategoryInteractorImp();
    }

    @Override
    public void getMainCategory(int page, int row) {
        // Both callback paths below call onHideLoading after forwarding, so each request pairs one
        // onLoading with one onHideLoading.
        view.onLoading();
        interactor.getMainCategory(page, row, new CallBack() {
            @Override
            public <E> void responseData(E Data) {
                view.onResponse(Data);
                view.onHideLoading();
            }

            @Override
            public void onFail(String error) {
                view.onFail(error);
                view.onHideLoading();
            }
        });
    }
}
