/*
 * Gson model of one wishlist entry: date, item id, numeric id and user id. Strings default to ""
 * and wlId to 0. Every field has a setter, so the entry can be changed after parsing.
 */
package ecom.balancika.com.ecommerce.screen.detailitem.entity;

import com.google.gson.annotations.SerializedName;

public class WistList{

	@SerializedName("wlDate")
	private String wlDate = "";

	@SerializedName("itemId")
	private String itemId = "";

	/**
	 * An integer, which toString wraps in quotes like the string fields.
	 */
	@SerializedName("wlId")
	private int wlId;

	@SerializedName("userId")
	private String userId = "";

	public void setWlDate(String wlDate){
		this.wlDate = wlDate;
	}

	public String getWlDate(){
		return wlDate;
	}

	public void setItemId(String itemId){
		this.itemId = itemId;
	}

	public String getItemId(){
		return itemId;
	}

	public void setWlId(int wlId){
		this.wlId = wlId;
	}

	public int getWlId(){
		return wlId;
	}

	public void setUserId(String userId){
		this.userId = userId;
	}

	public String getUserId(){
		return userId;
	}

	@Override
 	public String toString(){
		return 
			"WistList{" + 
			"wlDate = '" + wlDate + '\'' + 
			",itemId = '" + itemId + '\'' + 
			",wlId = '" + wlId + '\'' + 
			",userId = '" + userId + '\'' + 
			"}";
		}
}
