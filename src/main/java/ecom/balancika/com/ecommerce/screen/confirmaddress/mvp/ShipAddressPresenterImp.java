/*
 * Connects the address screen's view to ShipAddressInteractorImp. Each request shows the loading
 * indicator, starts the interactor call, and on either outcome first gives the view the result or
 * error message, then hides loading. The view reference is kept from construction onward, and the
 * constructor creates the interactor itself.
 */
package ecom.balancika.com.ecommerce.screen.confirmaddress.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.screen.confirmorder.entity.Order;

public class ShipAddressPresenterImp implements ShipAddressContract.ShipAddressPresenter{
    private ShipAddressContract.ShipAddressView view;
    private ShipAddressContract.ShipAddressInteracor interacor;

    public ShipAddressPresenterImp(ShipAddressContract.ShipAddressView view) {
        this.view = view;
        interacor = new ShipAddressInteractorImp();
    }

    @Override
    public void getShipAddress(String customerId) {
        // Loading is shown before the request starts. The interactor delivers results on the main
        // thread, so both this call and the hide calls run there.
        view.onShowLoading();
        interacor.getShipAddress(customerId, new CallBack() {
            @Override
            public <E> void responseData(E o) {
                // The view receives the whole ShipAddressResponse as a generic object and must
                // cast it. Loading is hidden only after the data is handed over.
                view.getShipAddressSuccess(o);
                view.onHideLoading();
            }

            @Override
            public void onFail(String error) {
                view.getShipAddressFail(error);
                view.onHideLoading();
            }
        });
    }

    @Override
    public void addOrder(String customerId, Order order) {
        view.onShowLoading();
        interacor.addOrder(customerId, order, new CallBack() {
            @Override
            public <E> void responseData(E o) {
                // On success the view receives the OrderResponse as a generic object. On failure
                // it receives either the server's message or the connection message.
                view.addOrderSuccess(o);
                view.onHideLoading();
            }

            @Override
            public void onFail(String error) {
                view.addOrderFail(error);
                view.onHideLoading();
            }
        });
    }
}
