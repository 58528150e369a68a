/*
 * Holds a user's profile as Gson reads it from JSON: identity, contact, location, pricing, audit
 * fields, totals and a list of shipping addresses. Every field has a getter and setter, and
 * toString prints all of them. The class is Serializable, so it can be written with Java
 * serialization.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.account.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserInfoItem implements Serializable{

	/**
	 * Strings start as "", so a key missing from the JSON leaves an empty string rather than null.
	 */
	@SerializedName("image")
	private String image = "";

	@SerializedName("address")
	private String address = "";

	/**
	 * Booleans default to false when the key is absent.
	 */
	@SerializedName("isVerified")
	private boolean isVerified;

	@SerializedName("isInactive")
	private boolean isInactive;

	/**
	 * Numeric fields default to 0 when the key is absent.
	 */
	@SerializedName("roleId")
	private int roleId;

	/**
	 * Latitude and longitude stay strings; nothing here parses them as numbers.
	 */
	@SerializedName("latitude")
	private String latitude = "";

	@SerializedName("custName")
	private String custName = "";

	@SerializedName("userName")
	private String userName = "";

	@SerializedName("totalSO")
	private int totalSO;

	/**
	 * Unlike the strings, shipAddress has no initializer, so it stays null when the key is absent.
	 */
	@SerializedName("shipAddress")
	private List<ShipAddressItem> shipAddress;

	@SerializedName("priceCode")
	private String priceCode = "";

	@SerializedName("createdDate")
	private String createdDate = "";

	@SerializedName("createdBy")
	private String createdBy = "";

	@SerializedName("totalFavorite")
	private int totalFavorite;

	/**
	 * Stored as an int, so the JSON value must be numeric and any leading zeros are not kept.
	 */
	@SerializedName("pinCode")
	private int pinCode;

	@SerializedName("custId")
	private String custId = "";

	@SerializedName("modifiedDate")
	private String modifiedDate = "";

	@SerializedName("tel")
	private String tel = "";

	@SerializedName("currency")
	private String currency = "";

	@SerializedName("modifiedBy")
	private String modifiedBy = "";

	/**
	 * This id is a String, unlike the int id in OrderStatusData.
	 */
	@SerializedName("id")
	private String id = "";

	/**
	 * The JSON key must match "pASsword" exactly, including case, for Gson to fill this field.
	 */
	@SerializedName("pASsword")
	private String pASsword = "";

	@SerializedName("email")
	private String email = "";

	@SerializedName("longitude")
	private String longitude = "";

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

	public void setIsVerified(boolean isVerified){
		this.isVerified = isVerified;
	}

	/**
	 * The getter name adds "is" to the field name, so it reads isIsVerified.
	 */
	public boolean isIsVerified(){
		return isVerified;
	}

	public void setIsInactive(boolean isInactive){
		this.isInactive = isInactive;
	}

	public boolean isIsInactive(){
		return isInactive;
	}

	public void setRoleId(int roleId){
		this.roleId = roleId;
	}

	public int getRoleId(){
		return roleId;
	}

	public void setLatitude(String latitude){
		this.latitude = latitude;
	}

	public String getLatitude(){
		return latitude;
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

	public void setTotalSO(int totalSO){
		this.totalSO = totalSO;
	}

	public int getTotalSO(){
		return totalSO;
	}

	public void setShipAddress(List<ShipAddressItem> shipAddress){
		this.shipAddress = shipAddress;
	}

	public List<ShipAddressItem> getShipAddress(){
		return shipAddress;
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

	public void setTotalFavorite(int totalFavorite){
		this.totalFavorite = totalFavorite;
	}

	public int getTotalFavorite(){
		return totalFavorite;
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

	public void setTel(String tel){
		this.tel = tel;
	}

	public String getTel(){
		return tel;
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

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setPASsword(String pASsword){
		this.pASsword = pASsword;
	}

	public String getPASsword(){
		return pASsword;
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
	 * Joins all 24 fields in declaration order, quoting each value, numbers and booleans included.
	 * A null shipAddress prints as null, and a list prints through its own toString.
	 */
	@Override
 	public String toString(){
		return 
			"UserInfoItem{" + 
			"image = '" + image + '\'' + 
			",address = '" + address + '\'' + 
			",isVerified = '" + isVerified + '\'' + 
			",isInactive = '" + isInactive + '\'' + 
			",roleId = '" + roleId + '\'' + 
			",latitude = '" + latitude + '\'' + 
			",custName = '" + custName + '\'' + 
			",userName = '" + userName + '\'' + 
			",totalSO = '" + totalSO + '\'' + 
			",shipAddress = '" + shipAddress + '\'' + 
			",priceCode = '" + priceCode + '\'' + 
			",createdDate = '" + createdDate + '\'' + 
			",createdBy = '" + createdBy + '\'' + 
			",totalFavorite = '" + totalFavorite + '\'' + 
			",pinCode = '" + pinCode + '\'' + 
			",custId = '" + custId + '\'' + 
			",modifiedDate = '" + modifiedDate + '\'' + 
			",tel = '" + tel + '\'' + 
			",currency = '" + currency + '\'' + 
			",modifiedBy = '" + modifiedBy + '\'' + 
			",id = '" + id + '\'' + 
			",pASsword = '" + pASsword + '\'' + 
			",email = '" + email + '\'' + 
			",longitude = '" + longitude + '\'' + 
			"}";
		}
}
