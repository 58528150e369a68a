package ecom.balancika.com.ecommerce.screen.ordertracking.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One step of the tracking timeline. id is on the same scale as Order.addressStatus (1 to 6), so
 * a step counts as done when its id is at or below it.
 */
public class StatusItem implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("desc")
    private String desc = "";
    /**
     * Image URL; "" or null shows the default drawable.
     */
    @SerializedName("image")
    private String image = "";

    public int getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }
}
