/*
 * Gson fills categoryId and categoryName, and absent keys leave 0 and "". The expandable list
 * adapter shows categoryName as the child row's text.
 */
package ecom.balancika.com.ecommerce.screen.subcategory.entiy.sub_category3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A level-three child of a level-two category.
 */
public class ChildLevel2Item {

    /**
     * An absent key leaves 0.
     */
    @SerializedName("categoryId")
    @Expose
    private int categoryId;

    @SerializedName("categoryName")
    @Expose
    private String categoryName = "";

    /**
     * Read by the list adapter only for the name; the id is returned as parsed.
     */
    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
