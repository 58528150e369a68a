/*
 * Groups permission name strings as compile-time constants under a nested permission class.
 */
package ecom.balancika.com.ecommerce;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="ecom.balancika.com.skykingmart.permission.C2D_MESSAGE";
  }
}
