/*
 * Callback interface with one method, refresh, which takes no arguments.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.home.callback;

public interface RefreshCallBack {
    void refresh();
}
