/*
 * Holds the server reply for changing a foreign-paper buy or sell order: Gson fills a
 * MessageEntity with the original and new values of the order fields, flags saying which ones
 * changed, lookup lists and comment lists. The outer class wraps that entity as `message` and
 * exposes it through one-line getters, each forwarding to a static helper on MessageEntity. Two of
 * those getters, getAmalotTblCommentsText2 and getAmalotTblErrorCommentsText, join a string list
 * into one newline-separated text. Both classes are Parcelable so the reply can travel between
 * Android components, and MessageEntity's writeToParcel and Parcel constructor must handle the
 * same fields in the same order.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Every getter here dereferences `message`, so `message` must be non-null before any of them is
 * called, or a NullPointerException follows. Instances come from Gson through the no-arg
 * constructor or from a Parcel through CREATOR.
 */
public class ForeignPaperBuySellChangeData extends BaseResponseData<ForeignPaperBuySellChangeData.MessageEntity> implements Parcelable {
    /**
     * Android looks up this public static CREATOR to rebuild the object when it is read back from
     * a Parcel, and newArray supplies typed arrays for array unparcelling.
     */
    public static final Parcelable.Creator<ForeignPaperBuySellChangeData> CREATOR = new Parcelable.Creator<ForeignPaperBuySellChangeData>() {
        @Override
        public ForeignPaperBuySellChangeData createFromParcel(Parcel in) {
            return new ForeignPaperBuySellChangeData(in);
        }

        @Override
        public ForeignPaperBuySellChangeData[] newArray(int size) {
            return new ForeignPaperBuySellChangeData[size];
        }
    };

    public ForeignPaperBuySellChangeData() {
    }

    /**
     * Reads back only the nested entity written by writeToParcel below, using MessageEntity's
     * class loader so readParcelable can find MessageEntity.CREATOR.
     */
    public ForeignPaperBuySellChangeData(Parcel in) {
        this.message = in.readParcelable(MessageEntity.class.getClassLoader());
    }

    public List<GeneralItemEntity> getDates() {
        return MessageEntity.getDates(this.message);
    }

    /**
     * Unlike the other getters, this one reads the field directly instead of going through a
     * static helper. It gives "" when the entity was built by its no-arg constructor and the field
     * was never set, but it can give null after unparcelling, because readString returns whatever
     * was written.
     */
    public String getDefaultDateNew() {
        return this.message.defaultDateNew;
    }

    public String getDefaultDateOriginal() {
        return MessageEntity.getDefaultDateOriginal(this.message);
    }

    public List<String> getDisclosure() {
        return MessageEntity.getDisclosure(this.message);
    }

    public String getHiddenBakar() {
        return MessageEntity.getHiddenBakar(this.message);
    }

    public String getHiddenDSubmit() {
        return MessageEntity.getHiddenDSubmit(this.message);
    }

    public String getHiddenDisket() {
        return MessageEntity.getHiddenDisket(this.message);
    }

    public String getHiddenGvulprv() {
        return MessageEntity.getHiddenGvulprv(this.message);
    }

    public String getHiddenGvulz() {
        return MessageEntity.getHiddenGvulz(this.message);
    }

    public String getHiddenITSLog() {
        return MessageEntity.getHiddenITSLog(this.message);
    }

    public String getHiddenKamuti() {
        return MessageEntity.getHiddenKamuti(this.message);
    }

    public String getHiddenKamutpr() {
        return MessageEntity.getHiddenKamutpr(this.message);
    }

    public String getHiddenMsNiari() {
        return MessageEntity.getHiddenMsNiari(this.message);
    }

    public String getHiddenSchumi() {
        return MessageEntity.getHiddenSchumi(this.message);
    }

    public String getHiddenSchumpr() {
        return MessageEntity.getHiddenSchumpr(this.message);
    }

    public String getHiddenShaarPrv() {
        return MessageEntity.getHiddenShaarPrv(this.message);
    }

    public String getHiddenShaarz() {
        return MessageEntity.getHiddenShaarz(this.message);
    }

    public String getHiddenSiduri() {
        return MessageEntity.getHiddenSiduri(this.message);
    }

    public String getHiddenSugShaar() {
        return MessageEntity.getHiddenSugShaar(this.message);
    }

    public String getHiddenSugn() {
        return MessageEntity.getHiddenSugn(this.message);
    }

