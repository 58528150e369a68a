/*
 * Read-only driver record that Gson fills from JSON as one of the three parts of a ViewMapData
 * response. The class has no setters or constructor, so Gson writes the private fields by
 * reflection and the getters only hand them back. Each field's JSON key comes from
 * @SerializedName, so a Java field can be renamed without breaking the mapping, but changing a key
 * string breaks it.
 */
package ecom.balancika.com.ecommerce.screen.track_location.entity.view_map_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets a driver go through Java serialization together with its parent ViewMapData.
 */
public class Driver implements Serializable{

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("empId")
    private String empId;
    @Expose
    @SerializedName("delId")
    private String delId;
    /**
     * isActive, isAvailable and isOnline are ints, so a missing key reads as 0, the same as an
     * explicit 0.
     */
    @Expose
    @SerializedName("isActive")
    private int isActive;
    @Expose
    @SerializedName("profile")
    private String profile;
    @Expose
    @SerializedName("remark")
    private String remark;
    @Expose
    @SerializedName("driverLicense")
    private String driverLicense;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("tel")
    private String tel;
    @Expose
    @SerializedName("osName")
    private String osName;
    @Expose
    @SerializedName("path")
    private String path;
    @Expose
    @SerializedName("isAvailable")
    private int isAvailable;
    @Expose
    @SerializedName("isOnline")
    private int isOnline;
    @Expose
    @SerializedName("platenumImage")
    private String platenumImage;
    @Expose
    @SerializedName("plateNum")
    private String plateNum;
    @Expose
    @SerializedName("vechicleColor")
    private String vechicleColor;
    @Expose
    @SerializedName("vechicle")
    private String vechicle;

    public String getVechicleColor() {
        return vechicleColor;
    }

    public String getPlatenumImage() {
        return platenumImage;
    }

    public String getDriverLicense() {
        return driverLicense;
    }

    public int getIsAvailable() {
        return isAvailable;
    }

    public String getVechicle() {
        return vechicle;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getProfile() {
        return profile;
    }

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }

    public String getOsName() {
        return osName;
    }

    public String getEmpId() {
        return empId;
    }

    public String getDelId() {
        return delId;
    }

    public String getPath() {
        return path;
    }

    public String getTel() {
        return tel;
    }

    public int getId() {
        return id;
    }
}
