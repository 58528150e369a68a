/*
 * A Gson-mapped category record holding a name, a numeric id, a level and an image URL, with
 * getters only. The string fields start as "", so they stay non-null when their key is missing
 * from the JSON; categoryId stays 0 then.
 */
package ecom.balancika.com.ecommerce.screen.productbycategory.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Categories {
    @SerializedName("categoryName")
    @Expose
    private String categoryName = "";

    @SerializedName("categoryId")
    @Expose
    private int categoryId;

    @SerializedName("level")
    @Expose
    private String level = "";

    @SerializedName("categoryImage")
    @Expose
    private String categoryImage = "";

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getLevel() {
        return level;
    }

    public String getCategoryImage() {
        return categoryImage;
    }
}
