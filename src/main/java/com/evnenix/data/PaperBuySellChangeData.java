/*
 * Carries one response payload, a MessageEntity of strings, change flags and lists, and lets it
 * cross an Android Parcel. Each outer getter forwards to a static accessor on MessageEntity that
 * reads one public field. getDefaultDateNew is the one exception and reads the field directly. Two
 * text helpers join the comment lists with newlines. Parceling works at two levels: the outer
 * class writes only message with writeParcelable, and MessageEntity writes its inherited messages
 * list and then its own fields in a fixed order. Its Parcel constructor reads them back in that
 * same order. Every getter dereferences message, so message must be set before any getter runs.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The message field and its generic type come from BaseResponseData. This class declares no
 * instance fields of its own, so its whole parcel form is the nested entity.
 */
public class PaperBuySellChangeData extends BaseResponseData<PaperBuySellChangeData.MessageEntity> implements Parcelable {
    public static final String VISIBLE_AND_CHECKED = "1";
    public static final String INVISIBLE_COORDINATE_LABEL = "2";
    public static final String VISIBLE_AND_NOT_CHECKED = "0";

    /**
     * Android finds this static field by the name CREATOR through reflection when it rebuilds the
     * object. createFromParcel hands the parcel to the Parcel constructor, and newArray only
     * allocates an array of nulls for Parcel to fill.
     */
    public static final Parcelable.Creator<PaperBuySellChangeData> CREATOR = new Parcelable.Creator<PaperBuySellChangeData>() {
        @Override
        public PaperBuySellChangeData createFromParcel(Parcel source) {
            return new PaperBuySellChangeData(source);
        }

        @Override
        public PaperBuySellChangeData[] newArray(int size) {
            return new PaperBuySellChangeData[size];
        }
    };

    /**
     * Assigns nothing itself. Whatever fills message must do so before any getter below is called,
     * because each getter reads through message.
     */
    public PaperBuySellChangeData() {
    }

    /**
     * Mirrors writeToParcel below, which writes only message. readParcelable reads the class name
     * stored by writeParcelable and uses MessageEntity's class loader to find its CREATOR. A null
     * message written there comes back as null here.
     */
    public PaperBuySellChangeData(Parcel in) {
        message = in.readParcelable(MessageEntity.class.getClassLoader());
    }


    /**
     * Like the getters that follow, this passes message to a static MessageEntity accessor that
     * returns one field as stored. A null message makes the accessor throw NullPointerException.
     * The boolean flags default to false when the entity was built without them.
     */
    public boolean getSugSharIsChanged() {
        return MessageEntity.getSugSharIsChanged(message);
    }

    public String getAchuzShinuyYomi() {
        return MessageEntity.getAchuzShinuyYomi(message);
    }

    /**
     * Returns the entity's own list object rather than a copy, so changes a caller makes to it
     * show up in the entity. It is null when no list was set or a null list was parceled.
     */
    public List<String> getDisclosure() {
        return MessageEntity.getDisclosure(message);
    }

    public String getMchType() {
        return MessageEntity.getMchType(message);
    }

    public String getSharBasis() {
        return MessageEntity.getSharBasis(message);
    }

    public String getPaperQuantityNew() {
        return MessageEntity.getPaperQuantityNew(message);
    }

    public String getPriceOriginal() {
        return MessageEntity.getPriceOriginal(message);
    }

    public String getPaperQuantityOriginal() {
        return MessageEntity.getPaperQuantityOriginal(message);
    }

    public String getShrLst() {
        return MessageEntity.getShrLst(message);
    }

    public String getSugSharOriginal() {
        return MessageEntity.getSugSharOriginal(message);
    }

    public boolean getPaperQuantityIsChanged() {
        return MessageEntity.getPaperQuantityIsChanged(message);
    }

    public String getJamboStatus() {
        return MessageEntity.getJamboStatus(message);
    }

