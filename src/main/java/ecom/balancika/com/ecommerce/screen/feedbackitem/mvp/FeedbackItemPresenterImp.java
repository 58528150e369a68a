/*
 * Links a FeedbackView to a FeedbackItemInteractorImp. Each action first shows the view's loading
 * state and then hands the work to the interactor. The callback forwards the result or error
 * message to the matching view method, and both outcomes end with onHideLoading.
 */
package ecom.balancika.com.ecommerce.screen.feedbackitem.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.screen.feedbackitem.entity.FeedBackItemRequest;

public class FeedbackItemPresenterImp implements FeedbackItemContract.FeedbackItemPresenter {
    private FeedbackItemContract.FeedbackView view;
    private FeedbackItemContract.FeedbackItemInteractor interactor;

    public FeedbackItemPresenterImp(FeedbackItemContract.FeedbackView view) {
        this.view = view;
        // The interactor is built here rather than passed in, so this presenter always uses the
        // network-backed implementation.
        interactor = new FeedbackItemInteractorImp();
    }

    @Override
    public void getFeedbackItem() {
            view.onLoading();
            interactor.getFeedbackItem(new CallBack() {
                @Override
                public <E> void responseData(E res) {
                    // The result reaches the view before the loading indicator is hidden.
                    view.onFeedback(res);
                    view.onHideLoading();
                }

                @Override
                public void onFail(String res) {
                    view.onFail(res);
                    view.onHideLoading();
                }
            });
        }

    @Override
    public void addFeedbackItem(FeedBackItemRequest request) {
        view.onLoading();
        interactor.addFeedbackItem(request, new CallBack() {
            @Override
            public <E> void responseData(E res) {
                view.addFeedbackItemSuccess(res);
                view.onHideLoading();
            }

            @Override
            public void onFail(String res) {
                // A failed add goes to addFeedBackItemFail instead of onFail, so the view can tell
                // which request failed.
                view.addFeedBackItemFail(res);
                view.onHideLoading();
            }
        });
    }
}
