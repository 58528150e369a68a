/*
 * Performs the cart-list and cart-delete requests through the CartApi service and turns each reply
 * into exactly one CallBack call. Both requests follow the same path. The network work runs on the
 * RxJava io scheduler and results are delivered on the Android main thread. A status check then
 * routes success to responseData and everything else to onFail.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.cart.mvp;

import ecom.balancika.com.ecommerce.api.CartApi;
import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.retrofit.ServiceGenerator;
import ecom.balancika.com.ecommerce.screen.home.fragment.cart.entity.CartResponse;
import ecom.balancika.com.ecommerce.screen.home.fragment.cart.entity.DeleteCart;
import ecom.balancika.com.ecommerce.screen.home.fragment.cart.entity.DeleteCartResponse;
import ecom.balancika.com.ecommerce.utils.Constant;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CartInteractorImp implements CartContract.CartInteractor {

    @Override
    public void getCart(int page, int pageSize, String search,CallBack callBack) {
        // A service is requested from ServiceGenerator on each call. Because of observeOn on the
        // main thread, the callbacks can touch views directly.
        ServiceGenerator.createService(CartApi.class).getCart(page,pageSize,search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CartResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CartResponse cartResponse) {
                        // Only the exact, case-sensitive string SUCCESS counts as success. Any
                        // other status passes the server's own message to onFail.
                        if(cartResponse.getStatus().equals("SUCCESS")){
                            callBack.responseData(cartResponse);
                        }else{
                            callBack.onFail(cartResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every transport or parsing error, whatever its cause, reaches the caller
                        // as the same Constant.CANNOT_CONNECT message; the Throwable itself is not
                        // passed on.
                        callBack.onFail(Constant.CANNOT_CONNECT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void deleteCart(DeleteCart cart, CallBack callBack) {
        // Mirrors getCart, but sends the DeleteCart body and hands on the whole
        // DeleteCartResponse, which CartPresenterImp relies on when it casts the result.
        ServiceGenerator.createService(CartApi.class).deleteCart(cart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteCartResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DeleteCartResponse response) {
                        if(response.getStatus().equals("SUCCESS")){
                            callBack.responseData(response);
                        }else{
                            callBack.onFail(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFail(Constant.CANNOT_CONNECT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
