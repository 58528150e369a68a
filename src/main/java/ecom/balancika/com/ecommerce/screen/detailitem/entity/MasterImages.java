/*
 * Gson model of one image entry of an item: a thumbnail flag, the Image object and an alt text
 * that defaults to "".
 */
package ecom.balancika.com.ecommerce.screen.detailitem.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ecom.balancika.com.ecommerce.screen.home.entity.Image;

public class MasterImages {

    @SerializedName("isThumb")
    @Expose
    private int isThumb;

    /**
     * Stays null when the key is absent, so callers must check it before reading its URLs.
     */
    @SerializedName("image")
    @Expose
    private Image image;

    @SerializedName("alt")
    @Expose
    private String alt = "";

    public int getIsThumb() {
        return isThumb;
    }

    public Image getImage() {
        return image;
    }

    public String getAlt() {
        return alt;
    }
}
