package ecom.balancika.com.ecommerce.screen.filter.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One filter option of a category. optionAttr holds the selectable values and stays null when its
 * key is absent.
 */
public class OptionData {

    @SerializedName("optionId")
    @Expose
    private int optionId;

    @SerializedName("optionName")
    @Expose
    private String optionName = "";

    @SerializedName("optionAttr")
    @Expose
    private OptionAttr optionAttr;

    public int getOptionId() {
        return optionId;
    }

    public String getOptionName() {
        return optionName;
    }

    public OptionAttr getOptionAttr() {
        return optionAttr;
    }
}
