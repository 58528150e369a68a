/*
 * Reads and writes one user's session and the app's server settings as strings in a single
 * SharedPreferences. getInstance keeps one shared instance per preferences object. saveUser writes
 * the user's fields in one edit, the single-key setters write the flags, the full name and the
 * server settings, and clearPreferences removes all of them at once. Every write uses apply, so a
 * following read on the same preferences sees the value at once while the disk is written later.
 */
package ecom.balancika.com.ecommerce.utils;

import android.content.SharedPreferences;

/**
 * The session and the server settings, kept in the "USER" shared preferences. Getters give
 * "empty" when nothing is stored (the app reads that as signed out), except getDefaultPic, which
 * gives "" (settings never saved).
 */
public class UserManager {
    /**
     * A stored value that is literally "empty" reads the same as a missing key.
     */
    private static final String EMPTY = "empty";
    private static UserManager instance;
    private final SharedPreferences preferences;

    private UserManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static UserManager getInstance(SharedPreferences preferences) {
        // Compared by reference: a caller passing another preferences object, such as a test's
        // fresh one, gets a new instance bound to it, and the old instance is dropped.
        if (instance == null || instance.preferences != preferences) {
            instance = new UserManager(preferences);
        }
        return instance;
    }

    private void save(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    private String get(String key) {
        return preferences.getString(key, EMPTY);
    }

    public void saveUser(SaveUser user) {
        // All ten keys share one editor and one apply, so they are committed together.
        preferences.edit()
                .putString("userName", user.getUserName())
                .putString("password", user.getPassword())
                .putString("userId", user.getUserId())
                .putString("customerId", user.getCustomerId())
                .putString("email", user.getEmail())
                .putString("tel", user.getTel())
                .putString("address", user.getAdd())
                .putString("priceCode", user.getPriceCode())
                .putString("latitude", user.getLatitude())
                .putString("longtitude", user.getLongtitude())
                .apply();
    }

    public void clearPreferences() {
        // Removes every key, the base URL and default picture included, so afterwards getBaseUrl
        // gives "empty" and getDefaultPic gives "".
        preferences.edit().clear().apply();
    }

    public String getUsername() {
        return get("userName");
    }

    public String getUserId() {
        return get("userId");
    }

    public void saveUserId(String userId) {
        save("userId", userId);
    }

    public String getCusId() {
        return get("customerId");
    }

    public String getEmail() {
        return get("email");
    }

    public String getTel() {
        return get("tel");
    }

    public String getPriceCode() {
        return get("priceCode");
    }

    public String getLatitude() {
        return get("latitude");
    }

    public String getLongtitude() {
        return get("longtitude");
    }

    public String getFullName() {
        return get("fullName");
    }

    public void saveFullName(String fullName) {
        save("fullName", fullName);
    }

    public String getCheckPrice() {
        // The show-price flag is stored under "isShowPrice" and read back as the string that was
        // saved.
        return get("isShowPrice");
    }

    public void saveCheckPrice(String value) {
        save("isShowPrice", value);
    }

    public String getCheckDelivery() {
        return get("isDelivery");
    }

    public void saveCheckDelivery(String value) {
        save("isDelivery", value);
    }

    public String getIsRegister() {
        return get("isRegister");
    }

    public void saveRegister(String value) {
        save("isRegister", value);
    }

    public void saveValidation(String value) {
        save("isValidate", value);
    }

    public String getDefaultPic() {
        return preferences.getString("defaultThumbnail", "");
    }

    public void saveDefaultPic(String url) {
        save("defaultThumbnail", url);
    }

    public String getBaseUrl() {
        return get("baseUrl");
    }

    public void saveBaseUrl(String baseUrl) {
        save("baseUrl", baseUrl);
    }
}
