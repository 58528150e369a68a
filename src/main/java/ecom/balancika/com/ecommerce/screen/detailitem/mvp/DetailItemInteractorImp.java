/*
 * Performs the four item-detail network requests as RxJava streams, running the I/O on the io
 * scheduler and delivering results on the Android main thread. Each response's status is compared
 * with "SUCCESS": a match hands the whole response object to the callback's responseData, and
 * anything else passes the server's message to onFail. A stream error passes
 * Constant.CANNOT_CONNECT to onFail instead. Cart additions go through a CartApi service created
 * per call, while the other three requests share the DetailItemApi instance built in the
 * constructor.
 */
package ecom.balancika.com.ecommerce.screen.detailitem.mvp;

import ecom.balancika.com.ecommerce.api.CartApi;
import ecom.balancika.com.ecommerce.api.DetailItemApi;
import ecom.balancika.com.ecommerce.callback.CallBack;
import ecom.balancika.com.ecommerce.retrofit.ServiceGenerator;
import ecom.balancika.com.ecommerce.screen.detailitem.entity.AddCart;
import ecom.balancika.com.ecommerce.screen.detailitem.entity.AddCartResponse;
import ecom.balancika.com.ecommerce.screen.detailitem.entity.DeleteWistListResponse;
import ecom.balancika.com.ecommerce.screen.detailitem.entity.ProductDetailResponse;
import ecom.balancika.com.ecommerce.screen.detailitem.entity.WishListResponse;
import ecom.balancika.com.ecommerce.screen.detailitem.entity.WistList;
import ecom.balancika.com.ecommerce.utils.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class DetailItemInteractorImp implements DetailItemContract.DetailItemInteractor {
    /**
     * Built once per interactor and reused for the detail and wish-list requests; addCart does not
     * use it.
     */
    private DetailItemApi service;

    public DetailItemInteractorImp() {
        this.service = ServiceGenerator.createService(DetailItemApi.class);
    }

    @Override
    public void getDetailItem(String id, String token, CallBack callBack) {
        // subscribeOn moves the request onto an io thread, and observeOn makes onNext and onError
        // run on the main thread, which lets the presenter update views directly from its
        // callbacks.
        service.getDetailItem(id, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ProductDetailResponse>() {
                    @Override
                    public void onNext(ProductDetailResponse productDetailResponse) {
                        // The comparison is exact and case-sensitive, so a status of "success" in
                        // lower case is treated as a failure and its message is forwarded.
                        if (productDetailResponse.getStatus().equals("SUCCESS")) {
                            callBack.responseData(productDetailResponse);
                        } else {
                            callBack.onFail(productDetailResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable itself is discarded; every error signalled by the stream
                        // reaches the caller as the same fixed message.
                        callBack.onFail(Constant.CANNOT_CONNECT);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @Override
    public void addCart(AddCart addCart, CallBack callBack) {
        // A fresh CartApi service is created on every call instead of being stored in a field;
        // unlike the other methods, no separate token argument is passed.
        ServiceGenerator.createService(CartApi.class)
                .addCart(addCart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<AddCartResponse>() {
                    @Override
                    public void onNext(AddCartResponse addCartResponse) {
                        // Same status rule as the detail request: only an exact "SUCCESS" reaches
                        // responseData.
                        if (addCartResponse.getStatus().equals("SUCCESS")) {
                            callBack.responseData(addCartResponse);
                        } else {
                            callBack.onFail(addCartResponse.getMessage());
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

    @Override
    public void addWishList(WistList wistList, CallBack callBack) {
        // Uses the shared service and sends the WistList body as given.
        service.addWishList(wistList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<WishListResponse>() {
                    @Override
                    public void onNext(WishListResponse response) {
                        // A non-matching status forwards the server's message, so the view can
                        // show the reason the add was refused.
                        if (response.getStatus().equals("SUCCESS")) {
                            callBack.responseData(response);
                        } else {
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

    @Override
    public void deleteWishList(String id, String token, CallBack callBack) {
        // Deletion is keyed by id and token, in the same way as the detail request.
        service.deleteWishList(id, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<DeleteWistListResponse>() {
                    @Override
                    public void onNext(DeleteWistListResponse deleteWistListResponse) {
                        // A successful deletion passes the full DeleteWistListResponse on; a
                        // refusal forwards only its message.
                        if (deleteWistListResponse.getStatus().equals("SUCCESS")) {
                            callBack.responseData(deleteWistListResponse);
                        } else {
                            callBack.onFail(deleteWistListResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Connection or stream failures collapse to the fixed CANNOT_CONNECT text
                        // here too.
                        callBack.onFail(Constant.CANNOT_CONNECT);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
}
