/*
 * Models a JSON response, read through Gson SerializedName keys, whose message holds a BaseAssets
 * block with a list of Entry records. Each Entry carries a nested Expirations list of
 * ExpirationEntry records. postProcess copies every entry name into namesList, and findEntry looks
 * an entry up by name. Both reach the entries through getEntries, which needs message and its
 * BaseAssets to be present. Each nested type is Parcelable, writing and reading its fields in one
 * fixed order through a static CREATOR, and a null Parcel passed to any of these methods ends in
 * an exception from the Kotlin Intrinsics checks.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The type argument ties the inherited message field to the nested Message type, which
 * getBaseAssets and getEntries read from.
 */
public final class ZalreVikGtoBaseAssetsData extends BaseResponseData<ZalreVikGtoBaseAssetsData.Message> implements Parcelable {

  /**
   * Android looks this static field up by the name CREATOR. The null argument goes to a
   * constructor that ignores it.
   */
  public static final CREATOR CREATOR = new CREATOR(null);
  /**
   * Starts as Kotlin's shared empty list, which cannot be added to. postProcess never adds to it
   * in place but replaces it with a new ArrayList for each name.
   */
  public List<String> namesList = (List) EmptyList.INSTANCE;


  /**
   * Returns whatever message holds, possibly null; unlike getEntries, it makes no check.
   */
  public final BaseAssets getBaseAssets() {
    return message.getBaseAssets();
  }

  public final ArrayList<Entry> getEntries() {
    // message itself must be non-null. A null BaseAssets makes throwNpe throw, while a null entry
    // list is returned as it is.
    BaseAssets assets = message.getBaseAssets();
    if (assets == null) {
      Intrinsics.throwNpe();
    }

    return assets.getEntryList();
  }

  public final List<String> getNamesList() {
    return this.namesList;
  }

  // Collects the names of all entries into a new list.
  @Override
  public void postProcess() {
    // getEntries is called twice, once for this check and once for the loop. A missing BaseAssets
    // throws inside it before the check can return false.
    if (this.getEntries() != null) {
      ArrayList<Entry> entries = this.getEntries();
      if (entries == null) {
        Intrinsics.throwNpe();
      }

      // Each pass copies the current names into a new list one larger and appends the name, so for
      // entries named A and B namesList goes from empty to [A] to [A, B]. It builds on the
      // existing namesList, so a second postProcess call gives [A, B, A, B].
      for (Entry entry : entries) {
        Collection<String> currentNames = this.namesList;
        String name = entry.getName();
        // An entry without a name throws and stops the loop, leaving namesList with only the names
        // gathered before it.
        if (name == null) {
          Intrinsics.throwNpe();
        }

        if (currentNames == null) {
          Intrinsics.checkParameterIsNotNull(currentNames, "receiver$0");
          throw null;
        }
        ArrayList<String> result = new ArrayList<>(currentNames.size() + 1);
        result.addAll(currentNames);
        result.add(name);
        this.namesList = result;
      }
    }
  }

  /**
   * A linear scan that returns the first entry whose name equals the argument, or null when
   * nothing matches. With duplicate names, later entries are never returned. Intrinsics.areEqual
   * compares without throwing on null, so entries with a null name are passed over.
   */
  public final Entry findEntry(String name) {
    if (name == null) {
      Intrinsics.checkParameterIsNotNull(name, "name");
      throw null;
    }
    // A missing BaseAssets throws inside getEntries and a null entry list throws here. A null
    // result therefore only means that no name matched.
    ArrayList<Entry> entries = this.getEntries();
    if (entries == null) {
      Intrinsics.throwNpe();
    }

    for (Entry entry : entries) {
      if (Intrinsics.areEqual(name, entry.getName())) {
        return entry;
      }
    }
    return null;
  }

  /**
   * Writes no fields after the null check, matching the Parcel constructor below, which reads
   * none.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (parcel == null) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      throw null;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public ZalreVikGtoBaseAssetsData(Parcel parcelIn) {
    if (parcelIn == null) {
      Intrinsics.checkParameterIsNotNull(parcelIn, "parcel");
      throw null;
    }
  }

  public ZalreVikGtoBaseAssetsData() {
  }

  /**
   * Both constructors do nothing; the CREATOR field uses the one taking a
   * DefaultConstructorMarker, with null.
   */
  public static final class CREATOR implements Creator<ZalreVikGtoBaseAssetsData> {
    public CREATOR(DefaultConstructorMarker constructorMarker) {
    }

