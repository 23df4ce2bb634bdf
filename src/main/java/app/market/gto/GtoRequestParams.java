/*
 * Holds the five values sent to a GTO endpoint: appId, appKey, a list of sids, and a from and to
 * date. Gson maps the fields by their SerializedName keys, and Parcelable lets an instance travel
 * between Android components. Subclasses are presets that only fill in the main constructor.
 * writeToParcel and the Parcel constructor must read and write fields in the same order, or values
 * land in the wrong fields.
 */
package app.market.gto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GtoRequestParams implements Parcelable
{
	/**
	 * Android finds this through the CREATOR field, and ParamsParcelCreator always rebuilds a
	 * plain GtoRequestParams, not a subclass.
	 */
	public static final Creator<GtoRequestParams> CREATOR = new ParamsParcelCreator();

	@SerializedName("appId")
	public String appId;

	@SerializedName("appKey")
	public String appKey;

	/**
	 * The list passed in is stored as it is, not copied, so any later change by the caller shows
	 * up here.
	 */
	@SerializedName("sids")
	public List<String> sids;

	@SerializedName("fromDate")
	public String fromDate;

	@SerializedName("toDate")
	public String toDate;

	public GtoRequestParams(
			@NonNull final String appId,
			@NonNull final String appKey,
			@NonNull final List<String> sids,
			@NonNull final String fromDate,
			@NonNull final String toDate)
	{
		this.appId = appId;
		this.appKey = appKey;
		this.sids = sids;
		this.fromDate = fromDate;
		this.toDate = toDate;
	}

	/**
	 * Reads appId, appKey, sids, fromDate and toDate in exactly the order writeToParcel writes
	 * them.
	 */
	public GtoRequestParams(final Parcel parcel)
	{
		this.appId = parcel.readString();
		this.appKey = parcel.readString();
		this.sids = parcel.createStringArrayList();
		this.fromDate = parcel.readString();
		this.toDate = parcel.readString();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags)
	{
		dest.writeString(this.appId);
		dest.writeString(this.appKey);
		dest.writeStringList(this.sids);
		dest.writeString(this.fromDate);
		dest.writeString(this.toDate);
	}
}
