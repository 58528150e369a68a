/*
 * Links the view to CategoryLevelTwoInteractorImpl: each request shows loading, then forwards
 * either the success data or a failure message to the view and hides loading.
 */
package ecom.balancika.com.ecommerce.screen.categorylevel2.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public class CategoryLevelTwoPresenterImpl implements CategoryLevelTwoContract.CategoryLevelTwoPresenter {
  private CategoryLevelTwoContract.CategoryLevelTwoView view;
  private CategoryLevelTwoContract.CategoryLevelTwoInteractor interactor;

  public CategoryLevelTwoPresenterImpl(CategoryLevelTwoContract.CategoryLevelTwoView view) {
    this.view = view;
    interactor = new CategoryLevelTwoInteractorImpl();
  }

  @Override
  public void getCategoryLevelTwo(int categoryId, int page, int limit) {
    // Loading is shown before the call, and both callback branches hide it after reporting, so
    // each request pairs one show with one hide.
    view.onLoading();
    interactor.getCategoryLevelTwo(categoryId, page, limit, new CallBack() {
      @Override
      public <E> void responseData(E e) {
        view.onResponse(e);
        view.onHideLoading();
      }

      @Override
      public void onFail(String message) {
        view.onFail(message);
        view.onHideLoading();
      }
    });
  }
}
