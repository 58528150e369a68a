/*
 * Carries a user's profile between the app and the server. Gson maps it to JSON through the
 * SerializedName keys, and the whole object is sent as the body of the updateUser request. Most
 * String fields start as an empty string, so a User built in code, or parsed from JSON that lacks
 * those keys, holds "" there rather than null. The fields id, email, longitude and shipAddress
 * have no initializer and stay null until set. Numeric fields default to 0. Accessors only read or
 * replace a field, with no checks or copying.
 */
package ecom.balancika.com.ecommerce.screen.updateuser.entity;

import com.google.gson.annotations.SerializedName;

import ecom.balancika.com.ecommerce.screen.home.fragment.account.entity.ShipAddressItem;

import java.util.List;

public class User {

	@SerializedName("image")
	private String image = "";

	@SerializedName("address")
	private String address = "";

	/**
	 * isInactive and isVerified are held as int, so the JSON must carry numbers for them.
	 */
	@SerializedName("isInactive")
	private int isInactive;

	@SerializedName("isVerified")
	private int isVerified;

	@SerializedName("roleId")
	private int roleId;

	@SerializedName("custName")
	private String custName = "";

	@SerializedName("userName")
	private String userName = "";

	/**
	 * setShipAddress and getShipAddress pass the list reference through unchanged, so edits to the
	 * returned list's items show up in this user.
	 */
	@SerializedName("shipAddress")
	private List<ShipAddressItem> shipAddress;

	@SerializedName("password")
	private String password = "";

	@SerializedName("priceCode")
	private String priceCode = "";

	@SerializedName("createdDate")
	private String createdDate = "";

	@SerializedName("createdBy")
	private String createdBy = "";

	/**
	 * The JSON key is spelled latitute, so the server's payload must use that exact key for this
	 * value to map.
	 */
	@SerializedName("latitute")
	private String latitute = "";

	/**
	 * pinCode is an int, so a missing key leaves 0.
	 */
	@SerializedName("pinCode")
	private int pinCode;

	@SerializedName("custId")
	private String custId = "";

	@SerializedName("modifiedDate")
	private String modifiedDate = "";

	@SerializedName("currency")
	private String currency = "";

	@SerializedName("modifiedBy")
	private String modifiedBy = "";

	@SerializedName("tel")
	private String tel = "";

	@SerializedName("id")
	private String id;

	@SerializedName("email")
	private String email;

	@SerializedName("longitude")
	private String longitude;

	/**
	 * Each setter stores the value as given, so passing null replaces an empty-string default with
	 * null.
	 */
	public void setImage(String image){
		this.image = image;
	}

	public String getImage(){
		return image;
	}

	public void setAddress(String address){
		this.address = address;
	}

	public String getAddress(){
		return address;
	}

	public void setIsInactive(int isInactive){
		this.isInactive = isInactive;
	}

	public int getIsInactive(){
		return isInactive;
	}

	public void setIsVerified(int isVerified){
		this.isVerified = isVerified;
	}

	public int getIsVerified(){
		return isVerified;
	}

	public void setRoleId(int roleId){
		this.roleId = roleId;
	}

	public int getRoleId(){
		return roleId;
	}

	public void setCustName(String custName){
		this.custName = custName;
	}

	public String getCustName(){
		return custName;
	}

	public void setUserName(String userName){
		this.userName = userName;
	}

	public String getUserName(){
		return userName;
	}

	public void setShipAddress(List<ShipAddressItem> shipAddress){
		this.shipAddress = shipAddress;
	}

	/**
	 * Returns null when neither Gson nor setShipAddress has supplied a list.
	 */
	public List<ShipAddressItem> getShipAddress(){
		return shipAddress;
	}

	public void setPassword(String password){
		this.password = password;
	}

	public String getPassword(){
		return password;
	}

	public void setPriceCode(String priceCode){
		this.priceCode = priceCode;
	}

	public String getPriceCode(){
		return priceCode;
	}

	public void setCreatedDate(String createdDate){
		this.createdDate = createdDate;
	}

	public String getCreatedDate(){
		return createdDate;
	}

	public void setCreatedBy(String createdBy){
		this.createdBy = createdBy;
	}

	public String getCreatedBy(){
		return createdBy;
	}

	public void setLatitute(String latitute){
		this.latitute = latitute;
	}

	public String getLatitute(){
		return latitute;
	}

	public void setPinCode(int pinCode){
		this.pinCode = pinCode;
	}

	public int getPinCode(){
		return pinCode;
	}

	public void setCustId(String custId){
		this.custId = custId;
	}

	public String getCustId(){
		return custId;
	}

	public void setModifiedDate(String modifiedDate){
		this.modifiedDate = modifiedDate;
	}

	public String getModifiedDate(){
		return modifiedDate;
	}

	public void setCurrency(String currency){
		this.currency = currency;
	}

	public String getCurrency(){
		return currency;
	}

	public void setModifiedBy(String modifiedBy){
		this.modifiedBy = modifiedBy;
	}

	public String getModifiedBy(){
		return modifiedBy;
	}

	public void setTel(String tel){
		this.tel = tel;
	}

	public String getTel(){
		return tel;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}

	public void setLongitude(String longitude){
		this.longitude = longitude;
	}

	public String getLongitude(){
		return longitude;
	}

	/**
	 * Builds a one-line dump of every field, password included. Null fields print as "null", and
	 * shipAddress prints through its list's own toString.
	 */
	@Override
	public String toString(){
		return 
			"User{" + 
			"image = '" + image + '\'' + 
			",address = '" + address + '\'' + 
			",isInactive = '" + isInactive + '\'' + 
			",isVerified = '" + isVerified + '\'' + 
			",roleId = '" + roleId + '\'' + 
			",custName = '" + custName + '\'' +
			",userName = '" + userName + '\'' + 
			",shipAddress = '" + shipAddress + '\'' + 
			",password = '" + password + '\'' + 
			",priceCode = '" + priceCode + '\'' +
			",createdDate = '" + createdDate + '\'' + 
			",createdBy = '" + createdBy + '\'' + 
			",latitute = '" + latitute + '\'' + 
			",pinCode = '" + pinCode + '\'' + 
			",custId = '" + custId + '\'' + 
			",modifiedDate = '" + modifiedDate + '\'' +
			",currency = '" + currency + '\'' + 
			",modifiedBy = '" + modifiedBy + '\'' + 
			",tel = '" + tel + '\'' + 
			",id = '" + id + '\'' + 
			",email = '" + email + '\'' + 
			",longitude = '" + longitude + '\'' + 
			"}";
		}
}
