/*
 * Gson model for one setting record with four string fields, each read from the JSON key of the
 * same name. Each field defaults to "", so a key absent from the JSON leaves an empty string when
 * Gson builds the object through the no-arg constructor.
 */
package ecom.balancika.com.ecommerce.screen.home.entity;

import com.google.gson.annotations.SerializedName;

public class DataItem {

	@SerializedName("settingModule")
	private String settingModule = "";

	@SerializedName("settingDescription")
	private String settingDescription = "";

	@SerializedName("settingValue")
	private String settingValue = "";

	@SerializedName("settingLabel")
	private String settingLabel = "";

	public void setSettingModule(String settingModule){
		this.settingModule = settingModule;
	}

	public String getSettingModule(){
		return settingModule;
	}

	public void setSettingDescription(String settingDescription){
		this.settingDescription = settingDescription;
	}

	public String getSettingDescription(){
		return settingDescription;
	}

	public void setSettingValue(String settingValue){
		this.settingValue = settingValue;
	}

	public String getSettingValue(){
		return settingValue;
	}

	public void setSettingLabel(String settingLabel){
		this.settingLabel = settingLabel;
	}

	public String getSettingLabel(){
		return settingLabel;
	}

	@Override
 	public String toString(){
		// The output is labelled FeedBackItem, not DataItem, so log searches must use that label.
		return 
			"FeedBackItem{" + 
			"settingModule = '" + settingModule + '\'' + 
			",settingDescription = '" + settingDescription + '\'' + 
			",settingValue = '" + settingValue + '\'' + 
			",settingLabel = '" + settingLabel + '\'' + 
			"}";
		}
}
