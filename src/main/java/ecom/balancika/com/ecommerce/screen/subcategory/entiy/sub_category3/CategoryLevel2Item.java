package ecom.balancika.com.ecommerce.screen.subcategory.entiy.sub_category3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A level-two category with its children. childLevel2 stays null when its key is absent, and the
 * screen calls size() on it.
 */
public class CategoryLevel2Item {

    @SerializedName("categoryId")
    @Expose
    private int categoryId;

    @SerializedName("categoryName")
    @Expose
    private String categoryName = "";

    @SerializedName("childLevel2")
    @Expose
    private List<ChildLevel2Item> childLevel2;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<ChildLevel2Item> getChildLevel2() {
        return childLevel2;
    }
}
