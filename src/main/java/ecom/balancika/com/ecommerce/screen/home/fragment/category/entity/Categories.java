/*
 * Holds one category as Gson reads it from JSON, with each @SerializedName key filling the private
 * field below it; callers read the fields through getters, and only the image can be changed
 * afterwards.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.category.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Categories {
    @SerializedName("categoryId")
    @Expose
    private int categoryId;

    /**
     * Starts as an empty string, so if the JSON has no categoryName key the getter returns ""
     * rather than null.
     */
    @SerializedName("categoryName")
    @Expose
    private String categoryName = "";

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("haveChild")
    @Expose
    private int haveChild;

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getHaveChild() {
        return haveChild;
    }
}
