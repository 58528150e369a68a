/*
 * Gson model of an item's favourite data: an integer count and a selected flag. Both are 0 when
 * the keys are absent.
 */
package ecom.balancika.com.ecommerce.screen.detailitem.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Favorite {

    @SerializedName("counts")
    @Expose
    private int counts;
    @SerializedName("selected")
    @Expose
    private int selected;

    public int getCounts() {
        return counts;
    }

    public int getSelected() {
        return selected;
    }
}
