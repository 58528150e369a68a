package ecom.balancika.com.ecommerce.screen.subcategory.entiy.sub_category2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One sub-category of a parent. categoryImg defaults to "", which the adapter shows as the default
 * picture.
 */
public class SubCategoryItem {

    @SerializedName("categoryId")
    @Expose
    private int categoryId;

    @SerializedName("categoryName")
    @Expose
    private String categoryName = "";

    @SerializedName("categoryImg")
    @Expose
    private String categoryImg = "";

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryImg() {
        return categoryImg;
    }
}
