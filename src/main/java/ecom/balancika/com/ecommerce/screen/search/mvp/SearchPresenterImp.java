/*
 * Connects the search view to a SearchInteractorImp that it creates itself. Each request first
 * shows loading. Then, on either outcome, it hands the data or the failure message to the view
 * before hiding loading.
 */
package ecom.balancika.com.ecommerce.screen.search.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public class SearchPresenterImp implements SearchContract.SearchPresenter{

    private SearchContract.SearchView view;
    private SearchContract.SearchInteractor interactor;

    public SearchPresenterImp(SearchContract.SearchView view) {
        this.view = view;
        interactor = new SearchInteractorImp();
    }

    @Override
    public void getSearchData(int page, int size, String keyword) {
        view.loading();
        interactor.getSearchData(page, size, keyword, new CallBack() {
            @Override
            public <E> void responseData(E data) {
                // The data is delivered before hideLoading, so the view fills in its results while
                // the loading indicator is still showing.
                view.dataResponse(data);
                view.hideLoading();
            }

            @Override
            public void onFail(String fail) {
                view.onFail(fail);
                view.hideLoading();
            }
        });
    }
}
