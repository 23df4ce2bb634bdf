/*
 * Wraps a Gson-mapped response body (the nested Message) and exposes its fields through
 * pass-through getters. It also builds a few derived views: newline-joined texts from the remark,
 * halifin and disclosure lists, a cached default HamaraType picked by its "Y" selected flag, and
 * ERROR entries that postProcess adds to the inherited messages list. Message carries the JSON
 * keys through @SerializedName and implements Parcel round-tripping, where its constructor reads
 * fields in the same order that writeToParcel writes them. The getters read the inherited message
 * field, so the response must be populated before any getter or postProcess is called.
 */
package com.evnenix.data.FibiJsonToMfData;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.AmountFormatter;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.evnenix.data.GeneralItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The type argument ties the inherited message field to the nested Message class, so the getters
 * read its fields directly without casts.
 */
public class ForeignSecuritiesPurchaseSaleData extends BaseResponseData<ForeignSecuritiesPurchaseSaleData.Message> implements Parcelable{

    public static final String HAMARA_MOBILE_FLAG_ON = "1";
    /**
     * Compared with HamaraType.selected using equals, so only the exact uppercase "Y" marks an
     * entry as selected; "y" or " Y" do not.
     */
    public static final String SELECTED_INDICATOR = "Y";

    /**
     * Cache filled lazily by getDefaultSelectedHamaraType. It stays null until a selected entry is
     * found, and nothing here clears it, so once set it does not follow later changes to
     * message.hamaraTypes.
     */
    public Message.HamaraType defaultSelectedHadarType;


    /**
     * Used by CREATOR.createFromParcel; its body reads nothing from in, so
     * defaultSelectedHadarType starts as null.
     */
    public ForeignSecuritiesPurchaseSaleData (Parcel in) {
    }




    /**
     * Like the other pass-through getters, returns the raw string from message without trimming or
     * defaulting, so null means the JSON value was absent or null; a null message throws
     * NullPointerException.
     */
    public String getHamaraMobile() {
        return message.hamaraMobile;
    }

    public List<Message.HamaraType> getHamaraTypes() {
        return message.hamaraTypes;
    }

    public String getHdMischar() {
        return message.hdMischar;
    }

    public String getHdSchHamaraTeur() {return message.hdSchHamaraTeur;}

    public String getHeadrotChecked() {
        return message.headrotChecked;
    }

    public List<GeneralItemEntity> getLimitsList() {
        return message.limitsList;
    }

    public String getMispNiar() {return message.mispNiar; }

    /**
     * Goes through Message's static accessor rather than the field, which yields the same value;
     * postProcess relies on it.
     */
    public String getMsgGvul() {
        return Message.getMsgGvul(message);
    }

    public String getMsgKamut() {
        return message.msgKamut;
    }

    public String getMsgKlita1() {
        return message.msgKlita1;
    }

    public String getMsgKlita2() {
        return message.msgKlita2;
    }

    public String getMsgNiar() {
        return Message.getMsgNiar(message);
    }

    public String getMsgShar() {
        return message.msgShar;
    }

    public String getMsgTokf() {
        return Message.getMsgTokf(message);
    }

    /**
     * Appends each RemarkAction's textHeb followed by a newline, so entries "A" and "B" give
     * "A\nB\n" and an empty list gives "". StringBuilder appends a null textHeb as the text
     * "null", and a null remarkActionList throws NullPointerException in the for-each.
     */
    public String getRemarkActionsText(){
        StringBuilder result = new StringBuilder();

        for(Message.RemarkAction remarkAction : message.remarkActionList) {
            result.append(remarkAction.textHeb);
            result.append("\n");
        }
        return result.toString();
    }

    /**
     * Same joining rule as getRemarkActionsText, but over remarkHalifinList and textAmlH: a single
     * entry "X" yields "X\n".
     */
    public String getRemarkHalifinText(){
        StringBuilder result = new StringBuilder();

        for(Message.RemarkHalifin remarkHalifin : message.remarkHalifinList) {
            result.append(remarkHalifin.textAmlH);
            result.append("\n");
        }
        return result.toString();
    }

