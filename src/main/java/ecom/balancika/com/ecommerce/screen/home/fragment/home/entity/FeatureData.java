/*
 * Gson model for a labelled group of featured items, read from the JSON keys label and items. It
 * has getters only, so its values come from deserialization.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.home.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeatureData {
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("items")
    @Expose
    private List<FeatureItems> items;

    public String getLabel() {
        return label;
    }

    public List<FeatureItems> getItems() {
        return items;
    }
}
