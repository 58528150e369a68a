/*
 * Connects the category view to the interactor: each request shows the loading state first, then
 * forwards either the response or the failure message to the view and hides the loading state.
 */
package ecom.balancika.com.ecommerce.screen.productbycategory.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public class ItemByCategoryPresenterImp implements ItemByCategoryContract.ItemByCategoryPresenter {
    private ItemByCategoryContract.ItemByCategoryView view;
    private ItemByCategoryContract.ItemByCategoryInteractor interactor;

    public ItemByCategoryPresenterImp(ItemByCategoryContract.ItemByCategoryView view) {
        this.view = view;
        // The interactor is created here, so each presenter has its own instance.
        interactor = new ItemByCategoryInteractorImp();
    }

    @Override
    public void getCategory(int categoryId, int page, int rowNum) {
        view.onLoading();
        interactor.getCategory(categoryId, page, rowNum, new CallBack() {
            @Override
            public <E> void responseData(E e) {
                view.responseData(e);
                // Loading is hidden only after the view has handled the data; the failure path
                // keeps the same order.
                view.hideLoading();
            }

            @Override
            public void onFail(String message) {
                view.onFail(message);
                view.hideLoading();
            }
        });
    }
}