    public String getS23kamuti() {
        return message.s23kamuti;
    }

    public String getS23schumMtb() {
        return message.s23schumMtb;
    }

    public String getSchHamaraTeur() {return message.schHamaraTeur; }

    public String getSchumi() {return message.schumi;}

    public String getShaarMz() {
        return message.shaarMz;
    }

    public String getShaarPr() {return message.shaarPr; }

    public String getShaarYz() {
        return message.shaarYz;
    }

    public String getShemMtb() {
        return message.shemMtb;
    }

    public String getShniazar() {return message.shniazar; }

    public String getShrLast() {return message.shrLast; }

    public String getSugHagb() {return message.sugHagb; }

    public String getSymbol() {
        return message.symbol;
    }

    public String getTokefD() {
        return message.tokefD;
    }

    public String getDSubmit() {
        return message.dSubmit;
    }



    /**
     * Turns each non-empty validation message into an ERROR entry in the inherited messages list,
     * in the fixed order gvul, shar, kamut, tokf, niar. For example, with msgShar "S" and msgTokf
     * "T" set and the rest null or empty, two entries are added, S before T. Entries are appended
     * without deduplication, so calling this twice adds them twice.
     */
    @Override
    public void postProcess() {

        // Null and empty strings are skipped alike; a string of spaces is not empty and is still
        // added.
        if (getMsgGvul() != null && !getMsgGvul().isEmpty()) {
            getMessagesList().add(new BaseMessageEntity.MessagesEntity("ERROR", getMsgGvul()));
        }
        if (getMsgShar() != null && !getMsgShar().isEmpty()) {
            getMessagesList().add(new BaseMessageEntity.MessagesEntity("ERROR", getMsgShar()));
        }
        if (getMsgKamut() != null && !getMsgKamut().isEmpty()) {
            getMessagesList().add(new BaseMessageEntity.MessagesEntity("ERROR", getMsgKamut()));
        }
        if (getMsgTokf() != null && !getMsgTokf().isEmpty()) {
            getMessagesList().add(new BaseMessageEntity.MessagesEntity("ERROR", getMsgTokf()));
        }
        if (getMsgNiar() != null && !getMsgNiar().isEmpty()) {
            getMessagesList().add(new BaseMessageEntity.MessagesEntity("ERROR", getMsgNiar()));
         }
    }

    /**
     * Zero tells Android the written contents hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Its body writes nothing to dest, matching the Parcel constructor, which reads nothing.
     */
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Standard Parcelable factory that Android looks up by the name CREATOR; createFromParcel
     * hands the parcel to the Parcel constructor.
     */
    public static final Parcelable.Creator<ForeignSecuritiesPurchaseSaleData> CREATOR = new Parcelable.Creator<ForeignSecuritiesPurchaseSaleData>() {
        public ForeignSecuritiesPurchaseSaleData createFromParcel(Parcel in) {
            return new ForeignSecuritiesPurchaseSaleData(in);
        }

        // Returns an array of the requested size filled with nulls, as Parcel needs when
        // unmarshalling arrays of this type.
        public ForeignSecuritiesPurchaseSaleData[] newArray(int size) {
            return new ForeignSecuritiesPurchaseSaleData[size];
        }
    };

    public String getAchSh() {
        return message.achSh;
    }

    public List<Message.Amla> getAmlotList() {
        return message.amlotList;
    }

    public String getBursa() {
        return message.bursa;
    }

    public String getCurrSugB() {
        return message.currSugB;
    }

    public List<GeneralItemEntity> getDatesList() {
        return message.datesList;
    }

    public String getDateYz() {
        return message.dateYz;
    }

