/*
 * Holds a server reply of account suggestions, which Gson fills from the JSON keys named in
 * @SerializedName and which Android can pass between components as a Parcelable.
 * SuggestionResponse reaches its SuggestionMessage through the inherited message field and exposes
 * the message's lists through getters. The message holds string fields, lists of
 * GeneralItemEntitySecondVersion, FamilyGroup entries that each carry RankedItem lists, and
 * CampaignItem entries. Each Parcelable type here writes its fields in a fixed order, and its
 * Parcel constructor reads them back in that same order, so the two must always change together.
 */
package app.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.evnenix.data.GeneralItemEntitySecondVersion;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The type argument makes the inherited message field a SuggestionMessage, which is why the
 * getters at the bottom can read its lists without a cast.
 */
public final class SuggestionResponse extends BaseResponseData<SuggestionResponse.SuggestionMessage> implements Parcelable {

    /**
     * Android locates a Parcelable's factory through a public static field named CREATOR, so this
     * field must keep that exact name for unparcelling to work.
     */
    public static final SuggestionResponseCreator CREATOR = new SuggestionResponseCreator();

    /**
     * Reply payload; it extends BaseMessageEntity and parcels that base class's messages list
     * before its own fields.
     */
    public static final class SuggestionMessage extends BaseMessageEntity implements Parcelable {

        public static final SuggestionMessageCreator CREATOR = new SuggestionMessageCreator();

        /**
         * Gson matches the JSON key in the annotation, not the field name, so a renamed field
         * still binds as long as the key stays the same; this holds for every annotated field in
         * this class.
         */
        @SerializedName("OUT-RIBIT-PRIME")
        public String ribitPrime;

        @SerializedName("OUT-SUG-CHIS")
        public String chisSuggestion;

        @SerializedName("OUT-SUG-RB")
        public String rbSuggestion;

        @SerializedName("OUT-SHLVIBUD")
        public String shlvibud;

        @SerializedName("OUT-TKUFA-PKDN")
        public String tkufaPkdn;

        @SerializedName("pikdonot")
        public List<FamilyGroup> families;

        @SerializedName("MIVTZA")
        public List<CampaignItem> campaigns;

        @SerializedName("sug-hafkada")
        public List<GeneralItemEntitySecondVersion> hafkadaSuggestions;

        @SerializedName("sug-ribit")
        public List<GeneralItemEntitySecondVersion> ribitSuggestions;

        @SerializedName("tkufa")
        public List<GeneralItemEntitySecondVersion> tkufaSuggestions;

        /**
         * Reads in exactly the order writeToParcel writes: messages, three strings, the hafkada
         * list, two strings, then the ribit, tkufa, family and campaign lists. Reading one item
         * out of place shifts every later read onto the wrong value.
         */
        public SuggestionMessage(Parcel input) {
            if (input == null) {
                // throw null raises a NullPointerException, so a null parcel fails before anything
                // is read; the same idiom guards the other parcel methods in this class.
                throw null;
            }

            // createTypedArrayList returns null when a null list was written, so any list restored
            // here can be null, not just empty.
            this.messages = input.createTypedArrayList(MessagesEntity.CREATOR);
            this.chisSuggestion = input.readString();
            this.rbSuggestion = input.readString();
            this.shlvibud = input.readString();
            this.hafkadaSuggestions = input.createTypedArrayList(GeneralItemEntitySecondVersion.CREATOR);
            this.tkufaPkdn = input.readString();
            this.ribitPrime = input.readString();
            this.ribitSuggestions = input.createTypedArrayList(GeneralItemEntitySecondVersion.CREATOR);
            this.tkufaSuggestions = input.createTypedArrayList(GeneralItemEntitySecondVersion.CREATOR);
            this.families = input.createTypedArrayList(FamilyGroup.CREATOR);
            this.campaigns = input.createTypedArrayList(CampaignItem.CREATOR);
        }

        /**
         * Gson uses this constructor and then assigns only the keys present in the JSON, so a
         * field whose key is missing stays null.
         */
        public SuggestionMessage() {
        }

        @Override
        public int describeContents() {
            // Zero declares that the parcel holds no file descriptors; each describeContents here
            // returns the same value.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int i) {
            if (out == null) {
                throw null;
            }

            // This write order is the parcel format that the Parcel constructor above reads back,
            // so a new field must go in at the same position in both methods.
            out.writeTypedList(this.messages);
            out.writeString(this.chisSuggestion);
            out.writeString(this.rbSuggestion);
            out.writeString(this.shlvibud);
            out.writeTypedList(this.hafkadaSuggestions);
            out.writeString(this.tkufaPkdn);
            out.writeString(this.ribitPrime);
            out.writeTypedList(this.ribitSuggestions);
            out.writeTypedList(this.tkufaSuggestions);
            out.writeTypedList(this.families);
            out.writeTypedList(this.campaigns);
        }

