/*
 * Gson model of an item's detail response, holding counters, lists of images, specifics, packages,
 * options, SKUs and recommended items, a price range and favourite data. There is no explicit
 * constructor, so the implicit no-arg constructor runs and string keys missing from the JSON keep
 * their empty-string defaults. Lists and nested objects have no default and stay null when absent.
 * Getters return the stored objects themselves, so changes made through a returned list change
 * this object. isFeedback is the only field with a setter.
 */
package ecom.balancika.com.ecommerce.screen.detailitem.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DetailData {

    @SerializedName("masterHits")
    @Expose
    private int masterHits;
    @SerializedName("masterImages")
    @Expose
    private List<MasterImages> masterImages;
    @SerializedName("masterSpecifics")
    @Expose
    private List<MasterSpecifics> masterSpecifics;
    @SerializedName("amountOrder")
    @Expose
    private int amountOrder;
    @SerializedName("masterDescription")
    @Expose
    private String masterDescription = "";
    /**
     * Holds spec key/value pairs, the same shape as masterSpecifics.
     */
    @SerializedName("masterPackage")
    @Expose
    private List<MasterPackage> masterPackage;
    @SerializedName("masterId")
    @Expose
    private String masterId = "";
    @SerializedName("masterRecommended")
    @Expose
    private List<MasterRecommended> masterRecommended;
    @SerializedName("masterPrice")
    @Expose
    private MasterPrice masterPrice;
    /**
     * A numeric flag, 0 when the key is absent.
     */
    @SerializedName("isDelivery")
    @Expose
    private int isDelivery;
    @SerializedName("masterOption")
    @Expose
    private List<MasterOption> masterOption;
    /**
     * The JSON key "isFavorite" holds an object with counts and selected, not a boolean.
     */
    @SerializedName("isFavorite")
    @Expose
    private Favorite favorites;
    @SerializedName("masterSKU")
    @Expose
    private List<MasterSKU> masterSKU;
    @SerializedName("masterCreated")
    @Expose
    private String masterCreated = "";
    @SerializedName("masterName")
    @Expose
    private String masterName = "";
    @SerializedName("isFeedback")
    @Expose
    private String isFeedback = "";

    public Favorite getFavorites() {
        return favorites;
    }

    public String getMasterName() {
        return masterName;
    }

    public List<MasterImages> getMasterImages() {
        return masterImages;
    }

    public MasterPrice getMasterPrice() {
        return masterPrice;
    }

    public int getIsDelivery() {
        return isDelivery;
    }

    public String getMasterId() {
        return masterId;
    }

    public List<MasterSpecifics> getMasterSpecifics() {
        return masterSpecifics;
    }

    public String getMasterDescription() {
        return masterDescription;
    }

    public String getMasterCreated() {
        return masterCreated;
    }

    public List<MasterRecommended> getMasterRecommended() {
        return masterRecommended;
    }

    public int getMasterHits() {
        return masterHits;
    }

    public int getAmountOrder() {
        return amountOrder;
    }

    public List<MasterPackage> getMasterPackage() {
        return masterPackage;
    }

    public List<MasterSKU> getMasterSKU() {
        return masterSKU;
    }

    public List<MasterOption> getMasterOption() {
        return masterOption;
    }

    public String getIsFeedback() {
        return isFeedback;
    }

    /**
     * Lets the feedback state be updated on the parsed object without a new request.
     */
    public void setIsFeedback(String isFeedback) {
        this.isFeedback = isFeedback;
    }
}
