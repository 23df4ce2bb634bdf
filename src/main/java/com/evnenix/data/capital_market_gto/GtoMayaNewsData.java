/*
 * Holds a news-feed response parsed from JSON and moved between Android components through Parcel.
 * The response wraps a Message, whose MayaNews carries an as-of string and a list of Entry items.
 * getEntries walks from the response through the message and the MayaNews to that list, and gives
 * null if any link is missing. Each Entry is a GtoNewsItemData of type Maya that parses its date
 * string lazily on the first getDate call. Entry and MayaNews read their fields back in the same
 * order they write them.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.DatePattern;

import app.intent.ViewUtils;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class GtoMayaNewsData extends BaseResponseData<GtoMayaNewsData.Message>
{
 public static class Message extends BaseMessageEntity
 {

  public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
   public Message createFromParcel(Parcel source) {
    return new Message(source);
   }

   public Message[] newArray(int size) {
    return new Message[size];
   }
  };
  public MayaNews MayaNews;

  public Message(Parcel in) {
   super(in);
   // writeToParcel puts the MayaNews after the messages list, so it is read here after the base
   // constructor has taken its part.
   MayaNews = in.readParcelable(MayaNews.class.getClassLoader());
  }

  public MayaNews getMayaNews()
  {
   return MayaNews;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
   dest.writeTypedList(messages);
   dest.writeParcelable(MayaNews, flags);
  }

  @Override
  public int describeContents() {
   return 0;
  }
 }


 /**
  * Returns null when there is no message or no MayaNews; the list itself can also be null if the
  * JSON had no Entry key.
  */
 public List<Entry> getEntries()
 {
  if (getMayaNews() != null)
  {
   return getMayaNews().getEntry();
  }

  return null;
 }
 public MayaNews getMayaNews()
 {
  if (this.message != null)
   return this.message.getMayaNews();

  return null;
 }

 public static class Entry implements GtoNewsItemData, Parcelable
 {
  @SerializedName("MessageDate")
  public String messageDate;
  @SerializedName("MessageType")
  public String messageType;
  @SerializedName("MessageTitle")
  public String messageTitle;
  @SerializedName("CompanyNumber")
  public String companyNumber;
  @SerializedName("MessageDirectory")
  public String messageDirectory;
  @SerializedName("AttachedPDFs")
  public String attachedPDFs;
  @SerializedName("Index")
  public String index;
  @SerializedName("Id")
  public String id;
  @SerializedName("Url")
  public String url;

  /**
   * Cache for the parsed messageDate; null until getDate parses it, and carried through the parcel
   * as a long.
   */
  public Date date = null;

  @Override
  public String getUrl()
  {
   return url;
  }

  public String getMessageTitle()
  {
   return messageTitle;
  }

  @Override
  public Date getDate()
  {
   // Parses only while the cache is empty, so if parsing leaves it null the next call parses
   // again.
   if (date == null)
    date = ViewUtils.parseDate(messageDate, DatePattern.GTO_ISO_TIME);
   return date;
  }

  @Override
  public NewsType getType()
  {
   // Fixed for every Entry; no JSON field feeds it.
   return NewsType.Maya;
  }

  @Override
  public int describeContents()
  {
   return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
   dest.writeString(this.messageDate);
   dest.writeString(this.messageType);
   dest.writeString(this.messageTitle);
   dest.writeString(this.companyNumber);
   dest.writeString(this.messageDirectory);
   dest.writeString(this.attachedPDFs);
   dest.writeString(this.index);
   dest.writeString(this.id);
   dest.writeString(this.url);
   // A missing date is written as -1 and the constructor turns -1 back into null, so an unparsed
   // date stays unparsed after the trip.
   dest.writeLong(date != null ? date.getTime() : -1);
  }

  public Entry() {}

  public Entry(Parcel in)
  {
   this.messageDate = in.readString();
   this.messageType = in.readString();
   this.messageTitle = in.readString();
   this.companyNumber = in.readString();
   this.messageDirectory = in.readString();
   this.attachedPDFs = in.readString();
   this.index = in.readString();
   this.id = in.readString();
   this.url = in.readString();
   long tmpDate = in.readLong();
   this.date = tmpDate == -1 ? null : new Date(tmpDate);
  }

  public static final Parcelable.Creator<Entry> CREATOR = new Parcelable.Creator<Entry>() {
   public Entry createFromParcel(Parcel source) {
    return new Entry(source);
   }

   public Entry[] newArray(int size) {
    return new Entry[size];
   }
  };
 }

 public static class MayaNews implements Parcelable
 {
  @SerializedName("-AsOfDate")
  public String asOfDate;
  @SerializedName("Entry")
  public List<Entry> entry;

  @Override
  public int describeContents()
  {
   return 0;
  }

  public List<Entry> getEntry()
  {
   return entry;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
   dest.writeString(this.asOfDate);
   dest.writeTypedList(this.entry);
  }

  public MayaNews() {}

  public MayaNews(Parcel in)
  {
   this.asOfDate = in.readString();
   // Pairs with writeTypedList above; a list written as null comes back as null.
   this.entry = in.createTypedArrayList(Entry.CREATOR);
  }

  public static final Parcelable.Creator<MayaNews> CREATOR = new Parcelable.Creator<MayaNews>() {
   public MayaNews createFromParcel(Parcel source) {
    return new MayaNews(source);
   }

   public MayaNews[] newArray(int size) {
    return new MayaNews[size];
   }
  };
 }
}
