/*
 * Groups the three roles of the add-shipping-address flow. The presenter takes an AddShipAddress,
 * and the interactor sends it and answers through CallBack. The view shows loading and receives
 * either success data or an error message.
 */
package ecom.balancika.com.ecommerce.screen.pin_map.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.screen.pin_map.entity.AddShipAddress;

public interface AddShipAddressContract {
    interface AddShipAddressView {
        void onShowLoading();

        void onHideLoading();

        <E> void addShipAddressSuccess(E data);

        void addShipAddressFail(String error);
    }

    interface AddShipAddressPresenter {
        void addShipAddress(AddShipAddress addShipAddress);
    }

    interface AddShipAddressInteracor {
        void addShipAddress(AddShipAddress addShipAddress, CallBack callBack);
    }
}
