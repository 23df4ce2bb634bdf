/*
 * Lists the card types a scan result can report and converts between them and ints or names. Both
 * fromValue overloads walk values() in declaration order and fall back to ISRAEL_ID2_TYPE_UNKNOWN
 * when nothing matches. The int lookup and the parcel form both use the ordinal, so inserting or
 * reordering constants changes what a stored int means.
 */
package com.ralvilix.ui.main.scan.utils_temp_scan.resultparse;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.scan.result.SNIsraelID2TypeCreator;

@Keep
public enum SNIsraelID2Type implements Parcelable {
  ISRAEL_ID2_TYPE_UNKNOWN,
  ISRAEL_ID2_TYPE_BLUE,
  ISRAEL_ID2_TYPE_GREEN,
  ISRAEL_ID2_TYPE_BIOMETRIC_FRONT,
  ISRAEL_ID2_TYPE_BIOMETRIC_BACK,
  ISRAEL_ID2_TYPE_GREEN_OLD,
  ISRAEL_ID2_TYPE_BIOMETRIC;

  public static final Creator<SNIsraelID2Type> CREATOR =
      new SNIsraelID2TypeCreator();

  /**
   * Matches value against each ordinal through Compare; for example 2 yields
   * ISRAEL_ID2_TYPE_GREEN, while -1 or 7 match no constant and yield the unknown type.
   */
  public static SNIsraelID2Type fromValue(int value) {
    for (SNIsraelID2Type val : SNIsraelID2Type.values()) {
      if (val.Compare(value)) {
        return val;
      }
    }
    return SNIsraelID2Type.ISRAEL_ID2_TYPE_UNKNOWN;
  }

  /**
   * Matching ignores case, so israel_id2_type_blue yields ISRAEL_ID2_TYPE_BLUE; a null or
   * unrecognised name yields the unknown type because equalsIgnoreCase returns false for it.
   */
  public static SNIsraelID2Type fromValue(String value) {
    for (SNIsraelID2Type id2Type : SNIsraelID2Type.values()) {
      if (id2Type.name().equalsIgnoreCase(value)) {
        return id2Type;
      }
    }
    return SNIsraelID2Type.ISRAEL_ID2_TYPE_UNKNOWN;
  }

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