    public String getHiddenSugp() {
        return MessageEntity.getHiddenSugp(this.message);
    }

    /**
     * Despite its name, this returns the hiddenTachana field and not the comment list. The joined
     * comment text comes from getAmalotTblCommentsText2.
     */
    public String getAmalotTblCommentsText() {
        return MessageEntity.getHiddenTachana(this.message);
    }

    public String getHiddenTokefar() {
        return MessageEntity.getHiddenTokefar(this.message);
    }

    /**
     * The helper returns a raw List, so this conversion is unchecked. The element type is whatever
     * Gson or the Parcel read placed in the list.
     */
    public List<GeneralItemEntity> getLimits() {
        return MessageEntity.getLimits(this.message);
    }

    public String getName() {
        return MessageEntity.getName(this.message);
    }

    public String getNumber() {
        return MessageEntity.getNumber(this.message);
    }

    public String getPaperQuantityNew() {
        return MessageEntity.getPaperQuantityNew(this.message);
    }

    public String getPaperQuantityOriginal() {
        return MessageEntity.getPaperQuantityOriginal(this.message);
    }

    public String getPriceNew() {
        return MessageEntity.getPriceNew(this.message);
    }

    public String getPriceOriginal() {
        return MessageEntity.getPriceOriginal(this.message);
    }

    public String getSchumCurrencyNew() {
        return MessageEntity.getSchumCurrencyNew(this.message);
    }

    public String getSchumCurrencyOriginal() {
        return MessageEntity.getSchumCurrencyOriginal(this.message);
    }

    public String getSharNew() {
        return MessageEntity.getSharNew(this.message);
    }

    public String getSharOriginal() {
        return MessageEntity.getSharOriginal(this.message);
    }

    public String getSharYasig() {
        return MessageEntity.getSharYasig(this.message);
    }

    public String getSharYasigDate() {
        return MessageEntity.getSharYasigDate(this.message);
    }

    public String getShrLst() {
        return MessageEntity.getShrLst(this.message);
    }

    public String getStopPriceNew() {
        return MessageEntity.getStopPriceNew(this.message);
    }

    public String getStopPriceOriginal() {
        return MessageEntity.getStopPriceOriginal(this.message);
    }

    public String getSugHamara() {
        return MessageEntity.getSugHamara(this.message);
    }

    public String getSugSharNew() {
        return MessageEntity.getSugSharNew(this.message);
    }

    public String getSugSharOriginal() {
        return MessageEntity.getSugSharOriginal(this.message);
    }

    public String getSymbol() {
        return MessageEntity.getSymbol(this.message);
    }

    public String getTeurHamara() {
        return MessageEntity.getTeurHamara(this.message);
    }

    public String getAchuzShinuyLastShar() {
        return MessageEntity.getAchuzShinuyLastShar(this.message);
    }

    public String getAchuzShinuyYomi() {
        return MessageEntity.getAchuzShinuyYomi(this.message);
    }

    public boolean isDefaultDateIsChanged() {
        return MessageEntity.isDefaultDateIsChanged(this.message);
    }

    /**
     * Returns the live list held by the entity, so changes made through it also change `message`.
     */
    public List<PaperActionInfoData.AmalotTblEntity> getAmalotTbl() {
        return MessageEntity.getAmalotTbl(this.message);
    }

    public boolean isPaperQuantityIsChanged() {
        return MessageEntity.isPaperQuantityIsChanged(this.message);
    }

    public List<String> getAmalotTblComments() {
        return MessageEntity.getAmalotTblComments(this.message);
    }

    public boolean isPriceIsChanged() {
        return MessageEntity.isPriceIsChanged(this.message);
    }


    /**
     * Joins amalotTblComments into one string, with one newline between entries. A null list gives
     * "", and an empty list also gives "" because the loop never runs.
     */
    public String getAmalotTblCommentsText2() {
        String txt = "";
        if (getAmalotTblComments() == null) {
            return txt;
        } else {
            for (String s : getAmalotTblComments()) {
                // A separator is added only once txt is non-empty. So ["a","b"] gives "a\nb",
                // leading empty entries add nothing (["","a"] gives "a"), and a middle empty entry
                // still adds a line (["a","","b"] gives "a\n\nb"). A null element is appended as
                // the text null by string concatenation.
                if (!txt.isEmpty())
                    txt = txt + '\n';
                txt = txt + s;
            }
        }
        return txt;
    }

