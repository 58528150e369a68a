/*
 * Connects the view to a ViewDetailInteractorImp that it creates itself. getOrderTracking shows
 * the loading indicator, then passes the data or the error message to the view. On either outcome
 * it hides the indicator afterwards.
 */
package ecom.balancika.com.ecommerce.screen.orderdetail.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public class ViewDetailPresenterImp  implements ViewDetailContract.ViewDetailPresenter {
    private ViewDetailContract.ViewDetailView view;
    private ViewDetailContract.ViewDetailInteractor interactor;

    public ViewDetailPresenterImp(ViewDetailContract.ViewDetailView view) {
        this.view = view;
        this.interactor = new ViewDetailInteractorImp();
    }

    @Override
    public void getOrderTracking(String orderNumber) {
        // Shown before the request starts, and both callback paths hide it again, so show and hide
        // stay paired for each call.
        view.showLoading();
        interactor.getOrderTracking(orderNumber, new CallBack() {
            @Override
            public <E> void responseData(E data) {
                view.response(data);
                view.hideLoading();
            }

            @Override
            public void onFail(String errorMessage) {
                view.onFail(errorMessage);
                view.hideLoading();
            }
        });
    }
}
