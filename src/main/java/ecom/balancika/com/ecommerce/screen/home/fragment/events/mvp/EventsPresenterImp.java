/*
 * Drives one events load: it shows the view's loading state and asks the interactor for a page. On
 * either outcome it forwards the result or the error message to the view, and only then hides
 * loading. The presenter builds its own interactor instead of receiving one.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.events.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public class EventsPresenterImp implements EventsContract.EventsPresenter {
    private EventsContract.EventsView view;
    private EventsContract.EventsInteractor interactor;

    public EventsPresenterImp(EventsContract.EventsView view) {
        this.view = view;
        interactor = new EventsInteractorImp();

    }

    @Override
    public void getEvents(int page, int size) {
        view.onShowLoading();
        interactor.getEvents(page, size, new CallBack() {
            @Override
            public <E> void responseData(E res) {
                view.onSuccess(res);
                view.onHideLoading();
            }

            @Override
            public void onFail(String res) {
                view.onError(res);
                view.onHideLoading();
            }
        });
    }
}