    // Finds and caches the first hamara type flagged as selected
    public Message.HamaraType getDefaultSelectedHamaraType() {
        // Only a null cache triggers the search, so when no entry is selected the list is scanned
        // again on every call.
        if (defaultSelectedHadarType == null){

            // Takes the first match in list order: with entries whose selected values are "N",
            // "Y", "Y", the second entry is returned. Each element's selected must be non-null
            // because equals is called on it, and a null hamaraTypes throws in the loop.
            for(Message.HamaraType hamaraType : message.hamaraTypes) {
                if (hamaraType.selected.equals(SELECTED_INDICATOR)) {
                    defaultSelectedHadarType = hamaraType;
                    break;
                }
            }
        }
        return defaultSelectedHadarType;
    }

    /**
     * Joins each Disclosure's ln with a trailing newline, in the same way as the remark texts; an
     * empty disclosureList yields "".
     */
    public String getDisclosureText() {
        StringBuilder result = new StringBuilder();

        for(Message.Disclosure disclosure : message.disclosureList) {
            result.append(disclosure.ln);
            result.append("\n");
        }
        return result.toString();
    }

    public String getGvulZ() {
        return message.gvulZ;
    }


    public class Message extends BaseMessageEntity implements Parcelable {


        /**
         * The reads after super(in) must keep the same order and the same kind of call as the
         * writes after writeTypedList(this.messages) in writeToParcel. A string read where a list
         * was written, or two swapped lines, shifts every later field.
         */
        public Message (Parcel in) {
            super(in);
            this.schumMtb = in.readString();
            this.symbol = in.readString();
            this.tokefD = in.readString();
            this.dateYz = in.readString();
            // Plain lists are created empty and then filled by readList using the element class's
            // loader, matching writeList on the write side; a list written as null therefore comes
            // back empty.
            this.remarkActionList = new ArrayList<>();
            in.readList(this.remarkActionList, RemarkAction.class.getClassLoader());
            this.shaarPr = in.readString();
            this.bursa = in.readString();
            this.gvulZ = in.readString();
            this.dSubmit = in.readString();
            this.remarkHalifinList = new ArrayList<>();
            in.readList(this.remarkHalifinList, RemarkHalifin.class.getClassLoader());
            this.msgKlita1 = in.readString();
            this.msgKlita2 = in.readString();
            // GeneralItemEntity lists are rebuilt through its CREATOR to match writeTypedList;
            // unlike the readList fields, a list written as null comes back as null.
            this.datesList = in.createTypedArrayList(GeneralItemEntity.CREATOR);
            this.s1kamuti = in.readString();
            this.outLinkAmla = in.readString();
            this.shniazar = in.readString();
            this.tOfi = in.readString();
            this.s23kamuti = in.readString();
            this.shaarYz = in.readString();
            this.s23schumMtb = in.readString();
            this.sugHagb = in.readString();
            this.limitsList = in.createTypedArrayList(GeneralItemEntity.CREATOR);
            this.msgShar = in.readString();
            this.delayIn = in.readString();
            this.schumi = in.readString();
            this.t05cheadTitle = in.readString();
            this.mispNiar = in.readString();
            this.t05cheadMch = in.readString();
            this.hdSchHamaraTeur = in.readString();
            this.shaarMz = in.readString();
            this.schHamaraTeur = in.readString();
            this.shemMtb = in.readString();
            this.amlotList = new ArrayList<>();
            in.readList(this.amlotList, Amla.class.getClassLoader());
            this.shaarZ = in.readString();
            this.sugSharS = in.readString();
            this.hdSchHamara = in.readString();
            this.hamaraTypes = new ArrayList<>();
            in.readList(this.hamaraTypes, HamaraType.class.getClassLoader());
            this.outSwAmla = in.readString();
            this.t05cheadSnif = in.readString();
            this.msgKamut = in.readString();
            this.hdMischar = in.readString();
            this.shrLast = in.readString();
            this.achSh = in.readString();
            this.shrAsk = in.readString();
            this.shrBid = in.readString();
            this.deltsh = in.readString();
            this.shrClose = in.readString();
            this.shrLow = in.readString();
            this.shrOpen = in.readString();
            this.volume = in.readString();
            this.achShZ = in.readString();
            this.shrHigh = in.readString();
            this.headrotChecked = in.readString();
            this.currSugB = in.readString();
            this.disclosureList = new ArrayList<>();
            in.readList(this.disclosureList, Disclosure.class.getClassLoader());
            this.hamaraMobile = in.readString();
        }


