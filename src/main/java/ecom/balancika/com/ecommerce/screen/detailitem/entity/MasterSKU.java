/*
 * Gson model of one SKU of an item, holding price, currency, price code, units, codes, name, key,
 * id, creation date and an in-stock count. Unlike the other models here, its String fields have no
 * defaults, so any key missing from the JSON leaves the field null, and toString then prints
 * "null" for it. amePrice and ameInStock are primitives and fall back to 0. All fields are
 * read-only after parsing, since there are only getters.
 */
package ecom.balancika.com.ecommerce.screen.detailitem.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MasterSKU {

    @SerializedName("amePriceCurrency")
    @Expose
    private String amePriceCurrency;
    @SerializedName("amePriceCode")
    @Expose
    private String amePriceCode;
    @SerializedName("amePriceUom")
    @Expose
    private String amePriceUom;
    @SerializedName("ameItemCode")
    @Expose
    private String ameItemCode;
    @SerializedName("ameCreated")
    @Expose
    private String ameCreated;
    /**
     * Kept as a double, so sums or comparisons are subject to floating-point rounding.
     */
    @SerializedName("amePrice")
    @Expose
    private double amePrice;
    @SerializedName("ameName")
    @Expose
    private String ameName;
    @SerializedName("ameUom")
    @Expose
    private String ameUom;
    @SerializedName("ameKey")
    @Expose
    private String ameKey;
    @SerializedName("ameId")
    @Expose
    private String ameId;
    /**
     * An integer count, 0 when absent.
     */
    @SerializedName("ameInStock")
    @Expose
    private int ameInStock;

    public String getAmePriceCurrency() {
        return amePriceCurrency;
    }

    public String getAmePriceCode() {
        return amePriceCode;
    }

    public String getAmePriceUom() {
        return amePriceUom;
    }

    public String getAmeItemCode() {
        return ameItemCode;
    }

    public String getAmeCreated() {
        return ameCreated;
    }

    public double getAmePrice() {
        return amePrice;
    }

    public String getAmeName() {
        return ameName;
    }

    public String getAmeUom() {
        return ameUom;
    }

    public String getAmeKey() {
        return ameKey;
    }

    public String getAmeId() {
        return ameId;
    }

    public int getAmeInStock() {
        return ameInStock;
    }

    /**
     * Prints every field, including nulls, which is handy when logging SKU lists.
     */
    @Override
    public String toString() {
        return "MasterSKU{" +
                "amePriceCurrency='" + amePriceCurrency + '\'' +
                ", amePriceCode='" + amePriceCode + '\'' +
                ", amePriceUom='" + amePriceUom + '\'' +
                ", ameItemCode='" + ameItemCode + '\'' +
                ", ameCreated='" + ameCreated + '\'' +
                ", amePrice=" + amePrice +
                ", ameName='" + ameName + '\'' +
                ", ameUom='" + ameUom + '\'' +
                ", ameKey='" + ameKey + '\'' +
                ", ameId='" + ameId + '\'' +
                ", ameInStock=" + ameInStock +
                '}';
    }
}
