/*
 * Gson model of one value of an option, holding a value string and an image string that both
 * default to "". It also carries a check flag that is not mapped to any JSON key.
 */
package ecom.balancika.com.ecommerce.screen.detailitem.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Values {

	@SerializedName("value")
	@Expose
	private String value = "";

	@SerializedName("image")
	@Expose
	private String image = "";

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean check) {
		isCheck = check;
	}

	boolean isCheck;


	public String getValue() {
		return value;
	}

	public String getImage() {
		return image;
	}

	@Override
	public String toString() {
		return "Values{" +
				"value='" + value + '\'' +
				", image='" + image + '\'' +
				", isCheck=" + isCheck +
				'}';
	}
}
