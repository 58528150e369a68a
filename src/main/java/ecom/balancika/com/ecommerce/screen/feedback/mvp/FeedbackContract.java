/*
 * Defines the three MVP roles for feedback. The view calls the presenter, the presenter calls the
 * interactor with a CallBack, and results reach the view through onFeedback, addFeedbackResponse
 * or onFail.
 */
package ecom.balancika.com.ecommerce.screen.feedback.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.screen.feedback.entity.request.FeedbackRequest;

public interface FeedbackContract {
    interface FeedbackInteractor {
        void getFeedback(CallBack callBack);

        void addFeedback(FeedbackRequest request, CallBack callBack);

    }

    interface FeedbackPresenter {
        void getFeedback();

        void addFeedback(FeedbackRequest request);

    }

    interface FeedbackView {
        void onLoading();

        void onHideLoading();

        <E> void onFeedback(E data);

        <E> void addFeedbackResponse(E response);

        void onFail(String msg);
    }
}