    public CREATOR() {
    }

    @Override
    public ZalreVikGtoBaseAssetsData createFromParcel(Parcel parcelIn) {
      if (parcelIn == null) {
        Intrinsics.checkParameterIsNotNull(parcelIn, "parcel");
        throw null;
      } else {
        return new ZalreVikGtoBaseAssetsData(parcelIn);
      }
    }

    @Override
    public ZalreVikGtoBaseAssetsData[] newArray(int size) {
      return new ZalreVikGtoBaseAssetsData[size];
    }
  }


  /**
   * One record of the entries list. Gson fills the fields from the JSON keys named in
   * SerializedName, and every value, numbers included, is kept as a String.
   */
  public static final class Entry implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR(null);
    @SerializedName("BaseAssetType")
    public String baseAssetType;
    @SerializedName("EquityNum")
    public String equityNum;
    @SerializedName("Name")
    public String name;
    @SerializedName("Leverage")
    public String leverage;
    @SerializedName("IndexOrPriceMultiplier")
    public String indexOrPriceMultiplier;
    @SerializedName("AssetMultiplier")
    public String assetMultiplier;
    @SerializedName("Id")
    public String id;
    @SerializedName("AssetRate")
    public String assetRate;
    @SerializedName("Interest")
    public String interest;
    @SerializedName("IV")
    public String iV;
    @SerializedName("Dividend")
    public String dividend;
    @SerializedName("AssetBaseRate")
    public String assetBaseRate;
    @SerializedName("GalumRate")
    public String galumRate;
    /**
     * A nested object rather than a String, so it is parceled with writeParcelable and read back
     * with readParcelable.
     */
    @SerializedName("Expirations")
    public Expirations expirations;

    public final String getEquityNum() {
      return this.equityNum;
    }

    public final String getName() {
      return this.name;
    }

    public final String getId() {
      return this.id;
    }

    public final String getAssetRate() {
      return this.assetRate;
    }

    public final String getAssetBaseRate() {
      return this.assetBaseRate;
    }

    public final String getGalumRate() {
      return this.galumRate;
    }

    public final Expirations getExpirations() {
      return this.expirations;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
      if (parcel == null) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        throw null;
      } else {
        // Writes thirteen strings and then expirations, in the order the Parcel constructor reads
        // them back. A new field has to go at the same position in both.
        parcel.writeString(this.baseAssetType);
        parcel.writeString(this.equityNum);
        parcel.writeString(this.name);
        parcel.writeString(this.leverage);
        parcel.writeString(this.indexOrPriceMultiplier);
        parcel.writeString(this.assetMultiplier);
        parcel.writeString(this.id);
        parcel.writeString(this.assetRate);
        parcel.writeString(this.interest);
        parcel.writeString(this.iV);
        parcel.writeString(this.dividend);
        parcel.writeString(this.assetBaseRate);
        parcel.writeString(this.galumRate);
        // writeParcelable records the class name before the contents. A null expirations is
        // written as null and read back as null.
        parcel.writeParcelable((Parcelable)this.expirations, flags);
      }
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public Entry(Parcel parcelIn) {
      if (parcelIn == null) {
        Intrinsics.checkParameterIsNotNull(parcelIn, "parcel");
        throw null;
      } else {
        baseAssetType = parcelIn.readString();
        equityNum = parcelIn.readString();
        name = parcelIn.readString();
        leverage = parcelIn.readString();
        indexOrPriceMultiplier = parcelIn.readString();
        assetMultiplier = parcelIn.readString();
        id = parcelIn.readString();
        assetRate = parcelIn.readString();
        interest = parcelIn.readString();
        iV = parcelIn.readString();
        dividend = parcelIn.readString();
        assetBaseRate = parcelIn.readString();
        galumRate = parcelIn.readString();
        // Expirations' class loader lets readParcelable find the Expirations class named in the
        // parcel.
        this.expirations = (Expirations)parcelIn.readParcelable(Expirations.class.getClassLoader());
      }
    }

    public Entry() {

    }

