package ecom.balancika.com.ecommerce.screen.track_location.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One leg of a route; steps is null when its key is missing.
 */
public class LegsItem {
    @SerializedName("steps")
    private List<StepsItem> steps;

    public List<StepsItem> getSteps() {
        return steps;
    }
}
