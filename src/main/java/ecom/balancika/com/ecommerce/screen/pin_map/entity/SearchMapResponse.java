/*
 * Top-level Gson model of the place search reply: a status string and the results list.
 * SearchMapActivity only checks that the body is non-null before copying getResults into its list.
 */
package ecom.balancika.com.ecommerce.screen.pin_map.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchMapResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("results")
    @Expose
    private List<Results> results;

    public String getStatus() {
        return status;
    }

    public List<Results> getResults() {
        return results;
    }
}
