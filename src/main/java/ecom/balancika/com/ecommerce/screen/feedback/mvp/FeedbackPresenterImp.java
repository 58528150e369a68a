/*
 * Connects a FeedbackView to a FeedbackInteractorImp that it creates itself. Each call shows the
 * loading indicator first. Both the success path and the failure path hide the indicator again
 * before or after passing the result or message to the view, and the interactor delivers these
 * calls on the main thread.
 */
package ecom.balancika.com.ecommerce.screen.feedback.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.screen.feedback.entity.request.FeedbackRequest;

public class FeedbackPresenterImp implements FeedbackContract.FeedbackPresenter {
    private FeedbackContract.FeedbackView view;
    private FeedbackContract.FeedbackInteractor interactor;

    public FeedbackPresenterImp(FeedbackContract.FeedbackView view) {
        this.view = view;
        interactor = new FeedbackInteractorImp();
    }

    @Override
    public void getFeedback() {
        view.onLoading();
        interactor.getFeedback(new CallBack() {
            @Override
            public <E> void responseData(E data) {
                view.onHideLoading();
                view.onFeedback(data);
            }

            @Override
            public void onFail(String message) {
                view.onHideLoading();
                view.onFail(message);
            }
        });
    }

    @Override
    public void addFeedback(FeedbackRequest request) {
        view.onLoading();
        interactor.addFeedback(request, new CallBack() {
            @Override
            public <E> void responseData(E data) {
                view.onHideLoading();
                view.addFeedbackResponse(data);
            }

            @Override
            public void onFail(String message) {
                // Here the error reaches the view before the indicator is hidden, which is the
                // opposite order from getFeedback's failure path. The view's onFail therefore runs
                // while the loading indicator is still showing.
                view.onFail(message);
                view.onHideLoading();
            }
        });
    }
}
