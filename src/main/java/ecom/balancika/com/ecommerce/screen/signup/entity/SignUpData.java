/*
 * Holds one sign-up record as Gson maps it from JSON. Each field is bound to the key named in its
 * @SerializedName, and @Expose marks every field for a Gson that honours that annotation. The
 * class has only getters, so values arrive through deserialization.
 */
package ecom.balancika.com.ecommerce.screen.signup.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignUpData implements Serializable {

    /**
     * Strings initialised to "" keep that value when their key is absent. custName, userName and
     * custLatitude have no initialiser and stay null in that case.
     */
    @SerializedName("email")
    @Expose
    private String email = "";

    @SerializedName("custLongitude")
    @Expose
    private String custLongitude = "";

    @SerializedName("id")
    @Expose
    private String id = "";

    @SerializedName("tel")
    @Expose
    private String tel = "";

    @SerializedName("custName")
    @Expose
    private String custName;

    @SerializedName("userName")
    @Expose
    private String userName;

    /**
     * The int fields roleId, isInactive and isVerified read as 0 when their keys are missing.
     */
    @SerializedName("roleId")
    @Expose
    private int roleId;

    @SerializedName("currency")
    @Expose
    private String currency = "";

    @SerializedName("custAddress")
    @Expose
    private String custAddress = "";

    @SerializedName("custId")
    @Expose
    private String custId = "";

    @SerializedName("priceCode")
    @Expose
    private String priceCode = "";

    @SerializedName("password")
    @Expose
    private String password = "";

    @SerializedName("isInactive")
    @Expose
    private int isInactive;

    @SerializedName("isVerified")
    @Expose
    private int isVerified;

    @SerializedName("custLatitude")
    @Expose
    private String custLatitude;

    public String getEmail() {
        return email;
    }

    public String getCustLongitude() {
        return custLongitude;
    }

    public String getId() {
        return id;
    }

    public String getTel() {
        return tel;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustAddress() {
        return custAddress;
    }

    public String getCustId() {
        return custId;
    }

    public String getPriceCode() {
        return priceCode;
    }

    public String getPassword() {
        return password;
    }

    public String getCustName() {
        return custName;
    }

    public String getUserName() {
        return userName;
    }

    public int getRoleId() {
        return roleId;
    }

    public int getIsInactive() {
        return isInactive;
    }

    public int getIsVerified() {
        return isVerified;
    }

    public String getCustLatitude() {
        return custLatitude;
    }
}
