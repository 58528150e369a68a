/*
 * Declares the view, interactor and presenter roles for loading one page of a category: the
 * presenter asks the interactor, which answers through a CallBack, and then updates the view.
 */
package ecom.balancika.com.ecommerce.screen.productbycategory.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public interface ItemByCategoryContract {
    interface ItemByCategoryView{
        void  onLoading();
        void hideLoading();
        public <E> void responseData(E e);
        void onFail(String message);
    }
    interface ItemByCategoryInteractor{
        void getCategory(int categoryId, int page,int rowNum, CallBack callBack);
    }
    interface ItemByCategoryPresenter{
        void getCategory(int categoryId, int page,int rowNum);
    }
}
