package ecom.balancika.com.ecommerce.screen.productbycategory.entity.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ecom.balancika.com.ecommerce.screen.home.entity.Image;
import ecom.balancika.com.ecommerce.screen.productbycategory.entity.ItemByCatePrice;
import ecom.balancika.com.ecommerce.screen.productbycategory.entity.ItemByCategory;

/**
 * One product of a category page. The adapter reads itemPrice and image without null checks, so
 * both must be present.
 */
public class CategoryItem {
    @SerializedName("itemPrice")
    @Expose
    private ItemByCatePrice itemPrice;

    @SerializedName("itemName")
    @Expose
    private String itemName = "";

    /**
     * Passed as the "itemId" String extra when the card is tapped.
     */
    @SerializedName("itemId")
    @Expose
    private String itemId = "";

    @SerializedName("image")
    @Expose
    private Image image;

    public ItemByCatePrice getItemPrice() {
        return itemPrice;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemId() {
        return itemId;
    }

    public Image getImage() {
        return image;
    }

    /**
     * A filtered item as the grid shows it. Its one image URL serves as both the compressed and
     * the original image.
     */
    public static CategoryItem of(ItemByCategory item) {
        CategoryItem categoryItem = new CategoryItem();
        categoryItem.itemPrice = item.getItemPrice();
        categoryItem.itemName = item.getItemName();
        categoryItem.itemId = item.getItemId();
        categoryItem.image = new Image();
        categoryItem.image.setCompress(item.getImage());
        categoryItem.image.setOriginal(item.getImage());
        return categoryItem;
    }
}
