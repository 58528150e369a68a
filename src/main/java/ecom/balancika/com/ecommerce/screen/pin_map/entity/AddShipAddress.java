/*
 * Holds a list of ShipAddressItem under the JSON key "shipAddress", and is the object the
 * presenter and interactor pass to ShipAddressApi.addShipAddress. Being Serializable lets it be
 * put into a Bundle or Intent extra.
 */
package ecom.balancika.com.ecommerce.screen.pin_map.entity;

import com.google.gson.annotations.SerializedName;

import ecom.balancika.com.ecommerce.screen.home.fragment.account.entity.ShipAddressItem;

import java.io.Serializable;
import java.util.List;

public class AddShipAddress implements Serializable {

    @SerializedName("shipAddress")
    private List<ShipAddressItem> shipAddress;

    public void setShipAddress(List<ShipAddressItem> shipAddress) {
        this.shipAddress = shipAddress;
    }

    public List<ShipAddressItem> getShipAddress() {
        return shipAddress;
    }
}
