package ecom.balancika.com.ecommerce;

import ecom.balancika.com.ecommerce.screen.home.entity.Image;

import java.io.Serializable;
import java.util.List;

/**
 * The images handed to the full-screen viewer as the "listImage" extra.
 */
public class ListImage implements Serializable {
    private List<Image> listImage;

    public List<Image> getListImage() {
        return listImage;
    }

    public void setListImage(List<Image> listImage) {
        this.listImage = listImage;
    }
}
