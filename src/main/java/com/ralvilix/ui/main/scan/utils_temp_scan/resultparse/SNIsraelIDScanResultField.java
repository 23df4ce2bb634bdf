/*
 * Holds one recognised text value together with four authentication flags: font, horizontal
 * alignment, vertical alignment and character size. The flags default to NOT_CHECKED and can be
 * set either from the SNIsraelId2Auth value or from its name. Instances travel as a Parcel, with
 * reading and writing kept in the same order. toString renders the value followed by one labelled
 * line per flag.
 */
package com.ralvilix.ui.main.scan.utils_temp_scan.resultparse;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.scan.result.SNIsraelIDScanResultFieldCreator;

@Keep
public final class SNIsraelIDScanResultField implements Parcelable {
  public static final Creator<SNIsraelIDScanResultField> CREATOR =
      new SNIsraelIDScanResultFieldCreator();
  public static final String NEXT_LINE = "\n";
  public String string;
  public SNIsraelId2Auth fontAuthentication = SNIsraelId2Auth.NOT_CHECKED;
  public SNIsraelId2Auth alignmentAuthenticationX = SNIsraelId2Auth.NOT_CHECKED;
  public SNIsraelId2Auth alignmentAuthenticationY = SNIsraelId2Auth.NOT_CHECKED;
  public SNIsraelId2Auth characterSizeAuthentication = SNIsraelId2Auth.NOT_CHECKED;

  /**
   * Reads the four flags first and the string last, mirroring writeToParcel; changing either order
   * alone misreads the data. The reads overwrite the NOT_CHECKED defaults, so a flag written as
   * null comes back null.
   */
  public SNIsraelIDScanResultField(Parcel source) {
    fontAuthentication = source.readParcelable(SNIsraelId2Auth.class.getClassLoader());
    alignmentAuthenticationX = source.readParcelable(SNIsraelId2Auth.class.getClassLoader());
    alignmentAuthenticationY = source.readParcelable(SNIsraelId2Auth.class.getClassLoader());
    characterSizeAuthentication = source.readParcelable(SNIsraelId2Auth.class.getClassLoader());
    string = source.readString();
  }

  /**
   * Copies the text and the four flags. A null source leaves string null and every flag at
   * NOT_CHECKED, which is what the scan result's setField stores when it is given null.
   */
  public SNIsraelIDScanResultField(SNIsraelIDScanResultField src) {
    if (src == null) return;
    string = src.string;
    fontAuthentication = src.fontAuthentication;
    alignmentAuthenticationX = src.alignmentAuthenticationX;
    alignmentAuthenticationY = src.alignmentAuthenticationY;
    characterSizeAuthentication = src.characterSizeAuthentication;
  }

  /**
   * Sets only the text; all four flags stay NOT_CHECKED.
   */
  public SNIsraelIDScanResultField(String s) {
    string = s;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || SNIsraelIDScanResultField.class != o.getClass()) {
      return false;
    }
    SNIsraelIDScanResultField that = (SNIsraelIDScanResultField) o;
    // Flags are compared by reference and the text with equals. A null string on this instance
    // therefore throws NullPointerException, even when the other object's string is also null.
    if (fontAuthentication != that.fontAuthentication) {
      return false;
    }
    if (alignmentAuthenticationX != that.alignmentAuthenticationX) {
      return false;
    }
    if (alignmentAuthenticationY != that.alignmentAuthenticationY) {
      return false;
    }
    if (characterSizeAuthentication != that.characterSizeAuthentication) {
      return false;
    }
    return string.equals(that.string);
  }

  @Keep
  public SNIsraelId2Auth getAlignmentAuthenticationX() {
    return alignmentAuthenticationX;
  }

  @Keep
  public SNIsraelId2Auth getAlignmentAuthenticationY() {
    return alignmentAuthenticationY;
  }

  @Keep
  public SNIsraelId2Auth getCharacterSizeAuthentication() {
    return characterSizeAuthentication;
  }

  @Keep
  public SNIsraelId2Auth getFontAuthentication() {
    return fontAuthentication;
  }

  public String getString() {
    return string;
  }

  @Override
  public int hashCode() {
    // Combines the same five fields that equals checks, using the 31 multiplier, so equal fields
    // give equal hashes; each of the five must be non-null.
    int result = fontAuthentication.hashCode();
    result = 31 * result + alignmentAuthenticationX.hashCode();
    result = 31 * result + alignmentAuthenticationY.hashCode();
    result = 31 * result + characterSizeAuthentication.hashCode();
    result = 31 * result + string.hashCode();
    return result;
  }

  public void setAlignmentAuthenticationX(SNIsraelId2Auth value) {
    alignmentAuthenticationX = value;
  }

  /**
   * The String overloads convert the name with SNIsraelId2Auth.valueOf instead of storing it, so
   * the text must name one of its constants.
   */
  public void setAlignmentAuthenticationX(String value) {
    alignmentAuthenticationX = SNIsraelId2Auth.valueOf(value);
  }

  public void setAlignmentAuthenticationY(SNIsraelId2Auth value) {
    alignmentAuthenticationY = value;
  }

  public void setAlignmentAuthenticationY(String value) {
    alignmentAuthenticationY = SNIsraelId2Auth.valueOf(value);
  }

  public void setCharacterSizeAuthentication(SNIsraelId2Auth characterSizeAuthentication) {
    this.characterSizeAuthentication = characterSizeAuthentication;
  }

  public void setCharacterSizeAuthentication(String value) {
    characterSizeAuthentication = SNIsraelId2Auth.valueOf(value);
  }

  public void setFontAuthentication(SNIsraelId2Auth value) {
    fontAuthentication = value;
  }

  public void setFontAuthentication(String value) {
    fontAuthentication = SNIsraelId2Auth.valueOf(value);
  }

  @Override
  public String toString() {
    // Starts with the raw text, which prints as null when unset, and adds one line per flag, each
    // begun by a newline and a space. toString is called on every flag, so all four must be
    // non-null.
    return string
        + "\n Font Authentication: "
        + fontAuthentication.toString()
        + "\n Field Alignment X Authentication: "
        + alignmentAuthenticationX.toString()
        + "\n Field Alignment Y Authentication: "
        + alignmentAuthenticationY.toString()
        + "\n Character Size Authentication: "
        + characterSizeAuthentication.toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Order must match the Parcel constructor: the four flags, then the string.
    dest.writeParcelable(fontAuthentication, flags);
    dest.writeParcelable(alignmentAuthenticationX, flags);
    dest.writeParcelable(alignmentAuthenticationY, flags);
    dest.writeParcelable(characterSizeAuthentication, flags);
    dest.writeString(string);
  }
}
