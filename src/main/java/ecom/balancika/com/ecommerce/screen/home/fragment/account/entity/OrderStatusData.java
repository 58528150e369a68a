/*
 * Holds one order status read from JSON by Gson (id, name, inactive flag and count), with the
 * count also settable after parsing.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.account.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderStatusData {

	@SerializedName("id")
	@Expose
	private int id;

	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("isInactive")
	@Expose
	private boolean isInactive;

	@SerializedName("soCount")
	@Expose
	private int soCount;

	/**
	 * Only name is set here; id and soCount stay 0 and isInactive false unless Gson fills them.
	 */
	public OrderStatusData(String name) {
		this.name = name;
	}


	public String getName() {
		return name;
	}

	public int getId() {
		return id;
	}


	public boolean isInactive() {
		return isInactive;
	}

	public int getSoCount() {
		return soCount;
	}

	public void setSoCount(int soCount) {
		this.soCount = soCount;
	}
}
