package ecom.balancika.com.ecommerce.screen.home.fragment.cart.callback;

import java.util.Map;

/**
 * Implementers receive the values to display as a map keyed by name.
 */
public interface ParseData {
    /**
     * Parse data for display
     * @param mData data
     */
    void parseData(Map<String,Object> mData);
}
