/*
 * Declares the three roles of the filter screen. The presenter takes requests for a category's
 * options or a filtered item page. The interactor performs them and answers through CallBack. The
 * view shows loading and then the result or the failure text.
 */
package ecom.balancika.com.ecommerce.screen.filter.mvp;

import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.screen.filter.entity.FilterInsert;

public interface FilterContract {

    interface FilterPresenter{

        void getOptionFilter(int idCategory);

        void getItemByFilter(int idCategory, FilterInsert filterInsert, int pageNum, int rowNum);

    }

    interface FilterView{

        void showLoading();

        void hideLoading();

        <E> void onResponse(E obj);

        void onFail(String noData);
    }

    interface FilterInteractor{

        void getOptionFilter(int idCategory, CallBack callBack);

        void getItemByFilter(int idCategory, FilterInsert filterInsert, int pageNum, int rowNum, CallBack callBack);

    }

}