        /**
         * Static accessors for the three message fields that the outer getters go through; they
         * dereference the argument, so passing null throws.
         */
        public static String getMsgGvul(Message message){return message.msgGvul;}
        public static String getMsgTokf(Message message){return message.msgTokf;}
        public static String getMsgNiar(Message message){return message.msgNiar;}

        /**
         * Each declaration pairs a JSON key with a public field. Renaming the Java field leaves
         * the key unchanged, while editing the string changes which JSON key fills the field.
         */
        @SerializedName("S1-SCHUM-MTB")
        @Expose
        public String schumMtb;
        @SerializedName("SYMBOL")
        @Expose
        public String symbol;
        @SerializedName("TOKEFD")
        @Expose
        public String tokefD;
        @SerializedName("MSG-GVUL")
        @Expose
        public String msgGvul;
        @SerializedName("DATE-YZ")
        @Expose
        public String dateYz;
        @SerializedName("REMARKACTION")
        @Expose
        public List<RemarkAction> remarkActionList;
        @SerializedName("SHAARPR")
        @Expose
        public String shaarPr;
        @SerializedName("BURSA")
        @Expose
        public String bursa;
        @SerializedName("GVULZ")
        @Expose
        public String gvulZ;
        @SerializedName("HD-DSUBMIT")
        @Expose
        public String dSubmit;
        @SerializedName("REMARKHALIFIN")
        @Expose
        public List<RemarkHalifin> remarkHalifinList;
        @SerializedName("MSG-KLITA1")
        @Expose
        public String msgKlita1;
        @SerializedName("MSG-KLITA2")
        @Expose
        public String msgKlita2;
        /**
         * The key "tkfar" fills datesList, which getDatesList exposes.
         */
        @SerializedName("tkfar")
        @Expose
        public List<GeneralItemEntity> datesList;
        @SerializedName("S1-KAMUTI")
        @Expose
        public String s1kamuti;
        @SerializedName("OUT-LINK-AMLA")
        @Expose
        public String outLinkAmla;
        /**
         * The key "SHNIARZR" fills shniazar; the field name does not follow the key's spelling.
         */
        @SerializedName("SHNIARZR")
        @Expose
        public String shniazar;
        @SerializedName("T-OFI")
        @Expose
        public String tOfi;
        @SerializedName("S2-3-KAMUTI")
        @Expose
        public String s23kamuti;
        @SerializedName("SHAAR-YZ")
        @Expose
        public String shaarYz;
        @SerializedName("S2-3-SCHUMMTB")
        @Expose
        public String s23schumMtb;
        @SerializedName("SUG-HAGB")
        @Expose
        public String sugHagb;
        /**
         * The key "sugname" fills limitsList, which getLimitsList exposes.
         */
        @SerializedName("sugname")
        @Expose
        public List<GeneralItemEntity> limitsList;
        @SerializedName("MSG-SHAR")
        @Expose
        public String msgShar;
        @SerializedName("DELAYIN")
        @Expose
        public String delayIn;
        @SerializedName("SCHUMI")
        @Expose
        public String schumi;
        @SerializedName("T05CHEAD-TITLE")
        @Expose
        public String t05cheadTitle;
        @SerializedName("MISPNIAR")
        @Expose
        public String mispNiar;
        @SerializedName("T05CHEAD-MCH")
        @Expose
        public String t05cheadMch;
        @SerializedName("HD-SCH-HAMARA-TEUR")
        @Expose
        public String hdSchHamaraTeur;
        @SerializedName("SHAAR-MZ")
        @Expose
        public String shaarMz;
        @SerializedName("SCH-HAMARA-TEUR")
        @Expose
        public String schHamaraTeur;
        @SerializedName("MSG-NIAR")
        @Expose
        public String msgNiar;
        @SerializedName("SHEM-MTB")
        @Expose
        public String shemMtb;
        @SerializedName("AMLOT")
        @Expose
        public List<Amla> amlotList;
        @SerializedName("SHAARZ")
        @Expose
        public String shaarZ;
        @SerializedName("SUGSHAR-S")
        @Expose
        public String sugSharS;
        @SerializedName("HD-SCH-HAMARA")
        @Expose
        public String hdSchHamara;
        @SerializedName("MSG-TOKF")
        @Expose
        public String msgTokf;
        /**
         * The key "hamaratype" fills hamaraTypes, the list that getDefaultSelectedHamaraType
         * scans.
         */
        @SerializedName("hamaratype")
        @Expose
        public List<HamaraType> hamaraTypes;
        @SerializedName("OUT-SW-AMLA")
        @Expose
        public String outSwAmla;
        @SerializedName("T05CHEAD-SNIF")
        @Expose
        public String t05cheadSnif;
        @SerializedName("MSG-KAMUT")
        @Expose
        public String msgKamut;
        @SerializedName("HD-DMISCHAR")
        @Expose
        public String hdMischar;
        @SerializedName("SHRLAST")
        @Expose
        public String shrLast;
        @SerializedName("ACHSH")
        @Expose
        public String achSh;
        @SerializedName("SHRASK")
        @Expose
        public String shrAsk;
        @SerializedName("SHRBID")
        @Expose
        public String shrBid;
        @SerializedName("DELTSH")
        @Expose
        public String deltsh;
        @SerializedName("SHRCLOSE")
        @Expose
        public String shrClose;
        @SerializedName("SHRLOW")
        @Expose
        public String shrLow;
        @SerializedName("SHROPEN")
        @Expose
        public String shrOpen;
        @SerializedName("VOLUME")
        @Expose
        public String volume;
        @SerializedName("ACHSHZ")
        @Expose
        public String achShZ;
        @SerializedName("SHRHIGH")
        @Expose
        public String shrHigh;
        /**
         * The initializer sets an empty string, but the Parcel constructor overwrites it with the
         * parceled value, which may be null.
         */
        @SerializedName("IN-HEAROT-CHECKED")
        @Expose
        public String headrotChecked = "";
        @SerializedName("CURR-SUGB")
        @Expose
        public String currSugB;
        @SerializedName("disclosure")
        @Expose
        public List<Disclosure> disclosureList;
        @SerializedName("SW-HAMARA-MOBILE")
        @Expose
        public String hamaraMobile;