    /**
     * BaseAssets passes this CREATOR to createTypedArrayList to rebuild each entry from the
     * parcel.
     */
    public static final class CREATOR implements Creator<Entry> {
      public CREATOR(DefaultConstructorMarker constructorMarker) {
      }

      public CREATOR() {
      }

      @Override
      public Entry createFromParcel(Parcel parcelIn) {
        if (parcelIn == null) {
          Intrinsics.checkParameterIsNotNull(parcelIn, "parcel");
          throw null;
        } else {
          return new Entry(parcelIn);
        }
      }

      @Override
      public Entry[] newArray(int size) {
        return new Entry[size];
      }
    }


    /**
     * Wraps the JSON array found under the key Entry inside an entry's Expirations object.
     */
    public static final class Expirations implements Parcelable {

      public static final CREATOR CREATOR = new CREATOR(null);
      @SerializedName("Entry")
      public List<ExpirationEntry> expirationsEntryList;

      public final List<ExpirationEntry> getExpirationEntryList() {
        return this.expirationsEntryList;
      }

      @Override
      public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
          Intrinsics.checkParameterIsNotNull(parcel, "parcel");
          throw null;
        } else {
          // writeTypedList writes each element through its own writeToParcel. A null list is
          // written as a marker that createTypedArrayList turns back into null.
          parcel.writeTypedList(this.expirationsEntryList);
        }
      }

      @Override
      public int describeContents() {
        return 0;
      }

      public Expirations(Parcel parcelIn) {
        if (parcelIn == null) {
          Intrinsics.checkParameterIsNotNull(parcelIn, "parcel");
          throw null;
        } else {
          // createTypedArrayList reads the count and rebuilds each element through
          // ExpirationEntry.CREATOR, matching writeTypedList above.
          this.expirationsEntryList = parcelIn.createTypedArrayList(ExpirationEntry.CREATOR);
        }
      }

      public Expirations() {

      }

      public static final class CREATOR implements Creator<Expirations> {
        public CREATOR(DefaultConstructorMarker constructorMarker) {
        }

        public CREATOR() {
        }

        @Override
        public Expirations createFromParcel(Parcel parcelIn) {
          if (parcelIn == null) {
            Intrinsics.checkParameterIsNotNull(parcelIn, "parcel");
            throw null;
          } else {
            return new Expirations(parcelIn);
          }
        }

        @Override
        public Expirations[] newArray(int size) {
          return new Expirations[size];
        }
      }

      /**
       * Values for one expiration, all kept as Strings as they come from the JSON.
       */
      public static final class ExpirationEntry implements Parcelable {

        public static final CREATOR CREATOR = new CREATOR(null);
        @SerializedName("Date")
        public String date;
        @SerializedName("PeriodInDays")
        public String periodInDays;
        @SerializedName("MaxMaterializationPrice")
        public String maxMaterializationPrice;
        @SerializedName("MinMaterializationPrice")
        public String minMaterializationPrice;
        @SerializedName("MaxStrike")
        public String maxStrike;
        @SerializedName("MinStrike")
        public String minStrike;
        @SerializedName("HasCall1")
        public String hasCall1;
        @SerializedName("DaysToExpiry")
        public String daysToExpiry;
        @SerializedName("DaysToTrade")
        public String daysToTrade;

        public final String getDate() {
          return this.date;
        }

        public final String getPeriodInDays() {
          return this.periodInDays;
        }

        public final String getDaysToExpiry() {
          return this.daysToExpiry;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
          if (parcel == null) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            throw null;
          } else {
            // Writes nine strings, which the Parcel constructor reads back in this same order.
            parcel.writeString(this.date);
            parcel.writeString(this.periodInDays);
            parcel.writeString(this.maxMaterializationPrice);
            parcel.writeString(this.minMaterializationPrice);
            parcel.writeString(this.maxStrike);
            parcel.writeString(this.minStrike);
            parcel.writeString(this.hasCall1);
            parcel.writeString(this.daysToExpiry);
            parcel.writeString(this.daysToTrade);
          }
        }

        @Override
        public int describeContents() {
          return 0;
        }

        public ExpirationEntry(Parcel parcelIn) {
          if (parcelIn == null) {
            Intrinsics.checkParameterIsNotNull(parcelIn, "parcel");
            throw null;
          } else {
            this.date = parcelIn.readString();
            this.periodInDays = parcelIn.readString();
            this.maxMaterializationPrice = parcelIn.readString();
            this.minMaterializationPrice = parcelIn.readString();
            this.maxStrike = parcelIn.readString();
            this.minStrike = parcelIn.readString();
            this.hasCall1 = parcelIn.readString();
            this.daysToExpiry = parcelIn.readString();
            this.daysToTrade = parcelIn.readString();
          }
        }

        public ExpirationEntry() {
        }


        /**
         * Expirations uses this CREATOR when it rebuilds its list with createTypedArrayList.
         */
        public static final class CREATOR implements Creator<ExpirationEntry> {
          public CREATOR(DefaultConstructorMarker constructorMarker) {
          }

          public CREATOR() {
          }

          @Override
          public ExpirationEntry createFromParcel(Parcel parcelIn) {
            if (parcelIn == null) {
              Intrinsics.checkParameterIsNotNull(parcelIn, "parcel");
              throw null;
            } else {
              return new ExpirationEntry(parcelIn);
            }
          }

          @Override
          public ExpirationEntry[] newArray(int size) {
            return new ExpirationEntry[size];
          }
        }
      }
    }
  }


  /**
   * Carries the BaseAssets block together with the messages list inherited from BaseMessageEntity.
   */
  public static final class Message extends BaseMessageEntity implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR(null);
    @SerializedName("BaseAssets")
    public BaseAssets baseAssets;


    public final BaseAssets getBaseAssets() {
      return this.baseAssets;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
      if (parcel == null) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        throw null;
      } else {
        // Writes messages first, then baseAssets. The Parcel constructor reads them in that order,
        // the first through super(parcelIn).
        parcel.writeTypedList(messages);
        parcel.writeParcelable((Parcelable)this.baseAssets, flags);
      }
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public Message(Parcel parcelIn) {
      super(parcelIn);
      if (parcelIn == null) {
        Intrinsics.checkParameterIsNotNull(parcelIn, "parcel");
        throw null;
      } else {
        this.baseAssets = (BaseAssets)parcelIn.readParcelable(BaseAssets.class.getClassLoader());
      }
    }

    public Message() {
    }


    public static final class CREATOR implements Creator<Message> {
      public CREATOR(DefaultConstructorMarker constructorMarker) {
      }

      public CREATOR() {
      }

      @Override
      public Message createFromParcel(Parcel parcelIn) {
        if (parcelIn == null) {
          Intrinsics.checkParameterIsNotNull(parcelIn, "parcel");
          throw null;
        } else {
          return new Message(parcelIn);
        }
      }

      @Override
      public Message[] newArray(int size) {
        return new Message[size];
      }
    }
  }


  public static final class BaseAssets implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR(null);
    /**
     * Filled from JSON only: writeToParcel writes just the entry list, so an instance rebuilt from
     * a parcel has asOfDate null.
     */
    @SerializedName("-AsOfDate")
    public String asOfDate;
    @SerializedName("Entry")
    public ArrayList<Entry> entryList;

    public final String getAsOfDate() {
      return this.asOfDate;
    }

    public final ArrayList<Entry> getEntryList() {
      return this.entryList;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
      if (parcel == null) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        throw null;
      } else {
        // Each entry is written with Entry.writeToParcel and read back through Entry.CREATOR in
        // the constructor below.
        parcel.writeTypedList(this.entryList);
      }
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public BaseAssets(Parcel parcelIn) {
      if (parcelIn == null) {
        Intrinsics.checkParameterIsNotNull(parcelIn, "parcel");
        throw null;
      } else {
        entryList = parcelIn.createTypedArrayList(Entry.CREATOR);
      }
    }

    public BaseAssets() {
    }

    public static final class CREATOR implements Creator<BaseAssets> {
      public CREATOR(DefaultConstructorMarker constructorMarker) {
      }

      public CREATOR() {
      }

      @Override
      public BaseAssets createFromParcel(Parcel parcelIn) {
        if (parcelIn == null) {
          Intrinsics.checkParameterIsNotNull(parcelIn, "parcel");
          throw null;
        } else {
          return new BaseAssets(parcelIn);
        }
      }

      @Override
      public BaseAssets[] newArray(int size) {
        return new BaseAssets[size];
      }
    }
  }
}
