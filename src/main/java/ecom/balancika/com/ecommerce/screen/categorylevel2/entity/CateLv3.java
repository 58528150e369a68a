/*
 * Gson model of a level-three category with a name, an id and an Image read from the image key.
 * image carries no @Expose, so a Gson instance limited to exposed fields skips it while still
 * reading the other two.
 */
package ecom.balancika.com.ecommerce.screen.categorylevel2.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ecom.balancika.com.ecommerce.screen.home.entity.Image;

public class CateLv3 {
    @Expose
    @SerializedName("categoryName")
    private String categoryName = "";
    @Expose
    @SerializedName("categoryId")
    private int categoryId;
    @SerializedName("image")
    private Image image;

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