        /**
         * Zero means the written contents hold no file descriptors.
         */
        public int describeContents() {
            return 0;
        }

        /**
         * The write order defines the parcel layout that the Parcel constructor reads back, so any
         * field added here needs a matching read at the same position there.
         */
        public void writeToParcel(Parcel dest, int flags) {
            // Written first, ahead of the fields declared in this class; on the read side that
            // position falls to the super(in) call.
            dest.writeTypedList(this.messages);
            dest.writeString(this.schumMtb);
            dest.writeString(this.symbol);
            dest.writeString(this.tokefD);
            dest.writeString(this.dateYz);
            dest.writeList(this.remarkActionList);
            dest.writeString(this.shaarPr);
            dest.writeString(this.bursa);
            dest.writeString(this.gvulZ);
            dest.writeString(this.dSubmit);
            dest.writeList(this.remarkHalifinList);
            dest.writeString(this.msgKlita1);
            dest.writeString(this.msgKlita2);
            dest.writeTypedList(this.datesList);
            dest.writeString(this.s1kamuti);
            dest.writeString(this.outLinkAmla);
            dest.writeString(this.shniazar);
            dest.writeString(this.tOfi);
            dest.writeString(this.s23kamuti);
            dest.writeString(this.shaarYz);
            dest.writeString(this.s23schumMtb);
            dest.writeString(this.sugHagb);
            dest.writeTypedList(this.limitsList);
            dest.writeString(this.msgShar);
            dest.writeString(this.delayIn);
            dest.writeString(this.schumi);
            dest.writeString(this.t05cheadTitle);
            dest.writeString(this.mispNiar);
            dest.writeString(this.t05cheadMch);
            dest.writeString(this.hdSchHamaraTeur);
            dest.writeString(this.shaarMz);
            dest.writeString(this.schHamaraTeur);
            dest.writeString(this.shemMtb);
            dest.writeList(this.amlotList);
            dest.writeString(this.shaarZ);
            dest.writeString(this.sugSharS);
            dest.writeString(this.hdSchHamara);
            dest.writeList(this.hamaraTypes);
            dest.writeString(this.outSwAmla);
            dest.writeString(this.t05cheadSnif);
            dest.writeString(this.msgKamut);
            dest.writeString(this.hdMischar);
            dest.writeString(this.shrLast);
            dest.writeString(this.achSh);
            dest.writeString(this.shrAsk);
            dest.writeString(this.shrBid);
            dest.writeString(this.deltsh);
            dest.writeString(this.shrClose);
            dest.writeString(this.shrLow);
            dest.writeString(this.shrOpen);
            dest.writeString(this.volume);
            dest.writeString(this.achShZ);
            dest.writeString(this.shrHigh);
            dest.writeString(this.headrotChecked);
            dest.writeString(this.currSugB);
            dest.writeList(this.disclosureList);
            dest.writeString(this.hamaraMobile);
        }

