/*
 * Listener for the two answers of a confirm dialog: positive and negative.
 */
package ecom.balancika.com.ecommerce.callback;

public interface ConfirmDialog {

    void positive();

    void negative();
}
