/*
 * Defines the layers of the home screen. The presenter takes requests from the view and passes
 * them to the interactor along with a CallBack, and results come back through the view's generic
 * methods, which receive the raw response object.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.home.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public interface HomeContract {
    interface HomeView {
        <E> void onSlideShowResponse(E response);

        /**
         * The presenter decides which requests call onLoading and onHideLoading.
         */
        void onLoading();

        void onHideLoading();

        void onFail(String message);

        <E> void onGetAllProduct(E response);

        <E> void onGetFeature(E e);
    }

    interface HomePresenter {
        void onSlideShow(String platForm);

        void onGetAllProduct(int page, int perPage);

        void onGetFeature();
    }

    interface HomeInteractor {
        void onSlideShow(String platForm, CallBack callBack);

        void onGetAllProduct(int page, int perPage, CallBack callBack);

        void onGetFeature(CallBack callBack);
    }
}
