package ecom.balancika.com.ecommerce.screen.filter.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Request body of the item filter. Serializable because it travels as the "filterInsert" extra;
 * an itemAttr of "default" marks an option that was not chosen.
 */
public class FilterInsert implements Serializable {

    @SerializedName("optionDetail")
    @Expose
    private List<OptionDetail> optionDetail;

    public void setOptionDetail(List<OptionDetail> optionDetail) {
        this.optionDetail = optionDetail;
    }

    @Override
    public String toString() {
        return "FilterInsert{" +
                "optionDetail=" + optionDetail +
                '}';
    }
}
