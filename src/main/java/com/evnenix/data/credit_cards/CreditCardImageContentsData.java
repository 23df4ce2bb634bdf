package com.evnenix.data.credit_cards;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public final class CreditCardImageContentsData implements Parcelable {
	@Keep
	@SerializedName("images")
	public ArrayList<String> images;
	@Keep
	@SerializedName("mappings")
	public HashMap<String, String> mappings;
	@Keep
	@SerializedName("default_mappings")
	public HashMap<String, String> defaultMappings;

	/** This field is needed for Android to be able to create new objects, individually or as arrays. */
	public static final CreditCardImageContentsData.CREATOR CREATOR = new CreditCardImageContentsData.CREATOR();

	//-------------------------------------------------------------------------------------------------------------
	// Methods
	//-------------------------------------------------------------------------------------------------------------

	public final ArrayList<String> getImages() {
		return images;
	}

	public final HashMap<String, String> getMappings() {
		return mappings;
	}

	public final HashMap<String, String> getDefaultMappings() {
		return defaultMappings;
	}

	/**
	 * Describes the kinds of special objects contained in this Parcelable's marshaled representation.
	 *
	 * @return A bit mask indicating the set of special object types marshaled by this Parcelable object instance.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Flattens this object in to a Parcel.
	 *
	 * @param parcel
	 *         The Parcel in which the object should be written.
	 * @param flags
	 *         Additional flags about how the object should be written. May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeStringList(images);
		// Both maps travel inside a Bundle as Serializable values. The keys here must match those
		// read in the Parcel constructor.
		Bundle bundle= new Bundle();
		bundle.putSerializable("mappings", mappings);
		bundle.putSerializable("defaultMappings", defaultMappings);
		parcel.writeBundle(bundle);
	}

	//-------------------------------------------------------------------------------------------------------------
	// Initialization
	//-------------------------------------------------------------------------------------------------------------

	public CreditCardImageContentsData() {
		images = new ArrayList<>();
		mappings = new HashMap<>();
		defaultMappings = new HashMap<>();
	}

	public CreditCardImageContentsData(android.os.Parcel parcel) {
		// readStringList fills an existing list, so it is created before reading.
		images = new ArrayList<>();
		mappings = new HashMap<>();
		defaultMappings = new HashMap<>();

		parcel.readStringList(images);
		Bundle bundle= parcel.readBundle();
		Serializable mappingsR = bundle.getSerializable("mappings");
		// A missing key, or a value that is not a HashMap, falls back to an empty map. Both map
		// fields are therefore never null after unparceling.
		HashMap<String, String> mappings = (HashMap<String, String>)(mappingsR instanceof HashMap ? mappingsR : null);
		this.mappings = mappings == null ? new HashMap<>() : mappings;
		Serializable defaultMappingsR = bundle.getSerializable("defaultMappings");
		HashMap<String, String> defaultMappings = (HashMap<String, String>) (defaultMappingsR instanceof HashMap ? defaultMappingsR : null);
		this.defaultMappings = defaultMappings == null ? new HashMap<>() : defaultMappings;
	}

	//-------------------------------------------------------------------------------------------------------------
	// Parcelable.CREATOR implementation
	//-------------------------------------------------------------------------------------------------------------

	public static final class CREATOR implements android.os.Parcelable.Creator<com.evnenix.data.credit_cards.CreditCardImageContentsData> {
		public CREATOR() {
		}

		@Override
		public CreditCardImageContentsData createFromParcel(android.os.Parcel parcel) {
			return new com.evnenix.data.credit_cards.CreditCardImageContentsData(parcel);
		}

		@Override
		public com.evnenix.data.credit_cards.CreditCardImageContentsData[] newArray(int size) {
			return new com.evnenix.data.credit_cards.CreditCardImageContentsData[size];
		}
	}
}
