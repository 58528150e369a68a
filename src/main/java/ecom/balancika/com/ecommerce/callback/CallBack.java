/*
 * Callback contract that delivers one result of any type, or a failure message.
 */
package ecom.balancika.com.ecommerce.callback;

public interface CallBack {

    <E> void responseData(E e);

    void onFail(String message);

}
