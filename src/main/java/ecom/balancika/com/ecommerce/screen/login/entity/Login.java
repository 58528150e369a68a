/*
 * Gson-mapped holder for the login payload. Each field's @SerializedName gives its JSON key, and
 * the getters give read-only access, since the class has no setters. The class has a no-arg
 * constructor, so Gson runs the field initializers: String fields start as "" and int fields start
 * as 0, and a key missing from the JSON keeps that default.
 */
package ecom.balancika.com.ecommerce.screen.login.entity;

import com.google.gson.annotations.SerializedName;

public class Login {

    @SerializedName("password")
    private String password = "";

    public String getPassword() {
        return password;
    }

    /**
     * Held as an int, so the JSON value must be numeric; an absent key leaves 0.
     */
    @SerializedName("isVerified")
    private int isVerified;

    public int getIsVerified() {
        return isVerified;
    }

    @SerializedName("isInactive")
    private int isInactive;

    public int getIsInactive() {
        return isInactive;
    }

    /**
     * Numeric role identifier; like the flags, it is 0 when the key is absent.
     */
    @SerializedName("roleId")
    private int roleId;

    public int getRoleId() {
        return roleId;
    }

    @SerializedName("custId")
    private String custId= "";

    public String getCustId() {
        return custId;
    }

    @SerializedName("id")
    private String id = "";

    public String getId() {
        return id;
    }

    @SerializedName("userName")
    private String userName = "";

    public String getUserName() {
        return userName;
    }

    @SerializedName("custName")
    private String custName = "";

    public String getCustName() {
        return custName;
    }

    @SerializedName("email")
    private String email = "";

    public String getEmail() {
        return email;
    }

    @SerializedName("tel")
    private String tel = "";

    public String getTel() {
        return tel;
    }

    @SerializedName("custAddress")
    private String custAddress = "";

    public String getCustAddress() {
        return custAddress;
    }

    /**
     * Price code returned with the login; it is "" when the response omits it.
     */
    @SerializedName("priceCode")
    private String priceCode = "";

    public String getPriceCode() {
        return priceCode;
    }
}
