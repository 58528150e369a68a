/*
 * Pairs an option id with a chosen attribute value, read from the JSON keys "optionId" and
 * "itemAttr", and is Serializable so it can travel in an Intent or Bundle.
 */
package ecom.balancika.com.ecommerce.screen.filter.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OptionDetail implements Serializable {

    @SerializedName("optionId")
    @Expose
    private int optionId;

    @SerializedName("itemAttr")
    @Expose
    private String itemAttr = "";

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public String getItemAttr() {
        return itemAttr;
    }

    public void setItemAttr(String itemAttr) {
        this.itemAttr = itemAttr;
    }

    @Override
    public String toString() {
        return "OptionDetail{" +
                "optionId=" + optionId +
                ", itemAttr='" + itemAttr + '\'' +
                '}';
    }
}
