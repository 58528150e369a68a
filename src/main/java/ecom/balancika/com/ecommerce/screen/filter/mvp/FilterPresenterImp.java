/*
 * Connects a FilterView to a FilterInteractorImp that it creates itself. Each request first shows
 * the loading indicator and then forwards its arguments to the interactor. The CallBack it passes
 * hands either the response or the failure text to the view, then hides loading.
 */
package ecom.balancika.com.ecommerce.screen.filter.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.screen.filter.entity.FilterInsert;

public class FilterPresenterImp implements FilterContract.FilterPresenter {

    private FilterContract.FilterView view;
    private FilterContract.FilterInteractor interactor;

    public FilterPresenterImp(FilterContract.FilterView view) {
        this.view = view;
        interactor = new FilterInteractorImp();
    }

    @Override
    public void getOptionFilter(int idCategory) {
        view.showLoading();
        // Loading is hidden only after the view has handled the answer, so onResponse and onFail
        // run while the indicator is still showing. Both paths hide it once an answer arrives.
        interactor.getOptionFilter(idCategory, new CallBack() {
            @Override
            public <E> void responseData(E response) {
                view.onResponse(response);
                view.hideLoading();
            }

            @Override
            public void onFail(String noData) {
                view.onFail(noData);
                view.hideLoading();
            }
        });
    }

    /**
     * One page of the category's items that have the picked values; answers the same way as
     * getOptionFilter.
     */
    @Override
    public void getItemByFilter(int idCategory, FilterInsert filterInsert, int pageNum, int rowNum) {
        view.showLoading();
        interactor.getItemByFilter(idCategory, filterInsert, pageNum, rowNum, new CallBack() {
            @Override
            public <E> void responseData(E response) {
                view.onResponse(response);
                view.hideLoading();
            }

            @Override
            public void onFail(String noData) {
                view.onFail(noData);
                view.hideLoading();
            }
        });
    }
}
