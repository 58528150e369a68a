/*
 * Gson model of one package spec as a key/value string pair. Both default to "" when absent.
 */
package ecom.balancika.com.ecommerce.screen.detailitem.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MasterPackage {

    @SerializedName("specValue")
    @Expose
    private String specValue = "";
    @SerializedName("specKey")
    @Expose
    private String specKey= "";

    public String getSpecValue() {
        return specValue;
    }

    public String getSpecKey() {
        return specKey;
    }
}