        /**
         * Android calls newArray when it unparcels an array of this type, so each call must return
         * a typed array of the requested size.
         */
        public static final class SuggestionMessageCreator implements Creator {

            @Override
            public Object createFromParcel(Parcel parcel) {
                if (parcel == null) {
                    throw null;
                }
                return new SuggestionMessage(parcel);
            }

            @Override
            public Object[] newArray(int i) {
                return new SuggestionMessage[i];
            }

        }

        //-------------------------------------------------

        public static final class FamilyGroup implements Parcelable {

            public static final FamilyGroupCreator CREATOR = new FamilyGroupCreator();

            /**
             * Strings read from the JSON key family; the no-arg constructor starts this as an
             * empty list.
             */
            @SerializedName("family")
            public List<String> familyNames;

            @SerializedName("listpik")
            public List<RankedItem> rankedItems;

            /**
             * The empty lists assigned first are overwritten by the parcel values, which come back
             * null if null lists were written; these assignments run before the null check on
             * input.
             */
            public FamilyGroup(Parcel input) {
                this.familyNames = new ArrayList<>();
                this.rankedItems = new ArrayList<>();
                if (input == null) {
                    throw null;
                }
                this.familyNames = input.createStringArrayList();
                this.rankedItems = input.createTypedArrayList(RankedItem.CREATOR);
            }

            /**
             * Gson assigns only the keys it finds, so starting both lists empty keeps them
             * non-null when the reply leaves a key out.
             */
            public FamilyGroup() {
                this.familyNames = new ArrayList<>();
                this.rankedItems = new ArrayList<>();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel out, int i) {
                // Strings first, then ranked items, in the same order the Parcel constructor reads
                // them.
                out.writeStringList(this.familyNames);
                out.writeTypedList(this.rankedItems);
            }

            public static final class FamilyGroupCreator implements Creator {

                @Override
                public Object createFromParcel(Parcel parcel) {
                    if (parcel == null) {
                        throw null;
                    }
                    return new FamilyGroup(parcel);
                }

                @Override
                public Object[] newArray(int i) {
                    return new FamilyGroup[i];
                }

            }

        }

        //---------------------------------------

        public static final class CampaignItem implements Parcelable {

            public static final CampaignItemCreator CREATOR = new CampaignItemCreator();

            @SerializedName("matbeamivtza")
            public String product;

            @SerializedName("misparmivtza")
            public String number;

            @SerializedName("rbmivtza")
            public String rb;

            @SerializedName("tkufamivtza")
            public String tkufa;

            @SerializedName("tachanamivtza")
            public String station;

            @SerializedName("schmivtza")
            public String name;

            @SerializedName("mitchadeshmivtza")
            public String renewalMonth;

            @SerializedName("sughatzmadamivtza")
            public String typeName;

            @SerializedName("maanakmivtza")
            public String reward;

            @SerializedName("hosafatshummivtza")
            public String extraTax;

            @SerializedName("schummivtza")
            public String sum;

            @SerializedName("shemkatzarmivtza")
            public String shortName;

            @SerializedName("sugbakamivtza")
            public String type;

            @SerializedName("shemmalemvitza")
            public String fullName;

            /**
             * Filled only from JSON; the parcel methods neither write nor read it, so an item
             * rebuilt from a parcel has numberUrl null.
             */
            @SerializedName("misparmivtzaurl")
            public String numberUrl;


            /**
             * Reads fourteen strings, from product to fullName, in the order writeToParcel writes
             * them.
             */
            public CampaignItem(Parcel input) {
                if (input == null) {
                    throw null;
                }

                this.product = input.readString();
                this.number = input.readString();
                this.rb = input.readString();
                this.tkufa = input.readString();
                this.station = input.readString();
                this.name = input.readString();
                this.renewalMonth = input.readString();
                this.typeName = input.readString();
                this.reward = input.readString();
                this.extraTax = input.readString();
                this.sum = input.readString();
                this.shortName = input.readString();
                this.type = input.readString();
                this.fullName = input.readString();
                // ignore numberUrl
            }

