/*
 * Groups the three roles of the category screen: the presenter asks the interactor for a page, and
 * the interactor's CallBack results are passed on to the view.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.category.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public interface CategoryContract {

    interface CategoryView{
        void onLoading();

        void onHideLoading();

        <E> void onResponse(E Data);

        void onFail(String error);
    }

    interface CategoryInteractor{
        /**
         * The page and row values go to the API unchanged.
         */
        void getMainCategory(int page, int row, CallBack callBack);
    }


    interface CategoryPresenter{
        void getMainCategory(int page, int row);
    }
}
