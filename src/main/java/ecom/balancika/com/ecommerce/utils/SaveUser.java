/*
 * Holds one user's eleven string details. They are set once through the constructor and read only
 * through getters, so an instance never changes after it is built. UserManager.saveUser copies ten
 * of them into preferences. The full name is not among them and is saved on its own through
 * saveFullName, as Backend.signIn does.
 */
package ecom.balancika.com.ecommerce.utils;

import java.io.Serializable;

/**
 * The signed-in user's details, as saved by UserManager. Serializable because it travels as the
 * "user" extra from sign-up and login to verification.
 */
public class SaveUser implements Serializable {
    private String userName;
    private String password;
    private String userId;
    private String customerId;
    private String email;
    private String tel;
    private String add;
    private String priceCode;
    private String latitude;
    private String longtitude;
    private String fullName;

    /**
     * Nothing is checked, so null or empty values are kept as passed; Backend.signIn passes "" for
     * both coordinates.
     */
    public SaveUser(String userName, String password, String userId, String customerId, String email, String tel,
                    String add, String priceCode, String latitude, String longtitude, String fullName) {
        this.userName = userName;
        this.password = password;
        this.userId = userId;
        this.customerId = customerId;
        this.email = email;
        this.tel = tel;
        // Written to preferences under the key "address", not "add".
        this.add = add;
        this.priceCode = priceCode;
        this.latitude = latitude;
        this.longtitude = longtitude;
        this.fullName = fullName;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getUserId() {
        return userId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEmail() {
        return email;
    }

    public String getTel() {
        return tel;
    }

    public String getAdd() {
        return add;
    }

    public String getPriceCode() {
        return priceCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public String getFullName() {
        return fullName;
    }
}