    public boolean isSchumCurrencyisChanged() {
        return MessageEntity.isSchumCurrencyisChanged(this.message);
    }

    public List<String> getAmalotTblErrorComments() {
        return MessageEntity.getAmalotTblErrorComments(this.message);
    }

    public boolean isSharIsChanged() {
        return MessageEntity.isSharIsChanged(this.message);
    }

    /**
     * Uses the same joining rule as getAmalotTblCommentsText2, applied to amalotTblErrorComments.
     * For example, ["x","y"] gives "x\ny", and a null list gives "".
     */
    public String getAmalotTblErrorCommentsText() {
        String txt = "";
        if (getAmalotTblErrorComments() == null) {
            return txt;
        } else {
            for (String s : getAmalotTblErrorComments()) {
                if (!txt.isEmpty())
                    txt = txt + '\n';
                txt = txt + s;
            }
        }
        return txt;
    }

    public boolean isStopPriceIsChanged() {
        return MessageEntity.isStopPriceIsChanged(this.message);
    }

    public String getBursaName() {
        return MessageEntity.getBursaName(this.message);
    }

    public boolean isSugSharIsChanged() {
        return MessageEntity.isSugSharIsChanged(this.message);
    }

    public String getCurrency() {
        return MessageEntity.getCurrency(this.message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the nested entity. The Parcel constructor above reads exactly this one
        // value, so anything else added to the parcel must be added to both sides in the same
        // order.
        dest.writeParcelable(this.message, flags);
    }

    public static class MessageEntity extends BaseMessageEntity {

        public String symbol;
        public String bursaName;
        public String currency;
        public String hiddenGvulz;
        public String hiddenGvulprv;
        /**
         * The seven booleans, this one and the six after hiddenMsNiari, travel through the Parcel
         * as one byte each: 1 for true, 0 for false.
         */
        public boolean schumCurrencyisChanged;
        public String schumCurrencyNew;
        public String schumCurrencyOriginal;
        public String sharYasig;
        public String sharYasigDate;
        public String priceOriginal;
        public String priceNew;
        public String stopPriceOriginal;
        public String stopPriceNew;
        public String paperType;
        public String timeStamp;
        public String number;
        public String SugSharOriginal;
        /**
         * These two start as "" so an entity built without a value for them still returns a
         * non-null string. Unparcelling overwrites them with whatever was written, which may be
         * null.
         */
        public String defaultDateOriginal = "";
        public String defaultDateNew = "";
        public String name;
        public String shrLst;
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
        public String hiddenSugn;
        public String hiddenSugp;
        public String hiddenSugresh;
        public String hiddenSugShaar;
        public String hiddenTachana;
        public String hiddenTokefar;
        public String hiddenTrTokef;
        public String hiddenDSubmit;
        public String hiddenITSLog;
        public String hiddenShlvIbud;

        public String hiddenMsNiari;
        public boolean paperQuantityIsChanged;
        public boolean priceIsChanged;
        public boolean SugSharIsChanged;
        public boolean sharIsChanged;
        public boolean stopPriceIsChanged;
        public boolean defaultDateIsChanged;


        public String account;
        public String branch;
        public String mchType;
        public String paperName;
        public String paperNumber;
        public String sugp;
        public String paperQuantityOriginal;
        public String paperQuantityNew;
        public String schumNISOriginal;
        public String schumNISNew;
        public String SugSharNew;
        public String sharNew;
        public String sharOriginal;
        public String trTokefNew;
        public String trTokefOriginal;
        public String teurSugNiar;
        public String shlavMis;
        public String achuzShinuyLastShar;
        public String yitratPtiha;
        public String sharBasis;
        public String iskaTime;
        public String kamutIska;
        public String shoviLastIska;
        public String achuzShinuyYomi;
        public String yomiHigh;
        public String yomiLow;
        public String tmuraYomi;

        /**
         * These lists stay null when the JSON has no such key. After unparcelling, limits and
         * dates are never null, while the other four can come back null.
         */
        public List<String> disclosure;
        public List<GeneralItemEntity> limits;
        public List<PaperActionInfoData.AmalotTblEntity> amalotTbl;
        public List<String> amalotTblErrorComments;
        public List<String> amalotTblComments;
        public List<GeneralItemEntity> dates;

        /**
         * Binds the all-lowercase JSON keys "teurhamara" and "sughamara" to these camel-case
         * fields.
         */
        @SerializedName("teurhamara")
        public String teurHamara;
        @SerializedName("sughamara")
        public String sugHamara;


        /**
         * Needed by the outer constructor's readParcelable call, which finds this field by
         * reflection on the class named in the parcel.
         */
        public static final Parcelable.Creator<MessageEntity> CREATOR = new Parcelable.Creator<MessageEntity>() {
            @Override
            public MessageEntity createFromParcel(Parcel in) {
                return new MessageEntity(in);
            }

            @Override
            public MessageEntity[] newArray(int size) {
                return new MessageEntity[size];
            }
        };

        /**
         * Gives Gson and other callers an instance with the field initializers applied, which is
         * why the two default-date fields begin as "".
         */
        public MessageEntity() {
        }

        /**
         * Reads in exactly the order writeToParcel writes. A Parcel holds no field names, so
         * inserting, removing or reordering a field on one side only shifts every later read onto
         * the wrong value.
         */
        public MessageEntity(Parcel in) {
            // The base constructor must consume the first value writeToParcel writes (the typed
            // `messages` list) before the reads below start.
            super(in);
            symbol = in.readString();
            bursaName = in.readString();
            currency = in.readString();
            hiddenGvulz = in.readString();
            hiddenGvulprv = in.readString();
            // Reverses the byte written for the flag. Any non-zero byte reads as true.
            schumCurrencyisChanged = in.readByte() != 0;
            schumCurrencyNew = in.readString();
            schumCurrencyOriginal = in.readString();
            sharYasig = in.readString();
            sharYasigDate = in.readString();
            priceOriginal = in.readString();
            priceNew = in.readString();
            stopPriceOriginal = in.readString();
            stopPriceNew = in.readString();
            paperType = in.readString();
            timeStamp = in.readString();
            number = in.readString();
            SugSharOriginal = in.readString();
            defaultDateOriginal = in.readString();
            defaultDateNew = in.readString();
            name = in.readString();
            shrLst = in.readString();
            hiddenBakar = in.readString();
            hiddenDisket = in.readString();
            hiddenKamuti = in.readString();
            hiddenKamutpr = in.readString();

            hiddenMechirPrv = in.readString();
            hiddenMechirStpi = in.readString();
            hiddenMispAsm = in.readString();
            hiddenMispDaf = in.readString();
            hiddenSchumi = in.readString();
            hiddenSchumpr = in.readString();
            hiddenShaarPrv = in.readString();
            hiddenShaarz = in.readString();
            hiddenSiduri = in.readString();
            hiddenSugn = in.readString();
            hiddenSugp = in.readString();
            hiddenSugresh = in.readString();
            hiddenSugShaar = in.readString();
            hiddenTachana = in.readString();
            hiddenTokefar = in.readString();
            hiddenTrTokef = in.readString();
            hiddenDSubmit = in.readString();
            hiddenITSLog = in.readString();
            hiddenShlvIbud = in.readString();

            hiddenMsNiari = in.readString();
            paperQuantityIsChanged = in.readByte() != 0;
            priceIsChanged = in.readByte() != 0;
            SugSharIsChanged = in.readByte() != 0;
            sharIsChanged = in.readByte() != 0;
            stopPriceIsChanged = in.readByte() != 0;
            defaultDateIsChanged = in.readByte() != 0;
            account = in.readString();
            branch = in.readString();
            mchType = in.readString();
            paperName = in.readString();
            paperNumber = in.readString();
            sugp = in.readString();
            paperQuantityOriginal = in.readString();
            paperQuantityNew = in.readString();
            schumNISOriginal = in.readString();
            schumNISNew = in.readString();
            SugSharNew = in.readString();
            sharNew = in.readString();
            sharOriginal = in.readString();
            trTokefNew = in.readString();
            trTokefOriginal = in.readString();
            teurSugNiar = in.readString();
            shlavMis = in.readString();
            achuzShinuyLastShar = in.readString();
            yitratPtiha = in.readString();
            sharBasis = in.readString();
            iskaTime = in.readString();
            kamutIska = in.readString();
            shoviLastIska = in.readString();
            achuzShinuyYomi = in.readString();
            yomiHigh = in.readString();
            yomiLow = in.readString();
            tmuraYomi = in.readString();
            // createStringArrayList returns null when a null list was written, so null comment and
            // disclosure lists survive the round trip as null.
            disclosure = in.createStringArrayList();
            // A fresh list is assigned before readList fills it, so limits is never null after
            // unparcelling, even if the list was null or empty when written.
            limits = new ArrayList<>();
            // readList restores each element from its own type tag. The loader taken from
            // ZalreVikSellBuyData.MessageEntity.LimitsEntity must be able to load every
            // element type that was written.
            in.readList(limits, ZalreVikSellBuyData.MessageEntity.LimitsEntity.class.getClassLoader());
            // writeTypedList stores no class names, so the elements are rebuilt with
            // AmalotTblEntity.CREATOR. Both sides must therefore use that element type.
            amalotTbl = in.createTypedArrayList(PaperActionInfoData.AmalotTblEntity.CREATOR);
            amalotTblErrorComments = in.createStringArrayList();
            amalotTblComments = in.createStringArrayList();
            dates = new ArrayList<>();
            // Follows the same rule as limits, but takes the loader from
            // ZalreVikSellBuyData.MessageEntity.DatesEntity. As with limits, the list is non-null
            // after reading.
            in.readList(dates, ZalreVikSellBuyData.MessageEntity.DatesEntity.class.getClassLoader());
            teurHamara = in.readString();
            sugHamara = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written first to match the super(in) call that opens the Parcel constructor.
            dest.writeTypedList(messages);

            dest.writeString(symbol);
            dest.writeString(bursaName);
            dest.writeString(currency);
            dest.writeString(hiddenGvulz);
            dest.writeString(hiddenGvulprv);
            // Encodes the flag as 1 or 0, which the constructor turns back into a boolean with !=
            // 0.
            dest.writeByte((byte) (schumCurrencyisChanged ? 1 : 0));
            dest.writeString(schumCurrencyNew);
            dest.writeString(schumCurrencyOriginal);
            dest.writeString(sharYasig);
            dest.writeString(sharYasigDate);
            dest.writeString(priceOriginal);
            dest.writeString(priceNew);
            dest.writeString(stopPriceOriginal);
            dest.writeString(stopPriceNew);
            dest.writeString(paperType);
            dest.writeString(timeStamp);
            dest.writeString(number);
            dest.writeString(SugSharOriginal);
            dest.writeString(defaultDateOriginal);
            dest.writeString(defaultDateNew);
            dest.writeString(name);
            dest.writeString(shrLst);
            dest.writeString(hiddenBakar);
            dest.writeString(hiddenDisket);
            dest.writeString(hiddenKamuti);
            dest.writeString(hiddenKamutpr);

            dest.writeString(hiddenMechirPrv);
            dest.writeString(hiddenMechirStpi);
            dest.writeString(hiddenMispAsm);
            dest.writeString(hiddenMispDaf);
            dest.writeString(hiddenSchumi);
            dest.writeString(hiddenSchumpr);
            dest.writeString(hiddenShaarPrv);
            dest.writeString(hiddenShaarz);
            dest.writeString(hiddenSiduri);
            dest.writeString(hiddenSugn);
            dest.writeString(hiddenSugp);
            dest.writeString(hiddenSugresh);
            dest.writeString(hiddenSugShaar);
            dest.writeString(hiddenTachana);
            dest.writeString(hiddenTokefar);
            dest.writeString(hiddenTrTokef);
            dest.writeString(hiddenDSubmit);
            dest.writeString(hiddenITSLog);
            dest.writeString(hiddenShlvIbud);

            dest.writeString(hiddenMsNiari);
            dest.writeByte((byte) (paperQuantityIsChanged ? 1 : 0));
            dest.writeByte((byte) (priceIsChanged ? 1 : 0));
            dest.writeByte((byte) (SugSharIsChanged ? 1 : 0));
            dest.writeByte((byte) (sharIsChanged ? 1 : 0));
            dest.writeByte((byte) (stopPriceIsChanged ? 1 : 0));
            dest.writeByte((byte) (defaultDateIsChanged ? 1 : 0));
            dest.writeString(account);
            dest.writeString(branch);
            dest.writeString(mchType);
            dest.writeString(paperName);
            dest.writeString(paperNumber);
            dest.writeString(sugp);
            dest.writeString(paperQuantityOriginal);
            dest.writeString(paperQuantityNew);
            dest.writeString(schumNISOriginal);
            dest.writeString(schumNISNew);
            dest.writeString(SugSharNew);
            dest.writeString(sharNew);
            dest.writeString(sharOriginal);
            dest.writeString(trTokefNew);
            dest.writeString(trTokefOriginal);
            dest.writeString(teurSugNiar);
            dest.writeString(shlavMis);
            dest.writeString(achuzShinuyLastShar);
            dest.writeString(yitratPtiha);
            dest.writeString(sharBasis);
            dest.writeString(iskaTime);
            dest.writeString(kamutIska);
            dest.writeString(shoviLastIska);
            dest.writeString(achuzShinuyYomi);
            dest.writeString(yomiHigh);
            dest.writeString(yomiLow);
            dest.writeString(tmuraYomi);
            dest.writeStringList(disclosure);
            // writeList tags each element with its type. An element type Parcel cannot write makes
            // this call throw a RuntimeException.
            dest.writeList(limits);
            dest.writeTypedList(amalotTbl);
            dest.writeStringList(amalotTblErrorComments);
            dest.writeStringList(amalotTblComments);
            // Must remain between amalotTblComments and teurHamara, the same position where the
            // constructor reads dates.
            dest.writeList(dates);
            dest.writeString(teurHamara);
            dest.writeString(sugHamara);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Each static helper takes the entity and returns one field unchanged. The outer getters
         * pass `message` into them, so a null argument throws a NullPointerException at the field
         * access.
         */
        public static String getAchuzShinuyLastShar(MessageEntity messageEntity) {
            return messageEntity.achuzShinuyLastShar;
        }

        public static String getAchuzShinuyYomi(MessageEntity messageEntity) {
            return messageEntity.achuzShinuyYomi;
        }

        /**
         * Returns a raw List, and the outer getDisclosure converts it to List<String> without a
         * check.
         */
        public static List getDisclosure(MessageEntity messageEntity) {
            return messageEntity.disclosure;
        }

        public static String getPaperQuantityNew(MessageEntity messageEntity) {
            return messageEntity.paperQuantityNew;
        }

        public static String getSugSharOriginal(MessageEntity messageEntity) {
            return messageEntity.SugSharOriginal;
        }

        public static String getSharNew(MessageEntity messageEntity) {
            return messageEntity.sharNew;
        }

        public static String getSugSharNew(MessageEntity messageEntity) {
            return messageEntity.SugSharNew;
        }

        public static String getSharOriginal(MessageEntity messageEntity) {
            return messageEntity.sharOriginal;
        }

        public static String getHiddenMsNiari(MessageEntity messageEntity) {
            return messageEntity.hiddenMsNiari;
        }


        public static boolean isPaperQuantityIsChanged(MessageEntity messageEntity) {
            return messageEntity.paperQuantityIsChanged;
        }

        public static boolean isPriceIsChanged(MessageEntity messageEntity) {
            return messageEntity.priceIsChanged;
        }


        public static boolean isSugSharIsChanged(MessageEntity messageEntity) {
            return messageEntity.SugSharIsChanged;
        }

        /**
         * Returns "" only when the field still holds its initializer, and whatever was parcelled
         * or parsed otherwise.
         */
        public static String getDefaultDateOriginal(MessageEntity messageEntity) {
            return messageEntity.defaultDateOriginal;
        }

        public static boolean isSchumCurrencyisChanged(MessageEntity messageEntity) {
            return messageEntity.schumCurrencyisChanged;
        }

        public static boolean isSharIsChanged(MessageEntity messageEntity) {
            return messageEntity.sharIsChanged;
        }

        public static boolean isDefaultDateIsChanged(MessageEntity messageEntity) {
            return messageEntity.defaultDateIsChanged;
        }


        public static boolean isStopPriceIsChanged(MessageEntity messageEntity) {
            return messageEntity.stopPriceIsChanged;
        }

        public static String getStopPriceNew(MessageEntity messageEntity) {
            return messageEntity.stopPriceNew;
        }

        public static String getStopPriceOriginal(MessageEntity messageEntity) {
            return messageEntity.stopPriceOriginal;
        }

        public static String getSymbol(MessageEntity messageEntity) {
            return messageEntity.symbol;
        }

        public static String getBursaName(MessageEntity messageEntity) {
            return messageEntity.bursaName;
        }

        public static String getCurrency(MessageEntity messageEntity) {
            return messageEntity.currency;
        }

        public static String getHiddenGvulprv(MessageEntity messageEntity) {
            return messageEntity.hiddenGvulprv;
        }

        public static String getName(MessageEntity messageEntity) {
            return messageEntity.name;
        }

        public static String getSchumCurrencyOriginal(MessageEntity messageEntity) {
            return messageEntity.schumCurrencyOriginal;
        }

        public static String getSchumCurrencyNew(MessageEntity messageEntity) {
            return messageEntity.schumCurrencyNew;
        }

        public static String getPriceOriginal(MessageEntity messageEntity) {
            return messageEntity.priceOriginal;
        }

        public static String getSharYasig(MessageEntity messageEntity) {
            return messageEntity.sharYasig;
        }

        public static String getPriceNew(MessageEntity messageEntity) {
            return messageEntity.priceNew;
        }

        public static String getSharYasigDate(MessageEntity messageEntity) {
            return messageEntity.sharYasigDate;
        }

        public static String getShrLst(MessageEntity messageEntity) {
            return messageEntity.shrLst;
        }

        public static String getTeurHamara(MessageEntity messageEntity) {
            return messageEntity.teurHamara;
        }

        public static String getHiddenBakar(MessageEntity messageEntity) {
            return messageEntity.hiddenBakar;
        }

        public static String getSugHamara(MessageEntity messageEntity) {
            return messageEntity.sugHamara;
        }

        public static String getHiddenDisket(MessageEntity messageEntity) {
            return messageEntity.hiddenDisket;
        }

        public static String getPaperQuantityOriginal(MessageEntity messageEntity) {
            return messageEntity.paperQuantityOriginal;
        }

        public static String getHiddenDSubmit(MessageEntity messageEntity) {
            return messageEntity.hiddenDSubmit;
        }

        public static String getHiddenITSLog(MessageEntity messageEntity) {
            return messageEntity.hiddenITSLog;
        }

        public static String getHiddenKamuti(MessageEntity messageEntity) {
            return messageEntity.hiddenKamuti;
        }

        public static String getHiddenKamutpr(MessageEntity messageEntity) {
            return messageEntity.hiddenKamutpr;
        }


        public static String getHiddenSchumi(MessageEntity messageEntity) {
            return messageEntity.hiddenSchumi;
        }

        public static String getHiddenSchumpr(MessageEntity messageEntity) {
            return messageEntity.hiddenSchumpr;
        }

        public static String getHiddenShaarPrv(MessageEntity messageEntity) {
            return messageEntity.hiddenShaarPrv;
        }

        public static String getHiddenShaarz(MessageEntity messageEntity) {
            return messageEntity.hiddenShaarz;
        }

        public static String getHiddenGvulz(MessageEntity messageEntity) {
            return messageEntity.hiddenGvulz;
        }

        public static String getHiddenSiduri(MessageEntity messageEntity) {
            return messageEntity.hiddenSiduri;
        }

        public static String getHiddenSugn(MessageEntity messageEntity) {
            return messageEntity.hiddenSugn;
        }

        public static String getHiddenSugp(MessageEntity messageEntity) {
            return messageEntity.hiddenSugp;
        }

        public static String getHiddenSugShaar(MessageEntity messageEntity) {
            return messageEntity.hiddenSugShaar;
        }

        /**
         * This is what the outer getAmalotTblCommentsText returns.
         */
        public static String getHiddenTachana(MessageEntity messageEntity) {
            return messageEntity.hiddenTachana;
        }

        public static String getHiddenTokefar(MessageEntity messageEntity) {
            return messageEntity.hiddenTokefar;
        }

        /**
         * The list-returning helpers (limits, amalotTbl, both comment lists, dates) all return raw
         * Lists. Type safety depends on what Gson or the Parcel placed in the fields.
         */
        public static List getLimits(MessageEntity messageEntity) {
            return messageEntity.limits;
        }

        public static List getAmalotTbl(MessageEntity messageEntity) {
            return messageEntity.amalotTbl;
        }

        public static List getAmalotTblErrorComments(MessageEntity messageEntity) {
            return messageEntity.amalotTblErrorComments;
        }

        public static List getAmalotTblComments(MessageEntity messageEntity) {
            return messageEntity.amalotTblComments;
        }

        public static List getDates(MessageEntity messageEntity) {
            return messageEntity.dates;
        }

        public static String getNumber(MessageEntity messageEntity) {
            return messageEntity.number;
        }

    }
}