    public String getName() {
        return MessageEntity.getName(message);
    }

    public String getNumber() {
        return MessageEntity.getNumber(message);
    }

    public String getSharOriginal() {
        return MessageEntity.getSharOriginal(message);
    }

    public String getPriceNew() {
        return MessageEntity.getPriceNew(message);
    }

    public String getDefaultDateOriginal() {
        return MessageEntity.getDefaultDateOriginal(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getHiddenBakar() {
        return MessageEntity.getHiddenBakar(message);
    }

    public String getHiddenDSubmit() {
        return MessageEntity.getHiddenDSubmit(message);
    }

    public String getHiddenDisket() {
        return MessageEntity.getHiddenDisket(message);
    }

    public String getHiddenITSLog() {
        return MessageEntity.getHiddenITSLog(message);
    }

    public String getHiddenKamuti() {
        return MessageEntity.getHiddenKamuti(message);
    }

    public String getHiddenKamutpr() {
        return MessageEntity.getHiddenKamutpr(message);
    }

    public String getHiddenMsNiari() {
        return MessageEntity.getHiddenMsNiari(message);
    }

    public String getHiddenSchumi() {
        return MessageEntity.getHiddenSchumi(message);
    }

    public String getHiddenSchumpr() {
        return MessageEntity.getHiddenSchumpr(message);
    }

    public String getHiddenShaarPrv() {
        return MessageEntity.getHiddenShaarPrv(message);
    }

    public String getHiddenShaarz() {
        return MessageEntity.getHiddenShaarz(message);
    }

    public String getHiddenSiduri() {
        return MessageEntity.getHiddenSiduri(message);
    }

    public String getHiddenSugShaar() {
        return MessageEntity.getHiddenSugShaar(message);
    }

    public String getHiddenSugn() {
        return MessageEntity.getHiddenSugn(message);
    }

    public String getHiddenSugp() {
        return MessageEntity.getHiddenSugp(message);
    }

    public String getHiddenTachana() {
        return MessageEntity.getHiddenTachana(message);
    }

    public String getHiddenTokefar() {
        return MessageEntity.getHiddenTokefar(message);
    }

    public String getSugSharNew() {
        return MessageEntity.getSugSharNew(message);
    }

    public boolean getPriceOriginalIsChanged() {
        return MessageEntity.getPriceOriginalIsChanged(message);
    }

    public String getSharNew() {
        return MessageEntity.getSharNew(message);
    }

    /**
     * Both dates and limits are filled through Parcel.readList when the entity is unparceled. If a
     * null list was written, they come back as empty lists, not null (see the entity's Parcel
     * constructor).
     */
    public List<GeneralItemEntity> getDates() {
        return MessageEntity.getDates(message);
    }

    public List<GeneralItemEntity> getLimits() {
        return MessageEntity.getLimits(message);
    }

    public boolean getDefaultDateIsChanged() {
        return MessageEntity.getDefaultDateIsChanged(message);
    }

    /**
     * Reads the field directly instead of through a static accessor, with the same result. It
     * still throws NullPointerException when message is null. It returns "" only if the entity was
     * built by its no-arg constructor and never assigned.
     */
    public String getDefaultDateNew() {
        return message.defaultDateNew;
    }

    public String getChangeTitle() {
        return MessageEntity.getChangeTitle(message);
    }

    public boolean getSharIsChanged() {
        return MessageEntity.getSharIsChanged(message);
    }

    public String getAchuzShinuyLastShar() {
        return MessageEntity.getAchuzShinuyLastShar(message);
    }

    /**
     * The elements are PaperActionInfoData.AmalotTblEntity objects. They are rebuilt with that
     * class's CREATOR, so the list round-trips as a typed list of that class.
     */
    public List<PaperActionInfoData.AmalotTblEntity> getAmalotTbl() {
        return MessageEntity.getAmalotTbl(message);
    }

    public List<String> getAmalotTblComments() {
        return MessageEntity.getAmalotTblComments(message);
    }

    // Joins the comments, one per line.
    public String getAmalotTblCommentsText() {
        // A null or empty list gives "". Otherwise a newline goes between entries, so ["a", "b"]
        // gives "a\nb" with no trailing newline.
        List<String> list = getAmalotTblComments();
        String s = "";
        if (list != null) {
            // Calls the getter a second time instead of iterating over list. That works because
            // both calls return the same field from message.
            for (String comment : getAmalotTblComments()) {
                // The separator depends on whether the text so far is empty, not on the loop
                // position. Leading empty entries therefore add no newline: ["", "", "b"] gives
                // "b", while ["a", "", "b"] gives "a\n\nb".
                if (!s.isEmpty()) {
                    s = s + '\n';
                }
                // String concatenation turns a null element into the four characters "null"
                // instead of throwing.
                s = s + comment;
            }
        }
        return s;
    }

    public List<String> getAmalotTblErrorComments() {
        return MessageEntity.getAmalotTblErrorComments(message);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only message is written, so nothing else held by BaseResponseData survives parceling.
        // This write and the Parcel constructor must stay in step.
        dest.writeParcelable(message, flags);
    }

    // Joins the error comments, one per line.
    public String getAmalotTblErrorCommentsText() {
        // Same joining rule as getAmalotTblCommentsText. ["x", "y", "z"] gives "x\ny\nz", and a
        // null or empty list gives "".
        List<String> list = getAmalotTblErrorComments();
        String s = "";
        if (list != null) {
            for (String comment : getAmalotTblErrorComments()) {
                if (!s.isEmpty()) {
                    s = s + '\n';
                }
                s = s + comment;
            }
        }
        return s;
    }

    /**
     * The Parcel constructor and writeToParcel must handle exactly the same fields in exactly the
     * same order. Adding a field means adding a read and a write at matching positions, or every
     * later value is read from the wrong slot.
     */
    public static class MessageEntity extends BaseMessageEntity {
        /**
         * Used by readParcelable in the outer Parcel constructor. It delegates to the Parcel
         * constructor below.
         */
        public static final Parcelable.Creator<MessageEntity> CREATOR = new Parcelable.Creator<MessageEntity>() {
            public MessageEntity createFromParcel(Parcel source) {
                return new MessageEntity(source);
            }

            public MessageEntity[] newArray(int size) {
                return new MessageEntity[size];
            }
        };
        public String jamboStatus;
        public String number;
        public String priceOriginal;
        /**
         * These two start as "" only for the no-arg constructor. The Parcel constructor overwrites
         * them with readString, which can return null if null was written.
         */
        public String defaultDateOriginal = "";
        public String defaultDateNew = "";
        public String priceNew;
        public String name;
        public String shrLst;
        public String SugSharOriginal;
        /**
         * Each of these five flags crosses the parcel as a single byte, 1 for true and 0 for
         * false, written and read back together as a block.
         */
        public boolean paperQuantityIsChanged;
        public boolean priceOriginalIsChanged;
        public boolean SugSharIsChanged;
        public boolean sharIsChanged;
        public boolean defaultDateIsChanged;
        public String account;
        public String branch;
        public String mchType;
        public String paperName;
        public String paperNumber;
        public String sugp;
        public String paperType;
        public String paperQuantityOriginal;
        public String paperQuantityNew;
        public String timeStamp;
        public String SugSharNew;
        public String sharOriginal;
        public String sharNew;
        public String sharBasis;
        public String kamutIska;
        public String teurSugNiar;
        public String hiddenBakar;
        public String hiddenDisket;
        public String hiddenKamuti;
        public String hiddenKamutpr;
        public String hiddenMechirPrv;
        public String hiddenMechirStpi;
        public String hiddenMispAsm;
        public String hiddenMispDaf;
        public String hiddenSchumi;
        public String hiddenSchumpr;
        public String hiddenShaarPrv;
        public String hiddenShaarz;
        public String hiddenSiduri;
        public String hiddenSugShaar;
        public String hiddenSugn;
        public String hiddenSugp;
        public String hiddenSugresh;
        public String hiddenTachana;
        public String hiddenTokefar;
        public String hiddenTrTokef;
        public String hiddenDSubmit;
        public String hiddenITSLog;
        public String hiddenShlvIbud;
        public String hiddenMsNiari;
        public String shlavMis;
        public String achuzShinuyLastShar;
        public String achuzShinuyYomi;
        public String sharLast;
        public String yitratPtiha;
        public String yomiHigh;
        public String yomiLow;
        public String iskaTime;
        public String schumNISOriginal;
        public String schumNISNew;
        public String trTokefOriginal;
        public String trTokefNew;
        public String tmuraYomi;
        public String shoviLastIska;
        /**
         * The list fields are parceled by three methods. The string lists use writeStringList,
         * amalotTbl uses writeTypedList with its CREATOR, and limits and dates use generic
         * writeList. Because of this, they restore nulls differently.
         */
        public List<String> disclosure;
        public String changeTitle;
        public List<GeneralItemEntity> limits;
        public List<PaperActionInfoData.AmalotTblEntity> amalotTbl;
        public List<String> amalotTblErrorComments;
        public List<String> amalotTblComments;
        public List<GeneralItemEntity> dates;


        /**
         * Field initializers run after super(in) and before this body. Every read below then
         * replaces them in the order writeToParcel wrote them. The two orders match line for line,
         * the five flag bytes included.
         */
        public MessageEntity(Parcel in) {
            // The base constructor consumes the first part of the parcel. writeToParcel puts the
            // inherited messages list first to fill that position.
            super(in);
            this.priceOriginal = in.readString();
            this.jamboStatus = in.readString();
            this.priceNew = in.readString();
            this.paperType = in.readString();
            this.timeStamp = in.readString();
            this.number = in.readString();
            this.SugSharOriginal = in.readString();
            this.defaultDateOriginal = in.readString();
            this.defaultDateNew = in.readString();
            this.name = in.readString();
            this.shrLst = in.readString();
            this.hiddenBakar = in.readString();
            this.hiddenDisket = in.readString();
            this.hiddenKamuti = in.readString();
            this.hiddenKamutpr = in.readString();
            this.hiddenMechirPrv = in.readString();
            this.hiddenMechirStpi = in.readString();
            this.hiddenMispAsm = in.readString();
            this.hiddenMispDaf = in.readString();
            this.hiddenSchumi = in.readString();
            this.hiddenSchumpr = in.readString();
            this.hiddenShaarPrv = in.readString();
            this.hiddenShaarz = in.readString();
            this.hiddenSiduri = in.readString();
            this.hiddenSugn = in.readString();
            this.hiddenSugp = in.readString();
            this.hiddenSugresh = in.readString();
            this.hiddenSugShaar = in.readString();
            this.hiddenTachana = in.readString();
            this.hiddenTokefar = in.readString();
            this.hiddenTrTokef = in.readString();
            this.hiddenDSubmit = in.readString();
            this.hiddenITSLog = in.readString();
            this.hiddenShlvIbud = in.readString();
            this.hiddenMsNiari = in.readString();
            // Any nonzero byte reads as true. writeToParcel only ever writes 1 or 0.
            this.paperQuantityIsChanged = in.readByte() != 0;
            this.priceOriginalIsChanged = in.readByte() != 0;
            this.SugSharIsChanged = in.readByte() != 0;
            this.sharIsChanged = in.readByte() != 0;
            this.defaultDateIsChanged = in.readByte() != 0;
            this.account = in.readString();
            this.branch = in.readString();
            this.mchType = in.readString();
            this.paperName = in.readString();
            this.paperNumber = in.readString();
            this.sugp = in.readString();
            this.paperQuantityOriginal = in.readString();
            this.paperQuantityNew = in.readString();
            this.schumNISOriginal = in.readString();
            this.schumNISNew = in.readString();
            this.SugSharNew = in.readString();
            this.sharNew = in.readString();
            this.sharOriginal = in.readString();
            this.trTokefNew = in.readString();
            this.trTokefOriginal = in.readString();
            this.teurSugNiar = in.readString();
            this.shlavMis = in.readString();
            this.achuzShinuyLastShar = in.readString();
            this.yitratPtiha = in.readString();
            this.sharBasis = in.readString();
            this.iskaTime = in.readString();
            this.sharLast = in.readString();
            this.kamutIska = in.readString();
            this.shoviLastIska = in.readString();
            this.achuzShinuyYomi = in.readString();
            this.yomiHigh = in.readString();
            this.yomiLow = in.readString();
            this.tmuraYomi = in.readString();
            this.changeTitle = in.readString();
            // createStringArrayList returns null when writeStringList wrote a null list, and a new
            // ArrayList otherwise.
            this.disclosure = in.createStringArrayList();
            // readList fills a list that already exists, so the list is created first. A null list
            // written by writeList leaves it empty, not null. Elements written as Parcelables are
            // rebuilt with the given class loader.
            this.limits = new ArrayList<>();
            in.readList(this.limits, ZalreVikSellBuyData.MessageEntity.LimitsEntity.class.getClassLoader());
            // createTypedArrayList builds each element with the AmalotTblEntity CREATOR. It
            // returns null if writeTypedList wrote a null list.
            this.amalotTbl = in.createTypedArrayList(PaperActionInfoData.AmalotTblEntity.CREATOR);
            this.amalotTblErrorComments = in.createStringArrayList();
            this.amalotTblComments = in.createStringArrayList();
            // Same in-place pattern as limits: a list is created first and then filled, and a null
            // written on the other side comes back as an empty list.
            this.dates = new ArrayList<>();
            in.readList(this.dates, ZalreVikSellBuyData.MessageEntity.DatesEntity.class.getClassLoader());
        }

        /**
         * Leaves every field at its default: the two date strings are "", the flags are false, and
         * all other references are null.
         */
        public MessageEntity() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The inherited messages list is written ahead of everything else, in the position
            // super(in) reads from when the entity is rebuilt.
            dest.writeTypedList(this.messages);
            dest.writeString(this.priceOriginal);
            dest.writeString(this.jamboStatus);
            dest.writeString(this.priceNew);
            dest.writeString(this.paperType);
            dest.writeString(this.timeStamp);
            dest.writeString(this.number);
            dest.writeString(this.SugSharOriginal);
            dest.writeString(this.defaultDateOriginal);
            dest.writeString(this.defaultDateNew);
            dest.writeString(this.name);
            dest.writeString(this.shrLst);
            dest.writeString(this.hiddenBakar);
            dest.writeString(this.hiddenDisket);
            dest.writeString(this.hiddenKamuti);
            dest.writeString(this.hiddenKamutpr);
            dest.writeString(this.hiddenMechirPrv);
            dest.writeString(this.hiddenMechirStpi);
            dest.writeString(this.hiddenMispAsm);
            dest.writeString(this.hiddenMispDaf);
            dest.writeString(this.hiddenSchumi);
            dest.writeString(this.hiddenSchumpr);
            dest.writeString(this.hiddenShaarPrv);
            dest.writeString(this.hiddenShaarz);
            dest.writeString(this.hiddenSiduri);
            dest.writeString(this.hiddenSugn);
            dest.writeString(this.hiddenSugp);
            dest.writeString(this.hiddenSugresh);
            dest.writeString(this.hiddenSugShaar);
            dest.writeString(this.hiddenTachana);
            dest.writeString(this.hiddenTokefar);
            dest.writeString(this.hiddenTrTokef);
            dest.writeString(this.hiddenDSubmit);
            dest.writeString(this.hiddenITSLog);
            dest.writeString(this.hiddenShlvIbud);
            dest.writeString(this.hiddenMsNiari);
            // Each boolean becomes one byte, 1 or 0, in the same order the Parcel constructor
            // reads them.
            dest.writeByte(this.paperQuantityIsChanged ? (byte) 1 : (byte) 0);
            dest.writeByte(this.priceOriginalIsChanged ? (byte) 1 : (byte) 0);
            dest.writeByte(this.SugSharIsChanged ? (byte) 1 : (byte) 0);
            dest.writeByte(this.sharIsChanged ? (byte) 1 : (byte) 0);
            dest.writeByte(this.defaultDateIsChanged ? (byte) 1 : (byte) 0);
            dest.writeString(this.account);
            dest.writeString(this.branch);
            dest.writeString(this.mchType);
            dest.writeString(this.paperName);
            dest.writeString(this.paperNumber);
            dest.writeString(this.sugp);
            dest.writeString(this.paperQuantityOriginal);
            dest.writeString(this.paperQuantityNew);
            dest.writeString(this.schumNISOriginal);
            dest.writeString(this.schumNISNew);
            dest.writeString(this.SugSharNew);
            dest.writeString(this.sharNew);
            dest.writeString(this.sharOriginal);
            dest.writeString(this.trTokefNew);
            dest.writeString(this.trTokefOriginal);
            dest.writeString(this.teurSugNiar);
            dest.writeString(this.shlavMis);
            dest.writeString(this.achuzShinuyLastShar);
            dest.writeString(this.yitratPtiha);
            dest.writeString(this.sharBasis);
            dest.writeString(this.iskaTime);
            dest.writeString(this.sharLast);
            dest.writeString(this.kamutIska);
            dest.writeString(this.shoviLastIska);
            dest.writeString(this.achuzShinuyYomi);
            dest.writeString(this.yomiHigh);
            dest.writeString(this.yomiLow);
            dest.writeString(this.tmuraYomi);
            dest.writeString(this.changeTitle);
            // writeStringList and writeTypedList write -1 for a null list, which the matching
            // create calls turn back into null.
            dest.writeStringList(this.disclosure);
            // writeList sends each element through Parcel.writeValue, so every element must be a
            // type Parcel can write, such as a Parcelable. Otherwise the write throws.
            dest.writeList(this.limits);
            dest.writeTypedList(this.amalotTbl);
            dest.writeStringList(this.amalotTblErrorComments);
            dest.writeStringList(this.amalotTblComments);
            dest.writeList(this.dates);
        }

        /**
         * These static accessors take the entity as an argument and return one field as stored,
         * with no defaults or conversion. Passing null throws NullPointerException. The outer
         * class's instance getters rely on this.
         */
        public static String getAchuzShinuyYomi(MessageEntity message) {
            return message.achuzShinuyYomi;
        }

        public static List<String> getDisclosure(MessageEntity message) {
            return message.disclosure;
        }

        public static String getMchType(MessageEntity message) {
            return message.mchType;
        }

        public static String getJamboStatus(MessageEntity message) {
            return message.jamboStatus;
        }

        public static String getPaperQuantityNew(MessageEntity message) {
            return message.paperQuantityNew;
        }

        public static String getSharBasis(MessageEntity message) {
            return message.sharBasis;
        }

        public static String getSharNew(MessageEntity message) {
            return message.sharNew;
        }

        public static String getSugSharNew(MessageEntity message) {
            return message.SugSharNew;
        }

        public static String getNumber(MessageEntity message) {
            return message.number;
        }

        public static String getChangeTitle(MessageEntity message) {
            return message.changeTitle;
        }

        public static String getHiddenMsNiari(MessageEntity message) {
            return message.hiddenMsNiari;
        }

        public static boolean getPaperQuantityIsChanged(MessageEntity message) {
            return message.paperQuantityIsChanged;
        }

        public static String getSugSharOriginal(MessageEntity message) {
            return message.SugSharOriginal;
        }

        public static boolean getPriceOriginalIsChanged(MessageEntity message) {
            return message.priceOriginalIsChanged;
        }

        public static boolean getSugSharIsChanged(MessageEntity message) {
            return message.SugSharIsChanged;
        }

        public static boolean getSharIsChanged(MessageEntity message) {
            return message.sharIsChanged;
        }

        public static boolean getDefaultDateIsChanged(MessageEntity message) {
            return message.defaultDateIsChanged;
        }

        public static String getSharOriginal(MessageEntity message) {
            return message.sharOriginal;
        }

        public static String getDefaultDateOriginal(MessageEntity message) {
            return message.defaultDateOriginal;
        }

        public static String getPriceOriginal(MessageEntity message) {
            return message.priceOriginal;
        }

        public static String getPriceNew(MessageEntity message) {
            return message.priceNew;
        }

        public static String getName(MessageEntity message) {
            return message.name;
        }

        public static String getPaperQuantityOriginal(MessageEntity message) {
            return message.paperQuantityOriginal;
        }

        public static String getShrLst(MessageEntity message) {
            return message.shrLst;
        }

        public static String getHiddenBakar(MessageEntity message) {
            return message.hiddenBakar;
        }

        public static String getHiddenDisket(MessageEntity message) {
            return message.hiddenDisket;
        }

        public static String getHiddenDSubmit(MessageEntity message) {
            return message.hiddenDSubmit;
        }

        public static String getHiddenITSLog(MessageEntity message) {
            return message.hiddenITSLog;
        }

        public static String getHiddenKamuti(MessageEntity message) {
            return message.hiddenKamuti;
        }

        public static String getHiddenKamutpr(MessageEntity message) {
            return message.hiddenKamutpr;
        }

        public static String getHiddenSchumi(MessageEntity message) {
            return message.hiddenSchumi;
        }

        public static String getHiddenSchumpr(MessageEntity message) {
            return message.hiddenSchumpr;
        }

        public static String getHiddenShaarPrv(MessageEntity message) {
            return message.hiddenShaarPrv;
        }

        public static String getHiddenShaarz(MessageEntity message) {
            return message.hiddenShaarz;
        }

        public static String getHiddenSiduri(MessageEntity message) {
            return message.hiddenSiduri;
        }

        public static String getHiddenSugn(MessageEntity message) {
            return message.hiddenSugn;
        }

        public static String getHiddenSugp(MessageEntity message) {
            return message.hiddenSugp;
        }

        public static String getHiddenSugShaar(MessageEntity message) {
            return message.hiddenSugShaar;
        }

        public static String getHiddenTachana(MessageEntity message) {
            return message.hiddenTachana;
        }

        public static String getHiddenTokefar(MessageEntity message) {
            return message.hiddenTokefar;
        }

        /**
         * List accessors hand back the field itself, so callers share and can change the entity's
         * list.
         */
        public static List<GeneralItemEntity> getLimits(MessageEntity message) {
            return message.limits;
        }

        public static List<PaperActionInfoData.AmalotTblEntity> getAmalotTbl(MessageEntity message) {
            return message.amalotTbl;
        }

        public static List<String> getAmalotTblErrorComments(MessageEntity message) {
            return message.amalotTblErrorComments;
        }

        public static List<String> getAmalotTblComments(MessageEntity message) {
            return message.amalotTblComments;
        }

        public static List<GeneralItemEntity> getDates(MessageEntity message) {
            return message.dates;
        }

        public static String getAchuzShinuyLastShar(MessageEntity message) {
            return message.achuzShinuyLastShar;
        }

        /**
         * Zero means the entity holds no file descriptors among the values it writes, so Parcel
         * needs no special handling for them.
         */
        @Override
        public int describeContents() {
            return 0;
        }

    }
}
