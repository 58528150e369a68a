/*
 * Gson model of a top-level category that holds an image URL, a name, an id and its level-two
 * children under cateLv2. The String fields start as empty strings, so an absent key leaves ""
 * rather than null.
 */
package ecom.balancika.com.ecommerce.screen.categorylevel2.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CateLv1 {
    @Expose
    @SerializedName("categoryImage")
    private String categoryImage = "";
    @Expose
    @SerializedName("categoryName")
    private String categoryName = "";
    @Expose
    @SerializedName("categoryId")
    private int categoryId;
    @Expose
    @SerializedName("cateLv2")
    private List<CateLv2> cateLv2;

    public String getCategoryImage() {
        return categoryImage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public List<CateLv2> getCateLv2() {
        return cateLv2;
    }
}