        /**
         * Factory whose createFromParcel delegates to the Parcel constructor. It is an instance
         * field, so it is reached through a Message object rather than through the class.
         */
        public final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
            public Message createFromParcel(Parcel in) {
                return new Message(in);
            }

            public Message[] newArray(int size) {
                return new Message[size];
            }
        };

        /**
         * Element of the REMARKACTION list; only textHeb is mapped, and getRemarkActionsText joins
         * it.
         */
        public class RemarkAction {
            @SerializedName("TEXT-HEB")
            @Expose
            public String textHeb;
        }
        public class RemarkHalifin {
            @SerializedName("TEXT-AML-H")
            @Expose
            public String textAmlH;
        }

        public class Disclosure{
            @SerializedName("ln")
            @Expose
            public String ln;
        }

        /**
         * One entry of the AMLOT list. Its two list fields are rendered through AmountFormatter,
         * while its string fields are used as mapped.
         */
        public class Amla{
            @SerializedName("amlotmatbea")
            @Expose
            public String amlotMatbea;
            @SerializedName("amlotchishuv")
            @Expose
            public List<String> amlotChishuv;
            @SerializedName("amlotsugshura")
            @Expose
            public String amlotSugShura;
            @SerializedName("amlotmoedchishuv")
            @Expose
            public List<String> amlotMoedChishuv;
            @SerializedName("amlotsugamla")
            @Expose
            public String amlotSugAmla;
            @SerializedName("amlotshumamla")
            @Expose
            public String amlotShumAmla;

            /**
             * AmountFormatter.format decides how the list is rendered, including the effect of the
             * true argument; a null amlotChishuv is passed through unchanged.
             */
            public String getAmlotChishuvText(){
                return AmountFormatter.format(amlotChishuv, true);
            }

            public String getAmlotMoedChishuvText(){
                return AmountFormatter.format(amlotMoedChishuv, true);
            }

        }
        /**
         * Option entry from the "hamaratype" list, holding id, value and a selected flag.
         */
        public class HamaraType{
            @SerializedName("id")
            @Expose
            public String id;
            @SerializedName("value")
            @Expose
            public String value;
            /**
             * Only the exact value "Y" (SELECTED_INDICATOR) marks the default option, and
             * getDefaultSelectedHamaraType needs this field to be non-null.
             */
            @SerializedName("selected")
            @Expose
            public String selected;
        }
    }

}
