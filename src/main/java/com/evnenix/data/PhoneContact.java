/*
 * Represents a contact: a name, a photo URI and any number of phone numbers, plus a load status
 * and a chosen number to transfer to. It travels between components as a Parcelable.
 * getPhonePrefix and getPhoneNumberSuffix split the transfer number at its first '5' into a prefix
 * such as "054" and the remaining digits. The load status starts as UNDEFINED and is parceled by
 * ordinal, with -1 standing for null.
 */
package com.evnenix.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.intent.ViewUtils;

import java.util.ArrayList;

public class PhoneContact implements Parcelable {

  public String name;

  /**
   * Parceled by ordinal, so reordering these constants changes how written parcels are read back.
   */
  public enum LoadStatuses {
    POPULATED,
    BEING_LOADED,
    NOT_FOUND,
    UNDEFINED
  }
  /**
   * Starts as an empty list, never null. The Parcel constructor replaces it with the list read
   * from the Parcel.
   */
  public ArrayList<String> phoneNums = new ArrayList<>();
  public LoadStatuses loadStatus = LoadStatuses.UNDEFINED;
  public Uri photo;

  public String transferToPhoneNum;

  public PhoneContact() {
  }

  /**
   * A null phone leaves phoneNums empty instead of adding a null entry.
   */
  public PhoneContact(String name, String phone, Uri photoUri) {
    this();
    this.name = name;
    photo = photoUri;
    if (phone != null) {
      phoneNums.add(phone);
    }
  }

  public PhoneContact(Parcel in) {
    name = in.readString();
    photo = in.readParcelable(Uri.class.getClassLoader());
    phoneNums = in.createStringArrayList();
    int tmp = in.readInt();
    // -1 is the marker writeToParcel uses for a null status. Any other value is an index into
    // LoadStatuses.values().
    loadStatus = tmp == -1 ? null : LoadStatuses.values()[tmp];
    transferToPhoneNum = in.readString();
  }

  public void setLoadStatus(LoadStatuses loadStatus) {
    this.loadStatus = loadStatus;
  }

  public void addPhoneNum(String num) {
    phoneNums.add(num);
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setTransferToPhoneNum(String transferToPhoneNum) {
    this.transferToPhoneNum = transferToPhoneNum;
  }

  public static final Creator<PhoneContact> CREATOR = new Creator<PhoneContact>() {
    @Override
    public PhoneContact createFromParcel(Parcel in) {
      return new PhoneContact(in);
    }

    @Override
    public PhoneContact[] newArray(int size) {
      return new PhoneContact[size];
    }
  };

  public LoadStatuses getLoadStatus() {
    return loadStatus;
  }

  public String getName() {
    return name;
  }

  public ArrayList<String> getPhoneNums() {
    return phoneNums;
  }

  public Uri getPhoto() {
    return photo;
  }

  public String getTransferToPhoneNum() {
    return transferToPhoneNum;
  }

  /**
   * Example: "+972541234567" splits into "+972" and "41234567", which gives "054" no matter what
   * came before the first '5'. A null or empty number returns "". Otherwise the number must
   * contain a '5' with at least one character after it.
   */
  public String getPhonePrefix() {
    if (TextUtils.isEmpty(transferToPhoneNum)) {
      return "";
    }
    //split after "5" char
    String[] phoneNumStartParts = transferToPhoneNum.split("5", 2);

    //prefix is "05" followed by the first char after the first "5"
    return ViewUtils.newStringBuilder("05").append(phoneNumStartParts[1].charAt(0)).toString();
  }

  /**
   * Pairs with getPhonePrefix. For "0541234567" the part after the first '5' is "41234567", so
   * this returns "1234567". Prefix plus suffix gives back "0541234567" when the number starts with
   * "05".
   */
  public String getPhoneNumberSuffix() {
    if (TextUtils.isEmpty(transferToPhoneNum)) {
      return "";
    }

    //split after "5" char
    String[] phoneNumStartParts = transferToPhoneNum.split("5", 2);

    //skip the char that belongs to the prefix
    return phoneNumStartParts[1].substring(1);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes name, photo, phones, status and transfer number, in the same order the Parcel
   * constructor reads them.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    dest.writeParcelable(photo, flags);
    dest.writeStringList(phoneNums);
    dest.writeInt(loadStatus == null ? -1 : loadStatus.ordinal());
    dest.writeString(transferToPhoneNum);
  }

  @Override
  public String toString() {
    // Phones are joined with a trailing space after each, so 050 and 052 give "050 052 ".
    StringBuilder phonesStringSb = new StringBuilder();

    for (String phoneNum : phoneNums) {
      phonesStringSb.append(phoneNum).append(" ");
    }

    String loadStatusStr;
    // Maps each constant to a readable label; the default branch gives "" for any value not
    // listed.
    switch (loadStatus) {
      case NOT_FOUND:
        loadStatusStr = "Not Found";
        break;
      case POPULATED:
        loadStatusStr = "Populated";
        break;
      case UNDEFINED:
        loadStatusStr = "Undefined";
        break;
      case BEING_LOADED:
        loadStatusStr = "Being loaded";
        break;
      default:
        loadStatusStr = "";

    }

    return ViewUtils.newStringBuilder("Contact details: \n")
        .append("name: ").append(name).append("\n")
        .append("loadStatus: ").append(loadStatusStr).append("\n")
        .append("photoUri: ").append(photo).append("\n")
        .append("phones: ").append(phonesStringSb.toString()).append("\n")
        .append(" transferToPhone: ").append(transferToPhoneNum).toString();
  }
}
