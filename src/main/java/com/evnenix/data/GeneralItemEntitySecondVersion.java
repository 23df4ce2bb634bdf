/*
 * A Parcelable name-value pair that enforces non-null fields through Kotlin runtime checks.
 * Reading from a Parcel, reading the name through getName, and writing to a Parcel all throw when
 * a field or argument is null, instead of passing the null on. The nested CREATOR class rebuilds
 * instances from a Parcel and also turns a list of items into a list of their names.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class GeneralItemEntitySecondVersion implements Parcelable {
	/**
	 * The field and its class share the name CREATOR, which is the name Android's Parcel looks up
	 * reflectively.
	 */
	public static final CREATOR CREATOR = new CREATOR(null);

	public GeneralItemEntitySecondVersion(Parcel in) {
		if (in == null) {
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
			// If checkNotNullParameter returns, throw null raises NullPointerException, so
			// construction never continues with a null parcel.
			throw null;
		}
		// readString returns null when null was written, and the check then throws, so a rebuilt
		// item always has both fields set.
		String readName = in.readString();
		Intrinsics.checkExpressionValueIsNotNull(readName, "parcel.readString()");
		name = readName;
		String readValue = in.readString();
		Intrinsics.checkExpressionValueIsNotNull(readValue, "parcel.readString()");
		value = readValue;
	}

	/**
	 * Leaves name and value null. getName throws until name is assigned, and writeToParcel throws
	 * until both fields are assigned.
	 */
	public GeneralItemEntitySecondVersion() {
	}


	public final String getName() {
		String str = this.name;
		if (str == null) {
			Intrinsics.throwUninitializedPropertyAccessException("name");
			throw null;
		}
		return str;
	}




	public static final class CREATOR implements Creator<GeneralItemEntitySecondVersion> {
		public CREATOR(DefaultConstructorMarker marker) {
		}

		public CREATOR() {
		}

		@Override
		public GeneralItemEntitySecondVersion createFromParcel(Parcel parcel)  {
			if (parcel == null) {
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
				throw null;
			}
			return new GeneralItemEntitySecondVersion(parcel);
		}

		@Override
		public GeneralItemEntitySecondVersion[] newArray(int i) {
			return new GeneralItemEntitySecondVersion[i];
		}

		/**
		 * Returns the names in list order, and an empty list gives an empty result. Any item with
		 * a null name makes getName throw partway through.
		 */
		public final ArrayList<String> extractNames(List<GeneralItemEntitySecondVersion>  itemsList) {
			if (itemsList == null) {
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "itemsList");
				throw null;
			}
			ArrayList<String> generalItemEntitySecondVersionsList = new ArrayList<>();
			for (GeneralItemEntitySecondVersion generalItemEntitySecondVersion : itemsList) {
				generalItemEntitySecondVersionsList.add(generalItemEntitySecondVersion.getName());
			}
			return generalItemEntitySecondVersionsList;
		}
	}

	public String name;
	public String value;

	@Override
	public int describeContents() {
		return  0 ;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (parcel == null) {
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
			throw null;
		}
		// Copies each field to a local before its null check, then writes name and then value, the
		// order the Parcel constructor reads them.
		String name = this.name;
		if (name == null) {
			Intrinsics.throwUninitializedPropertyAccessException("name");
			throw null;
		}
		parcel.writeString(name);
		String value = this.value;
		if (value == null) {
			Intrinsics.throwUninitializedPropertyAccessException("value");
			throw null;
		}
		parcel.writeString(value);
	}


}
