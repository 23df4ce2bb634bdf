/*
 * Lists the possible face quality outcomes and makes them Parcelable by writing each constant's
 * ordinal as an int. Compare checks a raw int against that same ordinal, so the declaration order
 * of the constants is their int encoding.
 */
package com.ralvilix.ui.main.scan.utils_temp_scan.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.scan.model.SNFaceQualityStatusCreator;

@Keep
public enum SNFaceQualityStatus implements Parcelable {
  UNKNOWN,
  QUALITY_OK,
  FACE_NOT_FOUND,
  GLARE_ON_FACE;

  public static final Creator<SNFaceQualityStatus> CREATOR =
      new SNFaceQualityStatusCreator();

    public boolean Compare(int value) {
        return this.ordinal() == value;
    }

  @Override
  public String toString() {
    return this.name();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.ordinal());
  }
}
