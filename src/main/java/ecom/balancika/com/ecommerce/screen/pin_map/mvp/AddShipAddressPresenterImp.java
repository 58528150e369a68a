/*
 * Bridges the view and the interactor. addShipAddress shows loading and hands the address to a new
 * AddShipAddressInteractorImp. On either outcome it first tells the view the result and then hides
 * loading.
 */
package ecom.balancika.com.ecommerce.screen.pin_map.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.screen.pin_map.entity.AddShipAddress;

public class AddShipAddressPresenterImp implements AddShipAddressContract.AddShipAddressPresenter {
    private AddShipAddressContract.AddShipAddressView view;
    private AddShipAddressContract.AddShipAddressInteracor interacor;

    public AddShipAddressPresenterImp(AddShipAddressContract.AddShipAddressView view) {
        this.view = view;
        this.interacor = new AddShipAddressInteractorImp();
    }

    @Override
    public void addShipAddress(AddShipAddress addShipAddress) {
        view.onShowLoading();
        interacor.addShipAddress(addShipAddress, new CallBack() {
            @Override
            public  <E> void  responseData(E data) {
                view.addShipAddressSuccess(data);
                view.onHideLoading();
            }

            @Override
            public void onFail(String error) {
                view.addShipAddressFail(error);
                view.onHideLoading();
            }
        });
    }
}
