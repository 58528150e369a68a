/*
 * Connects the sub-category view to the interactor, creating its own interactor at construction. A
 * parent lookup brackets the request with loading signals, while the paged title lookup shows no
 * loader and reports success or failure through separate view methods.
 */
package ecom.balancika.com.ecommerce.screen.subcategory.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public class SubCategoryPresenterImp implements SubCategoryContract.SubCategoryPresenter {
    private SubCategoryContract.SubCategoryView view;
    private SubCategoryContract.SubCategoryInteracter interacter;

    public SubCategoryPresenterImp(SubCategoryContract.SubCategoryView view) {
        this.view = view;
        this.interacter = new SubCategoryInteractorImp();
    }

    @Override
    public void getSubCategoryByParent(int idParent) {
        // Loading starts before the request, and both callback paths hide it only after updating
        // the view, so the loader stays up until a result arrives.
        view.onLoading();
        interacter.getSubCategoryByParent(idParent, new CallBack() {
            @Override
            public <E> void responseData(E data) {
                view.getDataResponse(data);
                view.hideLoading();
            }

            @Override
            public void onFail(String message) {
                view.onFail(message);
                view.hideLoading();
            }
        });
    }

    @Override
    public void getSubCategoryTitle(int idParent, int page, int count) {
        // There is no onLoading call here, so this request leaves the loading indicator untouched.
        interacter.getSubCategoryTitle(idParent, page, count, new CallBack() {
            @Override
            public <E> void responseData(E data) {
                view.getSubCategoryByTitleSuccess(data);
            }

            @Override
            public void onFail(String message) {
                view.getSubCategoryByTitleFail(message);
            }
        });
    }
}
