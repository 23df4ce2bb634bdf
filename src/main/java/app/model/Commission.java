package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * One commission entry of a position, as the server lists it under "comissions": its title and
 * description, amount and currency, charging date, type and the lines of its calculation.
 */
public class Commission {
	@SerializedName("type")
	public int type;
	@SerializedName("title")
	public String title;
	@SerializedName("description")
	public String description;
	@SerializedName("amount")
	public String amount;
	@SerializedName("currency")
	public String currency;
	@SerializedName("chargingDate")
	public String chargingDate;
	@SerializedName("calculationLines")
	public String[] calculationLines;

	public Commission() {
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getAmount() {
		return amount;
	}

	public String getCurrency() {
		return currency;
	}

	public String getChargingDate() {
		return chargingDate;
	}
}
