/*
 * Read-only task record that Gson fills from one element of the task array in a ViewMapData
 * response. Ids, flags and order are ints and the coordinates are doubles, while dates, times,
 * status and text stay Strings as sent, and absent ones read as null. No parsing or checking of
 * any value happens here.
 */
package ecom.balancika.com.ecommerce.screen.track_location.entity.view_map_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Task implements Serializable{
    @Expose
    @SerializedName("id")
    private int id;
    /**
     * delId is an int here but a String in Driver, so comparing the two needs a conversion.
     */
    @Expose
    @SerializedName("delId")
    private int delId;
    @Expose
    @SerializedName("isComplete")
    private int isComplete;
    @Expose
    @SerializedName("isAccept")
    private int isAccept;
    /**
     * orderBy is only stored; nothing in this class sorts tasks by it, so any ordering is up to
     * whoever reads the list.
     */
    @Expose
    @SerializedName("orderBy")
    private int orderBy;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("billId")
    private String billId;
    /**
     * Absent latitude or longitude reads as 0.0, which is a real point on the map, so a missing
     * location can't be told from one at 0,0 by value alone.
     */
    @Expose
    @SerializedName("latitude")
    private double latitude;
    @Expose
    @SerializedName("longitude")
    private double longitude;
    @Expose
    @SerializedName("dropoffTime")
    private String dropoffTime;
    @Expose
    @SerializedName("pickupTime")
    private String pickupTime;
    @Expose
    @SerializedName("isOwner")
    private int isOwner;
    @Expose
    @SerializedName("reasonName")
    private String reasonName;
    @Expose
    @SerializedName("reasonId")
    private int reasonId;
    @Expose
    @SerializedName("completedDate")
    private String completedDate;
    @Expose
    @SerializedName("createdDate")
    private String createdDate;
    @Expose
    @SerializedName("assignDate")
    private String assignDate;
    @Expose
    @SerializedName("assignBy")
    private String assignBy;
    @Expose
    @SerializedName("address")
    private String address;

    public String getCompletedDate() {
        return completedDate;
    }

    public String getDropoffTime() {
        return dropoffTime;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getReasonName() {
        return reasonName;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public String getAssignDate() {
        return assignDate;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getReasonId() {
        return reasonId;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getIsAccept() {
        return isAccept;
    }

    public String getAssignBy() {
        return assignBy;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public String getAddress() {
        return address;
    }

    public String getStatus() {
        return status;
    }

    public String getBillId() {
        return billId;
    }

    public int getDelId() {
        return delId;
    }

    public int getId() {
        return id;
    }
}
