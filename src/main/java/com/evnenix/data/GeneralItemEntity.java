/*
 * A Parcelable id-value pair that compares by id alone: equals and hashCode both use id, and
 * findById scans a list for a matching id. getCode and getName return the same id and value as
 * getId and getValue.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GeneralItemEntity implements Parcelable  {
	public GeneralItemEntity(Parcel in) {
		id = in.readString();
		value = in.readString();
	}

	public static final Creator<GeneralItemEntity> CREATOR = new Creator<GeneralItemEntity>() {
		@Override
		public GeneralItemEntity createFromParcel(Parcel in) {
			return new GeneralItemEntity(in);
		}

		@Override
		public GeneralItemEntity[] newArray(int size) {
			return new GeneralItemEntity[size];
		}
	};

	public String getId() {
		return id;
	}

	public String getValue() {
		return value;
	}

	/**
	 * An item with a null id equals nothing, not even itself. Otherwise value is ignored, so two
	 * items that share an id are equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if ( obj instanceof GeneralItemEntity && id != null) {
			return id.equals(((GeneralItemEntity) obj).id);
		}
		return false;
	}

	/**
	 * Returns the first entity whose id equals id, or null for a null list or no match. A null id
	 * throws NullPointerException as soon as the list has an element.
	 */
	public static GeneralItemEntity findById(String id, List<GeneralItemEntity> generalItemEntities) {
		if ( generalItemEntities != null) {
			for (final GeneralItemEntity entity : generalItemEntities) {
				if (id.equals(entity.getId())) return entity;
			}
		}
		return null;
	}

	@Override
	public int hashCode() {
		// Falls back to the identity hash when id is null, which fits equals treating such items
		// as unequal to everything.
		if (id != null) return id.hashCode();
		return super.hashCode();
	}




	public String id;
	public String value;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(value);
	}

	public String getCode() {
		return id;
	}

	public String getName() {
		return value;
	}
}
