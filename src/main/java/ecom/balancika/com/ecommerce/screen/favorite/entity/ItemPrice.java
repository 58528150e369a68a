/*
 * Price range of a favorite item, holding min and max read from JSON by Gson; it only has getters,
 * so fields come from deserialization.
 */
package ecom.balancika.com.ecommerce.screen.favorite.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemPrice{

	@SerializedName("min")
	@Expose
	private double min;

	@SerializedName("max")
	@Expose
	private double max;

	public double getMax(){
		return max;
	}

	public double getMin(){
		return min;
	}
}
