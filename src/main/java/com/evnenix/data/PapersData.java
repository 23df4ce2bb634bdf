/*
 * Wraps a response whose message holds a list of PaperItem rows, fills in missing row names after
 * loading, and parcels the whole message as one nested Parcelable. getPapers hands out the
 * message's own list, so postProcess edits the very items the message holds.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PapersData extends BaseResponseData<PapersData.PaperMessage> implements Parcelable {

  //region Constructors

  public PapersData() {
  }

  /**
   * Reads the message with PaperMessage's class loader. The Parcel must have come from
   * writeToParcel below.
   */
  public PapersData(Parcel in) {
    message = in.readParcelable(PaperMessage.class.getClassLoader());
  }
  //endregion

  //region Actions

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void postProcess() {

    // Starts at the second item and copies the previous item's name into any item whose name is
    // null or empty. Item i-1 has already been filled, so one name carries down a whole run of
    // blanks: names A, "", null, B, "" become A, A, A, B, B. A blank first item stays blank, and
    // lists of zero or one item are left unchanged.
    for (int i = 1; i < getPapers().size(); i++) {
      PaperItem paperItem = getPapers().get(i);
      if (paperItem.getName() == null || paperItem.getName().isEmpty()) {
        paperItem.setName(getPapers().get(i - 1).getName());
      }
    }
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Writes the message with flags 0; the Parcel constructor reads it back with readParcelable.
    parcel.writeParcelable(message, 0);
  }

  public static final Creator<PapersData> CREATOR = new Creator<PapersData>() {
    @Override
    public PapersData createFromParcel(Parcel in) {
      return new PapersData(in);
    }

    @Override
    public PapersData[] newArray(int size) {
      return new PapersData[size];
    }
  };


    /**
     * Returns the message's list itself, not a copy, so changes made through it change the
     * message.
     */
    public ArrayList<PaperItem> getPapers() {
        return PaperMessage.getPapers(message);
    }

  //endregion

  //region PapersData Message Entity

  static class PaperMessage extends BaseMessageEntity {

    public ArrayList<PaperItem> papers;

    //region Constructors

    public PaperMessage() {
    }

    /**
     * super(in) runs first so the base-class data is read before papers, matching the write order
     * in writeToParcel.
     */
    public PaperMessage(Parcel in) {
      super(in);
      papers = in.createTypedArrayList(PaperItem.CREATOR);
    }
    //endregion

    //region Action

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // Writes messages first, then papers. This must stay in step with the super call and
      // createTypedArrayList in the Parcel constructor.
      dest.writeTypedList(messages);
      dest.writeTypedList(papers);
    }

    public static final Creator<PaperMessage> CREATOR = new Creator<PaperMessage>() {
      @Override
      public PaperMessage createFromParcel(Parcel in) {
        return new PaperMessage(in);
      }

      @Override
      public PaperMessage[] newArray(int size) {
        return new PaperMessage[size];
      }
    };

    //endregion

    //region SetterGetterMethods
     public static ArrayList<PaperItem> getPapers(PaperMessage o) { return o.papers; }
    //endregion
  }
  //endregion
}
