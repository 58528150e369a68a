package ecom.balancika.com.ecommerce.screen.ordertracking.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The "data" of the tracking call: the timeline steps and the order. Either is null when its key
 * is missing.
 */
public class Tracking implements Serializable {
    @SerializedName("status")
    private List<StatusItem> status;
    @SerializedName("order")
    private Order order;

    public List<StatusItem> getStatus() {
        return status;
    }

    public Order getOrder() {
        return order;
    }
}
