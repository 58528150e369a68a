/*
 * Gson model of a level-two category that uses the same image, name and id keys as CateLv1, plus
 * its level-three children under cateLv3. setCategoryImage is its only setter and lets the image
 * URL be replaced after parsing. CategoryLevelTwoAdapter treats a null or empty URL as no image.
 */
package ecom.balancika.com.ecommerce.screen.categorylevel2.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CateLv2 {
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
    @SerializedName("cateLv3")
    private List<CateLv3> cateLv3;

    public String getCategoryImage() {
        return categoryImage;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public List<CateLv3> getCateLv3() {
        return cateLv3;
    }
}
