/*
 * Holds one cart line as Gson reads it from the server: quantity, id, the nested Item and shipping
 * values. It also has three client-side fields (option, check, finalPrice) that carry no
 * serialization annotations and change only through their setters. Instances are listed inside
 * CartData.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.cart.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cart {
    /**
     * Stored as a double, so fractional quantities survive. The int overload of setCartQty widens,
     * so setCartQty(3) stores 3.0.
     */
    @SerializedName("cartQty")
    @Expose
    private double cartQty;
    @SerializedName("cartId")
    @Expose
    private int cartId;
    @SerializedName("item")
    @Expose
    private Item item;

    private String option;

    private boolean check;

    private double finalPrice;

    @SerializedName("cartShipPrice")
    @Expose
    private int cartShipPrice;

    @SerializedName("cartShipAddr")
    @Expose
    private int cartShipAddr;

    @SerializedName("cartIsShip")
    @Expose
    private int cartIsShip;

    /**
     * Starts as an empty string, which stays when the key is absent because Gson builds Cart
     * through its implicit no-arg constructor. An explicit JSON null still overwrites it with
     * null.
     */
    @SerializedName("modifyDate")
    @Expose
    private String modifyDate = "";

    @SerializedName("createDate")
    @Expose
    private String createDate = "";

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public int getCartShipPrice() {
        return cartShipPrice;
    }

    public int getCartShipAddr() {
        return cartShipAddr;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getCartIsShip() {
        return cartIsShip;
    }

    public double getCartQty() {
        return cartQty;
    }

    public int getCartId() {
        return cartId;
    }

    public Item getItem() {
        return item;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public void setCartShipPrice(int cartShipPrice) {
        this.cartShipPrice = cartShipPrice;
    }

    public void setCartShipAddr(int cartShipAddr) {
        this.cartShipAddr = cartShipAddr;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCartIsShip(int cartIsShip) {
        this.cartIsShip = cartIsShip;
    }

    /**
     * A call with an int argument binds to this overload. A fractional quantity needs the double
     * overload below.
     */
    public void setCartQty(int cartQty) {
        this.cartQty = cartQty;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setCartQty(double cartQty) {
        this.cartQty = cartQty;
    }
}
