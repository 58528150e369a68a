/*
 * Defines the roles of the events screen: the view shows the loading state, results or an error;
 * the presenter requests a page; the interactor fetches it through a CallBack.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.events.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;

public interface EventsContract {
    interface EventsView{
        void onShowLoading();
        void onHideLoading();
        <E>void onSuccess(E res);
        void onError(String res);
    }

    interface EventsPresenter{
        void getEvents(int page, int size);
    }

    interface EventsInteractor{
        void getEvents(int page, int size, CallBack callBack);
    }
}
