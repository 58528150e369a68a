/*
 * Declares the view, presenter and interactor roles for fetching one page of level-two categories;
 * the interactor repeats the presenter's category id, page and limit and adds a CallBack for the
 * result.
 */
package ecom.balancika.com.ecommerce.screen.categorylevel2.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public interface CategoryLevelTwoContract {

  interface CategoryLevelTwoView{
    void onLoading();

    void onHideLoading();

    <E> void onResponse(E e);

    void onFail(String message);
  }

  interface CategoryLevelTwoPresenter{

    void getCategoryLevelTwo(int categoryId,int page,int limit);
  }

  interface CategoryLevelTwoInteractor{

    void getCategoryLevelTwo(int categoryId,int page,int limit,CallBack callBack);
  }

}
