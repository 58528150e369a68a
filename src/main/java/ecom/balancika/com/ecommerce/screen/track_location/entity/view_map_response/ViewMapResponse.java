package ecom.balancika.com.ecommerce.screen.track_location.entity.view_map_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Envelope for the view-on-map call. The interactor treats only status "SUCCESS" as success and
 * otherwise passes message on. Serializable because the whole response travels as the
 * "VIEW_MAP_DATA" extra, so everything it holds must be serializable too.
 */
public class ViewMapResponse implements Serializable {

    @Expose
    @SerializedName("data")
    private ViewMapData data;
    @Expose
    @SerializedName("message")
    private String message = "";
    @Expose
    @SerializedName("statusCode")
    private int statusCode;
    @Expose
    @SerializedName("status")
    private String status = "";

    public ViewMapData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
