/*
 * Position mapped from JSON by Gson: current size, expected price, currency and a list of
 * commissions, with read-only getters.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Position {
	@SerializedName("currentPosition")
	public double currentPosition;
	@SerializedName("expectedPrice")
	public double expectedPrice;
	@SerializedName("currency")
	public String currency;
	
	/**
	 * The JSON key is spelled "comissions", so the payload must use that spelling for the list to
	 * fill.
	 */
	@SerializedName("comissions")
	public List<Commission> commissions;
	
	public Position() {
	}
	
	public String getCurrency() {
		return currency;
	}
	
	public double getCurrentPosition() {
		return currentPosition;
	}
	
	public double getExpectedPrice() {
		return expectedPrice;
	}
	
	
}
