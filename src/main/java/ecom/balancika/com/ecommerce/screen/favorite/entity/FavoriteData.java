package ecom.balancika.com.ecommerce.screen.favorite.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of wish-list entries. The JSON key "favorite" maps to favoriteItemList, which is null
 * when the key is absent.
 */
public class FavoriteData {
    @SerializedName("favorite")
    @Expose
    private List<FavoriteItem> favoriteItemList;
    @SerializedName("totalRecords")
    @Expose
    private int totalRecords;
    @SerializedName("totalPages")
    @Expose
    private int totalPages;

    public List<FavoriteItem> getFavoriteItemList() {
        return favoriteItemList;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
