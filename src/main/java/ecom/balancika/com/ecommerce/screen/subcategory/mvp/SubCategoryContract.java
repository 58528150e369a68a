/*
 * Ties the sub-category screen together: the view receives results and loading signals, the
 * presenter takes requests by parent id, and the interactor runs them and reports back through a
 * CallBack.
 */
package ecom.balancika.com.ecommerce.screen.subcategory.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public interface SubCategoryContract {
    interface SubCategoryView {
        void onFail(String message);

        void onLoading();

        void hideLoading();

        <E> void getDataResponse(E data);

        <E> void getSubCategoryByTitleSuccess(E data);

        void getSubCategoryByTitleFail(String message);
    }

    interface SubCategoryPresenter {
        void getSubCategoryByParent(int idParent);

        /**
         * The page and count values go unchanged to the interactor's paged title request.
         */
        void getSubCategoryTitle(int idParent, int page, int count);
    }

    interface SubCategoryInteracter {
        void getSubCategoryByParent(int idParent, CallBack callBack);
        void getSubCategoryTitle(int idParent, int page, int count, CallBack callBack);
    }
}
