/*
 * Passes a settings request from a SettingView to a SettingInteractorImp that it builds itself.
 * Success goes to onSuccess and failure messages go to onFail, with no loading calls.
 */
package ecom.balancika.com.ecommerce.screen.home.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public class SettingPresenterImp implements SettingContract.SettingPresenter {
    private SettingContract.SettingView view;
    private SettingContract.SettingInteractor interactor;

    public SettingPresenterImp(SettingContract.SettingView view) {
        this.view = view;
        interactor = new SettingInteractorImp();
    }

    @Override
    public void getSetting() {
        interactor.getSetting(new CallBack() {
            @Override
            public <E> void responseData(E response) {
                // The response object is passed on unchanged, so the view must cast it to the type
                // it expects.
                view.onSuccess(response);
            }

            @Override
            public void onFail(String message) {
                view.onFail(message);
            }
        });
    }
}
