package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A traded paper as the trading server describes it: its identity, market, trading limits and
 * latest prices.
 */
public class Instrument implements Parcelable {
	@SerializedName("id")
	public int id;
	@SerializedName("instrumentId")
	public int instrumentId;
	@SerializedName("symbol")
	public String symbol;
	@SerializedName("code")
	public String code;
	@SerializedName("name")
	public String name;
	@SerializedName("subtitle")
	public String subtitle;
	@SerializedName("details")
	public String details;
	@SerializedName("number")
	public int number;
	@SerializedName("type")
	public String type;
	@SerializedName("currency")
	public String currency;
	@SerializedName("exchange")
	public String exchange;
	@SerializedName("market")
	public String market;
	@SerializedName("marketId")
	public String marketId;
	@SerializedName("sector")
	public String sector;
	@SerializedName("bankCode")
	public String bankCode;
	@SerializedName("restricted")
	public boolean restricted;
	@SerializedName("bankEmployeeOnly")
	public boolean bankEmployeeOnly;
	@SerializedName("locked")
	public boolean locked;
	@SerializedName("tradable")
	public boolean tradable;
	@SerializedName("lotSize")
	public int lotSize;
	@SerializedName("minQuantity")
	public int minQuantity;
	@SerializedName("conversionRate")
	public double conversionRate;
	@SerializedName("price")
	public String price;
	@SerializedName("priceUsd")
	public String priceUsd;
	@SerializedName("usdValue")
	public String usdValue;
	@SerializedName("percentChange")
	public String percentChange;
	@SerializedName("currentPosition")
	public String currentPosition;
	@SerializedName("startTime")
	public String startTime;
	@SerializedName("endTime")
	public String endTime;

	public static final Parcelable.Creator<Instrument> CREATOR = new Parcelable.Creator<Instrument>() {
		@Override
		public Instrument createFromParcel(Parcel parcel) {
			return new Instrument(parcel);
		}

		@Override
		public Instrument[] newArray(int size) {
			return new Instrument[size];
		}
	};

	public Instrument() {
	}

	public Instrument(Parcel parcel) {
		id = parcel.readInt();
		instrumentId = parcel.readInt();
		symbol = parcel.readString();
		code = parcel.readString();
		name = parcel.readString();
		subtitle = parcel.readString();
		details = parcel.readString();
		number = parcel.readInt();
		type = parcel.readString();
		currency = parcel.readString();
		exchange = parcel.readString();
		market = parcel.readString();
		marketId = parcel.readString();
		sector = parcel.readString();
		bankCode = parcel.readString();
		restricted = parcel.readByte() != 0;
		bankEmployeeOnly = parcel.readByte() != 0;
		locked = parcel.readByte() != 0;
		tradable = parcel.readByte() != 0;
		lotSize = parcel.readInt();
		minQuantity = parcel.readInt();
		conversionRate = parcel.readDouble();
		price = parcel.readString();
		priceUsd = parcel.readString();
		usdValue = parcel.readString();
		percentChange = parcel.readString();
		currentPosition = parcel.readString();
		startTime = parcel.readString();
		endTime = parcel.readString();
	}

	@Override
	public String toString() {
		return name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(id);
		parcel.writeInt(instrumentId);
		parcel.writeString(symbol);
		parcel.writeString(code);
		parcel.writeString(name);
		parcel.writeString(subtitle);
		parcel.writeString(details);
		parcel.writeInt(number);
		parcel.writeString(type);
		parcel.writeString(currency);
		parcel.writeString(exchange);
		parcel.writeString(market);
		parcel.writeString(marketId);
		parcel.writeString(sector);
		parcel.writeString(bankCode);
		parcel.writeByte((byte) (restricted ? 1 : 0));
		parcel.writeByte((byte) (bankEmployeeOnly ? 1 : 0));
		parcel.writeByte((byte) (locked ? 1 : 0));
		parcel.writeByte((byte) (tradable ? 1 : 0));
		parcel.writeInt(lotSize);
		parcel.writeInt(minQuantity);
		parcel.writeDouble(conversionRate);
		parcel.writeString(price);
		parcel.writeString(priceUsd);
		parcel.writeString(usdValue);
		parcel.writeString(percentChange);
		parcel.writeString(currentPosition);
		parcel.writeString(startTime);
		parcel.writeString(endTime);
	}
}
