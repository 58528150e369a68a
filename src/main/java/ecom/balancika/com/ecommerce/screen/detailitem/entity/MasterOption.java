/*
 * Gson model of one selectable item option: a key, a list of Values and an isImage flag. toString
 * includes each value through the list's own toString.
 */
package ecom.balancika.com.ecommerce.screen.detailitem.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MasterOption {

    @SerializedName("values")
    @Expose
    private List<Values> values;
    @SerializedName("key")
    @Expose
    private String key = "";
    @SerializedName("isImage")
    @Expose
    private int isImage;

    public List<Values> getValues() {
        return values;
    }

    public String getKey() {
        return key;
    }

    public int getIsImage() {
        return isImage;
    }

    @Override
    public String toString() {
        return "MasterOption{" +
                "values=" + values +
                ", key='" + key + '\'' +
                ", isImage=" + isImage +
                '}';
    }
}