            public CampaignItem() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel out, int i) {
                if (out == null) {
                    throw null;
                }

                // Must stay in the same order as the Parcel constructor's reads.
                out.writeString(this.product);
                out.writeString(this.number);
                out.writeString(this.rb);
                out.writeString(this.tkufa);
                out.writeString(this.station);
                out.writeString(this.name);
                out.writeString(this.renewalMonth);
                out.writeString(this.typeName);
                out.writeString(this.reward);
                out.writeString(this.extraTax);
                out.writeString(this.sum);
                out.writeString(this.shortName);
                out.writeString(this.type);
                out.writeString(this.fullName);
                // ignore numberUrl
            }

            public final String getExtraTax() {
                return this.extraTax;
            }

            /**
             * Returns null for an item rebuilt from a parcel, because numberUrl is not parcelled.
             */
            public final String getNumberUrl() {
                return this.numberUrl;
            }

            public final String getRenewalMonth() {
                return this.renewalMonth;
            }

            public final String getRb() {
                return this.rb;
            }

            public final String getSum() {
                return this.sum;
            }

            public final String getTypeName() {
                return this.typeName;
            }

            public final String getStation() {
                return this.station;
            }

            public final String getTkufa() {
                return this.tkufa;
            }


            public static final class CampaignItemCreator implements Creator {

                @Override
                public Object createFromParcel(Parcel parcel) {
                    if (parcel == null) {
                        throw null;
                    }

                    return new CampaignItem(parcel);
                }

                @Override
                public Object[] newArray(int i) {
                    return new CampaignItem[i];
                }

            }

        }

        //------------------------------------
        public static final class RankedItem implements Comparable, Parcelable {

            public static final RankedItemCreator CREATOR = new RankedItemCreator();

            /**
             * Unlike CampaignItem's numberUrl, this one is written and read by the parcel methods,
             * as the first string.
             */
            @SerializedName("pikmisparmutzarurl")
            public String numberUrl;

            @SerializedName("pikmisparmutzar")
            public String number;

            @SerializedName("piksugbakahafkada")
            public String typeCode;

            @SerializedName("pikmiyunsugrb")
            public String rbCode;

            @SerializedName("pikofisugrb")
            public String rbOffice;

            @SerializedName("pikshortname")
            public String shortName;

            @SerializedName("pikmitchadesh")
            public String renewalMonth;

            @SerializedName("pikmaanak")
            public String reward;

            @SerializedName("pikschum")
            public String sum;

            @SerializedName("piktkufa")
            public String tkufa;

            @SerializedName("pikhosafatschum")
            public String extraSum;

            @SerializedName("piksughatzmada")
            public String typeStr;

            /**
             * yunsugCode, yuntkufa and rbCode must hold decimal integer text, because compareTo
             * parses all three with Integer.parseInt before it can order two items.
             */
            @SerializedName("pikmiyunsughafkada")
            public String yunsugCode;

            @SerializedName("pikmiyuntkufa")
            public String yuntkufa;

            @SerializedName("pikcurrencyname")
            public String currencyName;

            @SerializedName("piksch")
            public String schCode;

            @SerializedName("pikfullname")
            public String fullName;

            @SerializedName("piktachana")
            public String station;


            /**
             * Reads eighteen strings, from numberUrl to station, in the order writeToParcel writes
             * them.
             */
            public RankedItem(Parcel input) {
                if (input == null) {
                    throw null;
                }

                this.numberUrl = input.readString();
                this.number = input.readString();
                this.typeCode = input.readString();
                this.rbCode = input.readString();
                this.rbOffice = input.readString();
                this.shortName = input.readString();
                this.renewalMonth = input.readString();
                this.reward = input.readString();
                this.sum = input.readString();
                this.tkufa = input.readString();
                this.extraSum = input.readString();
                this.typeStr = input.readString();
                this.yunsugCode = input.readString();
                this.yuntkufa = input.readString();
                this.currencyName = input.readString();
                this.schCode = input.readString();
                this.fullName = input.readString();
                this.station = input.readString();
            }

            public RankedItem() {
            }

