/*
 * Prefix details nested under an Item's itemPrefix key: type, description, id and module id, all
 * as strings.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.cart.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemPrefix {
    /**
     * Unlike most of these entities, the fields here have no initializers, so any key missing from
     * the JSON makes its getter return null.
     */
    @SerializedName("prefixType")
    @Expose
    private String prefixType;

    @SerializedName("prefixDesc")
    @Expose
    private String prefixDesc;

    @SerializedName("prefixId")
    @Expose
    private String prefixId;

    @SerializedName("moduleId")
    @Expose
    private String moduleId;

    public String getPrefixType() {
        return prefixType;
    }

    public String getPrefixDesc() {
        return prefixDesc;
    }

    public String getPrefixId() {
        return prefixId;
    }

    public String getModuleId() {
        return moduleId;
    }
}
