/*
 * Gson model of a response carrying one integer wishListId. toString prints it under the label
 * "Favorite".
 */
package ecom.balancika.com.ecommerce.screen.detailitem.entity;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("wishListId")
	private int wishListId;

	public void setWishListId(int wishListId){
		this.wishListId = wishListId;
	}

	public int getWishListId(){
		return wishListId;
	}

	@Override
 	public String toString(){
		return 
			"Favorite{" + 
			"wishListId = '" + wishListId + '\'' + 
			"}";
		}
}
