/*
 * Has no fields, so Gson discards whatever the itemGroup object holds.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.cart.entity;

public class ItemGroup {
}
