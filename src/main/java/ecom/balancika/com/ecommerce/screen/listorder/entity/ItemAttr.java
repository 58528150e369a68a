/*
 * Holds one key/value attribute of an ordered item as read by Gson. The key becomes an empty
 * string when the JSON leaves it out, and the nested Value stays null.
 */
package ecom.balancika.com.ecommerce.screen.listorder.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemAttr {

    @SerializedName("value")
    @Expose
    private Value value;
    @SerializedName("key")
    @Expose
    private String key = "";

    public Value getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
