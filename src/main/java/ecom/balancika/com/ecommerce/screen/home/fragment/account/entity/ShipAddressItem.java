package ecom.balancika.com.ecommerce.screen.home.fragment.account.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A named delivery address with its map position. Serializable, because it travels inside
 * UserInfoItem and AddShipAddress.
 */
public class ShipAddressItem implements Serializable {

    /**
     * Stays 0 for addresses built on the device rather than read from the server.
     */
    @SerializedName("shipAddressId")
    @Expose
    private int shipAddressId;

    /**
     * The customer the address belongs to. Null, and so left out of the JSON, unless set.
     */
    @SerializedName("customerId")
    @Expose
    private String customerId;

    @SerializedName("name")
    @Expose
    private String name = "";

    @SerializedName("address")
    @Expose
    private String address = "";

    /**
     * Latitude and longitude are decimal strings. They start as "", which callers test for before
     * parsing, so a missing key never reaches Double.parseDouble as null.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude = "";

    @SerializedName("longitude")
    @Expose
    private String longitude = "";

    public ShipAddressItem() {
    }

    public ShipAddressItem(String address, String name, String latitude, String longitude) {
        this.address = address;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getShipAddressId() {
        return shipAddressId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
