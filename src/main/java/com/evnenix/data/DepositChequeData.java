/*
 * Holds the server data for depositing a cheque. It is a MessageEntity of thirty-three string
 * fields, three string lists and a list of IdValueEntity area codes, stored in the inherited
 * message field. Most getters return raw fields. isSendingZeros turns a string flag into a
 * boolean, and getDisclosureText joins the disclosure lines. The outer class hands out the entity
 * through getMessageEntity and parcels it whole; MessageEntity writes messages and then every
 * field in one fixed order, which its Parcel constructor reads back in the same order.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DepositChequeData extends BaseResponseData<DepositChequeData.MessageEntity> implements Parcelable {

    public static class MessageEntity extends BaseMessageEntity implements Parcelable {

        public String outamlatarutzyashir;
        public String hdsnifsbchotem;
        public String outamlatdanach;
        public String outschummaxlecheck;
        public String hdbankchotem;
        public String outhodaa;
        public String hdtelephone;
        public String hdmisparhamchaa;
        public String hdsnifchotem;
        public String hdindishrtnaim;
        public String outkodhodaa;
        public String hdschumpeula;
        public String outamlatminimum;
        public String outtrasakim;
        public String outmafteahtzilumchek;
        public String outindovedbank;
        public String hdkodmakorpeula;
        public String hdindbdikotshlavcel;
        public String hdkidomettel;
        public String hdmafteachbitulcheck;
        public String outrc;
        public String hdachuzvadauttzilum;
        public String hdmchchotem;
        public String outschummaxhafkdyomit;
        public String outsugtaarifon;
        public String outschummaxhafkdhodshi;
        public String hdshlvibud;
        public String userTermsOfUse;
        public String hdmafteahtzilumchek;
        /**
         * String flag read through isSendingZeros(). Java allows the method to share the field's
         * name because fields and methods have separate namespaces.
         */
        public String isSendingZeros;
        public String outBank;
        public List<String> legalnotes;
        public List<String> disclosure;
        public List<String> arrCheckDepositBanks;
        public String outshaabizua;
        public String outtrpeuladmy;
        public List<SellBuyForexData.IdValueEntity> telareacodes;

        /**
         * Used by readParcelable in the outer Parcel constructor to rebuild the entity.
         */
        public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>() {
            @Override
            public MessageEntity createFromParcel(Parcel source) {
                return new MessageEntity(source);
            }

            @Override
            public MessageEntity[] newArray(int size) {
                return new MessageEntity[size];
            }
        };

        public String getHdtelephone() {
            return hdtelephone;
        }

        /**
         * True only for the exact string "1"; "0", "true" and " 1" all give false. A null field
         * throws NullPointerException, so the field must be filled before this is called.
         */
        public boolean isSendingZeros() {
            return isSendingZeros.equals("1");
        }

        public List<String> getLegalnotes() {
            return legalnotes;
        }

        public String getOutBank() {
            return outBank;
        }

        public String getOutmafteahtzilumchek() {
            return outmafteahtzilumchek;
        }

        public String getOutrc() {
            return outrc;
        }

        public String getOutschummaxlecheck() {
            return outschummaxlecheck;
        }

        public String getOutshaabizua() {
            return outshaabizua;
        }

        public String getOutsugtaarifon() {
            return outsugtaarifon;
        }

        public String getOuttrasakim() {
            return outtrasakim;
        }

        public String getOuttrpeuladmy() {
            return outtrpeuladmy;
        }

        public String getOuthodaa() {
            return outhodaa;
        }

        public String getOutkodhodaa() {
            return outkodhodaa;
        }

        /**
         * Entries are SellBuyForexData.IdValueEntity objects, so their parcelling relies on that
         * class's CREATOR, which the constructor below uses.
         */
        public List<SellBuyForexData.IdValueEntity> getTelareacodes() {
            return telareacodes;
        }

        public String getUserTermsOfUse() {
            return userTermsOfUse;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Writes messages first, then all 37 fields in their declaration order. The Parcel
         * constructor reads them in the same order after super(in), so a new field must go at the
         * same position in both methods, and moving one shifts every value after it.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(messages);
            dest.writeString(this.outamlatarutzyashir);
            dest.writeString(this.hdsnifsbchotem);
            dest.writeString(this.outamlatdanach);
            dest.writeString(this.outschummaxlecheck);
            dest.writeString(this.hdbankchotem);
            dest.writeString(this.outhodaa);
            dest.writeString(this.hdtelephone);
            dest.writeString(this.hdmisparhamchaa);
            dest.writeString(this.hdsnifchotem);
            dest.writeString(this.hdindishrtnaim);
            dest.writeString(this.outkodhodaa);
            dest.writeString(this.hdschumpeula);
            dest.writeString(this.outamlatminimum);
            dest.writeString(this.outtrasakim);
            dest.writeString(this.outmafteahtzilumchek);
            dest.writeString(this.outindovedbank);
            dest.writeString(this.hdkodmakorpeula);
            dest.writeString(this.hdindbdikotshlavcel);
            dest.writeString(this.hdkidomettel);
            dest.writeString(this.hdmafteachbitulcheck);
            dest.writeString(this.outrc);
            dest.writeString(this.hdachuzvadauttzilum);
            dest.writeString(this.hdmchchotem);
            dest.writeString(this.outschummaxhafkdyomit);
            dest.writeString(this.outsugtaarifon);
            dest.writeString(this.outschummaxhafkdhodshi);
            dest.writeString(this.hdshlvibud);
            dest.writeString(this.userTermsOfUse);
            dest.writeString(this.hdmafteahtzilumchek);
            dest.writeString(this.isSendingZeros);
            dest.writeString(this.outBank);
            dest.writeStringList(this.legalnotes);
            dest.writeStringList(this.disclosure);
            dest.writeStringList(this.arrCheckDepositBanks);
            dest.writeString(this.outshaabizua);
            dest.writeString(this.outtrpeuladmy);
            // Typed list: each area code writes itself through its own writeToParcel.
            dest.writeTypedList(this.telareacodes);
        }

        public MessageEntity() {
        }

        /**
         * super(in) runs first, matching messages at the head of writeToParcel.
         */
        public MessageEntity(Parcel in) {
            super(in);
            this.outamlatarutzyashir = in.readString();
            this.hdsnifsbchotem = in.readString();
            this.outamlatdanach = in.readString();
            this.outschummaxlecheck = in.readString();
            this.hdbankchotem = in.readString();
            this.outhodaa = in.readString();
            this.hdtelephone = in.readString();
            this.hdmisparhamchaa = in.readString();
            this.hdsnifchotem = in.readString();
            this.hdindishrtnaim = in.readString();
            this.outkodhodaa = in.readString();
            this.hdschumpeula = in.readString();
            this.outamlatminimum = in.readString();
            this.outtrasakim = in.readString();
            this.outmafteahtzilumchek = in.readString();
            this.outindovedbank = in.readString();
            this.hdkodmakorpeula = in.readString();
            this.hdindbdikotshlavcel = in.readString();
            this.hdkidomettel = in.readString();
            this.hdmafteachbitulcheck = in.readString();
            this.outrc = in.readString();
            this.hdachuzvadauttzilum = in.readString();
            this.hdmchchotem = in.readString();
            this.outschummaxhafkdyomit = in.readString();
            this.outsugtaarifon = in.readString();
            this.outschummaxhafkdhodshi = in.readString();
            this.hdshlvibud = in.readString();
            this.userTermsOfUse = in.readString();
            this.hdmafteahtzilumchek = in.readString();
            this.isSendingZeros = in.readString();
            this.outBank = in.readString();
            // These are declared as List but come back as ArrayList; a list written as null stays
            // null.
            this.legalnotes = in.createStringArrayList();
            this.disclosure = in.createStringArrayList();
            this.arrCheckDepositBanks = in.createStringArrayList();
            this.outshaabizua = in.readString();
            this.outtrpeuladmy = in.readString();
            // Needs IdValueEntity.CREATOR to rebuild each area code; a null list written above
            // comes back as null.
            this.telareacodes = in.createTypedArrayList(SellBuyForexData.IdValueEntity.CREATOR);
        }

        // disclosure lines joined with line breaks
        public String getDisclosureText() {
            // Starts with no text, so a null or empty disclosure list gives back a string with no
            // characters.
            String str = "";
            if (disclosure != null)
                for (String string:disclosure) {

                    // A break is added before each element once str holds text, so there is no
                    // trailing break: ["a", "b"] gives "a\nb".
                    if (!str.isEmpty())
                        str = str + '\n';
                    str = str + string;
                }
            return str;
        }

        public String getHdachuzvadauttzilum() {
            return hdachuzvadauttzilum;
        }

        public String getHdbankchotem() {
            return hdbankchotem;
        }

        public String getHdindbdikotshlavcel() {
            return hdindbdikotshlavcel;
        }

        public String getHdkidomettel() {
            return hdkidomettel;
        }

        public String getHdmafteachbitulcheck() {
            return hdmafteachbitulcheck;
        }

        public String getHdmchchotem() {
            return hdmchchotem;
        }

        public String getHdmisparhamchaa() {
            return hdmisparhamchaa;
        }

        public String getHdschumpeula() {
            return hdschumpeula;
        }

        public String getHdshlvibud() {
            return hdshlvibud;
        }

        public String getHdsnifchotem() {
            return hdsnifchotem;
        }

        public String getHdsnifsbchotem() {
            return hdsnifsbchotem;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable records MessageEntity's class name, so the Parcel constructor can resolve it
     * through MessageEntity's class loader.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.message, flags);
    }

    /**
     * Returns the entity itself, not a copy, so callers read and change the same object the
     * parcelling uses.
     */
    public MessageEntity getMessageEntity() {
        return message;
    }

    public DepositChequeData() {
    }

    /**
     * Restores message alone, matching the single value writeToParcel writes.
     */
    public DepositChequeData(Parcel in) {
        this.message = in.readParcelable(MessageEntity.class.getClassLoader());
    }

    public static final Creator<DepositChequeData> CREATOR = new Creator<DepositChequeData>() {
        @Override
        public DepositChequeData createFromParcel(Parcel source) {
            return new DepositChequeData(source);
        }

        @Override
        public DepositChequeData[] newArray(int size) {
            return new DepositChequeData[size];
        }
    };
}
