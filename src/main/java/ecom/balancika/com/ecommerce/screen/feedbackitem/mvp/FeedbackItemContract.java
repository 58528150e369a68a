/*
 * Declares the three roles of the feedback-item screen: the view shows loading and results, the
 * presenter takes the screen's actions, and the interactor makes the network calls and reports
 * back through a CallBack.
 */
package ecom.balancika.com.ecommerce.screen.feedbackitem.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.screen.feedbackitem.entity.FeedBackItemRequest;

public interface FeedbackItemContract {

    interface FeedbackView {
        void onLoading();

        void onHideLoading();

        <E> void onFeedback(E feedback);

        void onFail(String res);

        void addFeedBackItemFail(String res);

        <E> void addFeedbackItemSuccess(E res);
    }

    interface FeedbackItemPresenter {
        void getFeedbackItem();

        void addFeedbackItem(FeedBackItemRequest request);
    }

    interface FeedbackItemInteractor {
        void getFeedbackItem(CallBack callback);

        void addFeedbackItem(FeedBackItemRequest request, CallBack callBack);
    }

}
