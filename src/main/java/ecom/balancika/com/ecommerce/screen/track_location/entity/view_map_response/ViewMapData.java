/*
 * Top-level Gson target that groups a list of tasks with one driver and one shop; any part absent
 * from the JSON comes back null, the task list included.
 */
package ecom.balancika.com.ecommerce.screen.track_location.entity.view_map_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ViewMapData implements Serializable{

    @Expose
    @SerializedName("task")
    private List<Task> task;
    @Expose
    @SerializedName("driver")
    private Driver driver;
    @Expose
    @SerializedName("shop")
    private Shop shop;

    public Driver getDriver() {
        return driver;
    }

    public List<Task> getTask() {
        return task;
    }

    public Shop getShop() {
        return shop;
    }
}