            /**
             * Comparable is raw, so the argument is cast: a null argument throws
             * NullPointerException, and a non-RankedItem argument throws ClassCastException.
             */
            @Override
            public int compareTo(Object object) {
                if ((RankedItem) object == null) {
                    throw null;
                }

                RankedItem other = (RankedItem) object;

                //we want the order to be from the lowest to the highest numbers
                // compared by period, then deposit type, then interest type; missing values throw
                int thisTkufa = Integer.parseInt(Objects.requireNonNull(this.yuntkufa));
                int otherTkufa = Integer.parseInt(Objects.requireNonNull(other.yuntkufa));
                // Comparing the parsed ints, not the strings, puts "6" before "12": 6 < 12 returns
                // -1, while a string comparison would put "12" first. A non-numeric value makes
                // parseInt throw NumberFormatException. Returning 1 or -1 also avoids the overflow
                // that subtracting the two ints could cause.
                if (thisTkufa != otherTkufa) {
                    return thisTkufa > otherTkufa ? 1 : -1;
                }

                // Checked only when the periods are equal; for example, if both yuntkufa values
                // are "12" and this yunsugCode is "3" against "1", the result is 1 and this item
                // sorts after the other.
                int thisYunsug = Integer.parseInt(Objects.requireNonNull(this.yunsugCode));
                int otherYunsug = Integer.parseInt(Objects.requireNonNull(other.yunsugCode));
                if (thisYunsug != otherYunsug) {
                    return thisYunsug > otherYunsug ? 1 : -1;
                }

                // Last tiebreak; it reads this item's rbCode through the plain field name, the
                // same value as this.rbCode.
                int thisRb = Integer.parseInt(Objects.requireNonNull(rbCode));
                int otherRb = Integer.parseInt(Objects.requireNonNull(other.rbCode));
                if (thisRb != otherRb) {
                    return thisRb > otherRb ? 1 : -1;
                }

                // All three keys are equal, so the items tie; a stable sort such as
                // Collections.sort would keep their existing relative order.
                return 0;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel out, int i) {
                if (out == null) {
                    throw null;
                }

                // Same order as the Parcel constructor reads; any field added here must be added
                // at the same position there.
                out.writeString(this.numberUrl);
                out.writeString(this.number);
                out.writeString(this.typeCode);
                out.writeString(this.rbCode);
                out.writeString(this.rbOffice);
                out.writeString(this.shortName);
                out.writeString(this.renewalMonth);
                out.writeString(this.reward);
                out.writeString(this.sum);
                out.writeString(this.tkufa);
                out.writeString(this.extraSum);
                out.writeString(this.typeStr);
                out.writeString(this.yunsugCode);
                out.writeString(this.yuntkufa);
                out.writeString(this.currencyName);
                out.writeString(this.schCode);
                out.writeString(this.fullName);
                out.writeString(this.station);
            }

            public final String getTypeCode() {
                return this.typeCode;
            }


            public static final class RankedItemCreator implements Creator {

                @Override
                public Object createFromParcel(Parcel in) {
                    if (in == null) {
                        throw null;
                    }
                    return new RankedItem(in);
                }

                @Override
                public Object[] newArray(int size) {
                    return new RankedItem[size];
                }

            }

        }

    }


    public static final class SuggestionResponseCreator implements Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            // Same null guard as the other creators; the NullPointerException is raised before a
            // SuggestionResponse is built.
            if (parcel == null) {
                throw null;
            }
            return new SuggestionResponse(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new SuggestionResponse[i];
        }

    }

    //----------------------------------

    public SuggestionResponse(Parcel input) {
        if (input == null) {
            throw null;
        }
    }

    public SuggestionResponse() {
    }

    /**
     * Returns the message's own list, so changes made by a caller show up in the message. It
     * throws NullPointerException if message is null, and returns null if the reply had no
     * pikdonot key.
     */
    public List<SuggestionMessage.FamilyGroup> getFamilies() {
        return this.message.families;
    }

    /**
     * Same pattern as getFamilies, for the list under the JSON key MIVTZA.
     */
    public List<SuggestionMessage.CampaignItem> getCampaigns() {
        return this.message.campaigns;
    }

    public ArrayList<String> getHafkadaSuggestions() {
        // A missing hafkada list gives null, not an empty list; otherwise the result is whatever
        // GeneralItemEntitySecondVersion.CREATOR.extractNames returns for that list.
        List<GeneralItemEntitySecondVersion> tmpEntities = this.message.hafkadaSuggestions;
        return tmpEntities == null ? null : GeneralItemEntitySecondVersion.CREATOR.extractNames(tmpEntities);
    }

    public ArrayList<String> getRibitSuggestions() {
        // Same null-or-extractNames pattern as getHafkadaSuggestions, applied to the ribit list.
        List<GeneralItemEntitySecondVersion> tmpEntities = this.message.ribitSuggestions;
        return tmpEntities == null ? null : GeneralItemEntitySecondVersion.CREATOR.extractNames(tmpEntities);
    }

    public ArrayList<String> getTkufaSuggestions() {
        // Same pattern again for the tkufa list; all three getters dereference message first, so
        // each throws if message is null.
        List<GeneralItemEntitySecondVersion> tmpEntities = this.message.tkufaSuggestions;
        return tmpEntities == null ? null : GeneralItemEntitySecondVersion.CREATOR.extractNames(tmpEntities);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel out, int i) {
        if (out == null) {
            throw null;
        }
    }

}
