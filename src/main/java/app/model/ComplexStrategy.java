package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A strategy as the Levent server holds it: its instrument, its entry and exit condition groups
 * and its run settings.
 */
public class ComplexStrategy extends StrategyConfig implements Parcelable {
    // Read and set by the summary step (ProfileFragment and its listeners).
    public int toggleState;
    public boolean checked;


	public static final Parcelable.Creator<ComplexStrategy> CREATOR = new ComplexStrategyCreator();

	@SerializedName("expiryDate")
	public String expiryDate;
	public int id;
	public String label;
	public int status;
	public boolean active;
	public String lock;
	public int roundTrips;
	@SerializedName("realizedPNL")
	public double realizedPnl;
	@SerializedName("unrealizedPNL")
	public double unrealizedPnl;
	public String lastRunningDate;
	// When the strategy starts running and when it was made (both "date'T'time"); the wizard's
	// start time step and its default name read them.
	public String startTime;
	public String timestamp;
	public boolean requiresDisclosure;
	// A strategy that starts at once from the disclosure screen, without the order confirmation.
	public boolean isHfc;

	public ComplexStrategy() {
	}

	public ComplexStrategy(Parcel parcel, Object marker) {
		primary = parcel.readParcelable(Strategy.class.getClassLoader());
		secondary = parcel.readParcelable(Strategy.class.getClassLoader());
		tertiary = parcel.readParcelable(Strategy.class.getClassLoader());
		expiryDate = parcel.readString();
		id = parcel.readInt();
		label = parcel.readString();
		status = parcel.readInt();
		active = parcel.readByte() != 0;
		lock = parcel.readString();
		roundTrips = parcel.readInt();
		realizedPnl = parcel.readDouble();
		unrealizedPnl = parcel.readDouble();
		lastRunningDate = parcel.readString();
		startTime = parcel.readString();
		timestamp = parcel.readString();
		requiresDisclosure = parcel.readByte() != 0;
		isHfc = parcel.readByte() != 0;
		toggleState = parcel.readInt();
		checked = parcel.readByte() != 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeParcelable(primary, flags);
		parcel.writeParcelable(secondary, flags);
		parcel.writeParcelable(tertiary, flags);
		parcel.writeString(expiryDate);
		parcel.writeInt(id);
		parcel.writeString(label);
		parcel.writeInt(status);
		parcel.writeByte((byte) (active ? 1 : 0));
		parcel.writeString(lock);
		parcel.writeInt(roundTrips);
		parcel.writeDouble(realizedPnl);
		parcel.writeDouble(unrealizedPnl);
		parcel.writeString(lastRunningDate);
		parcel.writeString(startTime);
		parcel.writeString(timestamp);
		parcel.writeByte((byte) (requiresDisclosure ? 1 : 0));
		parcel.writeByte((byte) (isHfc ? 1 : 0));
		parcel.writeInt(toggleState);
		parcel.writeByte((byte) (checked ? 1 : 0));
	}
}
