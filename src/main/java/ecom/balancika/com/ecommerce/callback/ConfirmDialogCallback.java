/*
 * Single-method listener with one no-argument confirm callback.
 */
package ecom.balancika.com.ecommerce.callback;

public interface ConfirmDialogCallback {

    void confirm();
}
