/*
 * MVP roles for search: the presenter forwards page, size and keyword to the interactor with a
 * CallBack, then reports data, failures and loading state to the view.
 */
package ecom.balancika.com.ecommerce.screen.search.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public interface SearchContract {
    interface SearchInteractor {
        void getSearchData(int page, int size, String keyword, CallBack callBack);
    }

    interface SearchPresenter {
        void getSearchData(int page, int size, String keyword);
    }

    interface SearchView {
        <E> void dataResponse(E data);

        void onFail(String fail);

        void loading();

        void hideLoading();
    }
}
