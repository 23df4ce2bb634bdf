/*
 * Holds the checkbook-order response and lets it travel between Android components as a
 * Parcelable. postProcess turns the bank and sugChk Detail lists into id-to-value maps. It then
 * replaces owners with a single Owner built from comp1 and id1. getCheckbookTitleRes picks a title
 * string resource from comp1 and the hifiunCheshbon hidden field. Each parcel constructor must
 * read fields in exactly the order its writeToParcel writes them, because a Parcel has no field
 * names.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.intent.ViewUtils;

import com.evnenix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChecksOrderData extends BaseResponseData<ChecksOrderData.Message> implements Parcelable {
    public static final String SHLAV_INSERT = "";
    public static final String SHLAV_DETAILS = "";
    public static final String SHLAV_DONE = "";
    /**
     * Rebuilds the outer object through the private parcel constructor, which restores only the
     * nested Message.
     */
    public static final Creator<ChecksOrderData> CREATOR = new Creator<ChecksOrderData>() {
        @Override
        public ChecksOrderData createFromParcel(Parcel source) {
            return new ChecksOrderData(source);
        }

        @Override
        public ChecksOrderData[] newArray(int size) {
            return new ChecksOrderData[size];
        }
    };
    /**
     * An instance field, not a static one. getCheckbookTitleRes compares the parsed hifiunCheshbon
     * value against it.
     */
    public final int AMUTA = 22;

    public ChecksOrderData() {
    }

    /**
     * Mirrors writeToParcel, which writes only message. The maps and owners come back inside
     * Message, so they are already filled without another postProcess call.
     */
    private ChecksOrderData(Parcel parcel) {
        message = parcel.readParcelable(Message.class.getClassLoader());
    }

    @Override
    public void postProcess() {
        // A null list is skipped, which leaves its map empty rather than throwing.
        if (getBank() != null) {
            for (Detail bankDetail : getBank()) {
                // Keys by Detail id. With duplicate ids the later entry overwrites the earlier
                // one, so ids "1"->"A" then "1"->"B" leave "1"->"B".
                message.banksMap.put(bankDetail.getId(), bankDetail.getValue());
            }
        }

        if(getSugChk() != null){
            for(Detail sugChk: getSugChk()){
                message.sugChkMap.put(sugChk.getId(), sugChk.getValue());
            }
        }

        // Runs last and replaces owners whenever comp1 is set.
        initOwnersFromComp();
    }

    /**
     * Has three outcomes. A null or empty comp1 returns checkbook_tz. Otherwise, if hifiunCheshbon
     * parses to 22, it returns checkbook_amuta; for example "22" and "022" both parse to 22. Any
     * other value, including null or empty, returns checkbook_company.
     */
    public int getCheckbookTitleRes() {
        if (message.comp1 == null || message.comp1.isEmpty()) {
            return R.string.checkbook_tz;
        }
        // When comp1 is non-empty, message.hiddenFields must be non-null, because the static
        // helper dereferences it directly.
        String ifiunCheshbon = HiddenFields.getIfiunCheshbon(message.hiddenFields);
        // The empty check runs before parseInt. A non-numeric value such as "x" still makes
        // parseInt throw NumberFormatException.
        if (ifiunCheshbon != null && !ifiunCheshbon.isEmpty()
                && Integer.parseInt(ifiunCheshbon) == AMUTA) {
            return R.string.checkbook_amuta;
        }
        return R.string.checkbook_company;
    }

    /**
     * When comp1 is null or empty, owners is left as it was, possibly null. Otherwise any existing
     * list, including one restored from a parcel, is discarded for a one-element list. id1 may be
     * null.
     */
    public void initOwnersFromComp() {
        if (message.comp1 == null || message.comp1.isEmpty()) {
            return;
        }
        message.owners = new ArrayList<>();
        // comp1 lands in Owner.fName, so getFullName shows it when sName is unset.
        message.owners.add(new Owner(message.comp1, message.id1));
    }

    public String getComp1() {
        return message.comp1;
    }

    public void setComp1(String value) {
        message.comp1 = value;
    }

    public String getId1() {
        return message.id1;
    }

    public void setId1(String value) {
        message.id1 = value;
    }

    public String getHatavaKvua() {
        return Message.getHatavaKvua(message);
    }

    public String getSugChkL() {
        return Message.getSugChkL(message);
    }

    /**
     * Returns the live, raw-typed map, so callers' changes alter message.banksMap directly.
     */
    public Map getBanksMap() {
        return message.banksMap;
    }

    public ArrayList<Detail> getBank() {
        return message.bank;
    }

    public String getBankAcherSelected() {
        return message.bankAcherSelected;
    }

    public ArrayList<Owner> getOwners() {
        return message.owners;
    }

    public String getAchuzAmlaKvua() {
        return Message.getAchuzAmlaKvua(message);
    }

    public String getKamutHz() {
        return message.kamutHz;
    }

    public String getPrice() {
        return Message.getPrice(message);
    }

    public String getStreet() {
        return message.street;
    }

    public String getCity() {
        return message.city;
    }

    public String getAmlatShuraMssg1() {
        return Message.getAmlatShuraMssg1(message);
    }

    public String getAmlatShuraMssg2() {
        return Message.getAmlatShuraMssg2(message);
    }

    public String getAmlatShuraMssg3() {
        return Message.getAmlatShuraMssg3(message);
    }

    public ArrayList<Detail> getSugChk() {
        return message.sugChk;
    }

    public String getSugChkSelected() {
        return message.sugChkSelected;
    }

    public String getMisHaz() {
        return message.misHaz;
    }

    public String getMyBranch() {
        return message.myBranch;
    }

    public HiddenFields getHiddenFields() {
        return message.hiddenFields;
    }

    public String getEzorTel() {
        return message.ezorTel;
    }

    public String getSnifAcherSelected() {
        return message.snifAcherSelected;
    }

    public String getInfoMessages() {
        return message.infoMessages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(message, flags);
    }

    /**
     * Carries the response fields. The two maps start empty so postProcess can add to them without
     * a null check.
     */
    static class Message extends BaseMessageEntity {
        public static final Creator<Message> CREATOR = new Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel source) {
                return new Message(source);
            }

            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };
        public Map<String, String> banksMap = new HashMap<>();
        public Map<String, String> sugChkMap = new HashMap<>();
        public ArrayList<Detail> sugChk;
        public ArrayList<Detail> akTv;
        public ArrayList<Detail> yozem;
        public String hatavaKvua;
        public ArrayList<Detail> bank;
        public String bankAcherSelected;
        public String kodYozemSelected;
        public String sugChkSelected;
        public String street;
        public String city;
        public String amlatShuraMssg1;
        public String amlatShuraMssg2;
        public String amlatShuraMssg3;
        public String achuzAmlaKvua;
        public String price;
        public String kamutHatava;
        public String kamutPay;
        public String schumHatava;
        public String tarich;
        public String snifAcherC;
        public String snifAcherL;
        public String bankAcherC;
        public String bankAcherL;
        public String kamutHz;
        public String sugChkL;
        public String amlatShuraMssg;
        public String ktvSnifAcherL;
        public String misHaz;
        public String myBranch;
        public String myMch;
        public HiddenFields hiddenFields;
        public String comp1;
        public String id1;
        public String addressCheckMessage;
        public String addressCheckMssg;
        public String ezorTel;
        public ArrayList<Owner> owners;
        public String infoMessages;
        public String snifAcherSelected;

        public static String getPrice(Message msg) {
            return msg.price;
        }

        public static String getAmlatShuraMssg1(Message msg) {
            return msg.amlatShuraMssg1;
        }

        public static String getAmlatShuraMssg2(Message msg) {
            return msg.amlatShuraMssg2;
        }

        public static String getAmlatShuraMssg3(Message msg) {
            return msg.amlatShuraMssg3;
        }

        public static String getAchuzAmlaKvua(Message msg) {
            return msg.achuzAmlaKvua;
        }

        public static String getSugChkL(Message msg) {
            return msg.sugChkL;
        }

        public static String getHatavaKvua(Message msg) {
            return msg.hatavaKvua;
        }

        public Message() {
        }

        /**
         * Reads in the same order that writeToParcel below writes. The maps are created first
         * because Parcel.readMap fills an existing map instead of returning one. Adding, removing
         * or reordering a field means changing both methods identically.
         */
        public Message(Parcel parcel) {
            super(parcel);
            banksMap = new HashMap<>();
            sugChkMap = new HashMap<>();
            parcel.readMap(banksMap, String.class.getClassLoader());
            parcel.readMap(sugChkMap, String.class.getClassLoader());
            sugChk = parcel.createTypedArrayList(Detail.CREATOR);
            akTv = parcel.createTypedArrayList(Detail.CREATOR);
            yozem = parcel.createTypedArrayList(Detail.CREATOR);
            bank = parcel.createTypedArrayList(Detail.CREATOR);
            owners = parcel.createTypedArrayList(Owner.CREATOR);
            bankAcherSelected = parcel.readString();
            kodYozemSelected = parcel.readString();
            sugChkSelected = parcel.readString();
            street = parcel.readString();
            ezorTel = parcel.readString();
            infoMessages = parcel.readString();
            snifAcherSelected = parcel.readString();
            kamutHz = parcel.readString();
            misHaz = parcel.readString();
            city = parcel.readString();
            tarich = parcel.readString();
            myMch = parcel.readString();
            myBranch = parcel.readString();
            comp1 = parcel.readString();
            id1 = parcel.readString();
            // readParcelable returns null when null was written, so hiddenFields can be null after
            // unparceling.
            hiddenFields = parcel.readParcelable(HiddenFields.class.getClassLoader());
            addressCheckMssg = parcel.readString();
            kamutPay = parcel.readString();
            bankAcherC = parcel.readString();
            schumHatava = parcel.readString();
            sugChkL = parcel.readString();
            ktvSnifAcherL = parcel.readString();
            achuzAmlaKvua = parcel.readString();
            snifAcherL = parcel.readString();
            bankAcherL = parcel.readString();
            amlatShuraMssg1 = parcel.readString();
            amlatShuraMssg2 = parcel.readString();
            amlatShuraMssg3 = parcel.readString();
            price = parcel.readString();
            hatavaKvua = parcel.readString();
            snifAcherC = parcel.readString();
            kamutHatava = parcel.readString();
            addressCheckMessage = parcel.readString();
            amlatShuraMssg = parcel.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The inherited messages list is written first, ahead of this class's fields, matching
            // the super(parcel) call that opens the constructor.
            dest.writeTypedList(messages);
            dest.writeMap(banksMap);
            dest.writeMap(sugChkMap);
            dest.writeTypedList(sugChk);
            dest.writeTypedList(akTv);
            dest.writeTypedList(yozem);
            dest.writeTypedList(bank);
            dest.writeTypedList(owners);
            dest.writeString(bankAcherSelected);
            dest.writeString(kodYozemSelected);
            dest.writeString(sugChkSelected);
            dest.writeString(street);
            dest.writeString(ezorTel);
            dest.writeString(infoMessages);
            dest.writeString(snifAcherSelected);
            dest.writeString(kamutHz);
            dest.writeString(misHaz);
            dest.writeString(city);
            dest.writeString(tarich);
            dest.writeString(myMch);
            dest.writeString(myBranch);
            dest.writeString(comp1);
            dest.writeString(id1);
            // Uses flag 0 rather than the incoming flags.
            dest.writeParcelable(hiddenFields, 0);
            dest.writeString(addressCheckMssg);
            dest.writeString(kamutPay);
            dest.writeString(bankAcherC);
            dest.writeString(schumHatava);
            dest.writeString(sugChkL);
            dest.writeString(ktvSnifAcherL);
            dest.writeString(achuzAmlaKvua);
            dest.writeString(snifAcherL);
            dest.writeString(bankAcherL);
            dest.writeString(amlatShuraMssg1);
            dest.writeString(amlatShuraMssg2);
            dest.writeString(amlatShuraMssg3);
            dest.writeString(price);
            dest.writeString(hatavaKvua);
            dest.writeString(snifAcherC);
            dest.writeString(kamutHatava);
            dest.writeString(addressCheckMessage);
            dest.writeString(amlatShuraMssg);
        }
    }

    /**
     * An id/value pair. postProcess uses it to fill the maps.
     */
    public static class Detail implements Parcelable {
        public static final Creator<Detail> CREATOR = new Creator<Detail>() {
            @Override
            public Detail createFromParcel(Parcel source) {
                return new Detail(source);
            }

            @Override
            public Detail[] newArray(int size) {
                return new Detail[size];
            }
        };
        public String id;
        public String extValue;
        public String value;

        /**
         * The read order value, extValue, id must match writeToParcel.
         */
        public Detail(Parcel parcel) {
            value = parcel.readString();
            extValue = parcel.readString();
            id = parcel.readString();
        }

        public String getValue() {
            return value;
        }

        public String getId() {
            return id;
        }

        @Override
        public String toString() {
            return value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(value);
            dest.writeString(extValue);
            dest.writeString(id);
        }
    }

    /**
     * Owner fields are written and read in the order fName, mone, status, id, sName.
     */
    public static class Owner implements Parcelable {
        public static final Creator<Owner> CREATOR = new Creator<Owner>() {
            @Override
            public Owner createFromParcel(Parcel source) {
                return new Owner(source);
            }

            @Override
            public Owner[] newArray(int size) {
                return new Owner[size];
            }
        };
        public String fName;
        public String mone;
        public String status;
        public String id;
        public String sName;

        Owner(Parcel parcel) {
            fName = parcel.readString();
            mone = parcel.readString();
            status = parcel.readString();
            id = parcel.readString();
            sName = parcel.readString();
        }

        public Owner() {
        }

        /**
         * Puts the first argument into fName; initOwnersFromComp passes comp1 here.
         */
        public Owner(String value, String id) {
            this.fName = value;
            this.id = id;
        }

        /**
         * Puts sName before fName. With sName null and fName "A" the result is "A". With sName "B"
         * and fName null it is "B". With both null it is "". It never returns null.
         */
        public String getFullName() {
            String fullName = sName == null ? "" : sName;
            if (fName != null) {
                if (!fullName.isEmpty()) {
                    // The concatenation runs only when sName produced a non-empty prefix, so a
                    // lone fName gets nothing in front of it.
                    fullName = ViewUtils.concatStrings(fullName, "");
                }
                fullName = ViewUtils.newStringBuilder(fullName)
                        .append(fName)
                        .toString();
            }
            return fullName;
        }

        public String getId() {
            return id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(fName);
            dest.writeString(mone);
            dest.writeString(status);
            dest.writeString(id);
            dest.writeString(sName);
        }
    }

    /**
     * A flat bag of strings, parceled in declaration order.
     */
    public static class HiddenFields implements Parcelable {
        public static final Creator<HiddenFields> CREATOR = new Creator<HiddenFields>() {
            @Override
            public HiddenFields createFromParcel(Parcel source) {
                return new HiddenFields(source);
            }

            @Override
            public HiddenFields[] newArray(int size) {
                return new HiddenFields[size];
            }
        };
        public String hid4;
        public String hid3;
        public String hmisHaz;
        public String hsugChk;
        public String hshlvibud;
        public String hbankAcher;
        public String hshemMazmin;
        public String hcbDelChecked;
        public String hsnifAcher;
        public String hbankKodem;
        public String hifiunCheshbon;
        public String htSLogp;
        public String hhtvaSpl;
        public String hcheqTyp;
        public String hprogNum;
        public String hid1;
        public String hprevPrg;
        public String hkamutHz;
        public String hkodYozem;
        public String hid2;
        public String hswProc;

        public HiddenFields(Parcel parcel) {
            hid4 = parcel.readString();
            hid3 = parcel.readString();
            hmisHaz = parcel.readString();
            hsugChk = parcel.readString();
            hshlvibud = parcel.readString();
            hbankAcher = parcel.readString();
            hshemMazmin = parcel.readString();
            hcbDelChecked = parcel.readString();
            hsnifAcher = parcel.readString();
            hbankKodem = parcel.readString();
            hifiunCheshbon = parcel.readString();
            htSLogp = parcel.readString();
            hhtvaSpl = parcel.readString();
            hcheqTyp = parcel.readString();
            hprogNum = parcel.readString();
            hid1 = parcel.readString();
            hprevPrg = parcel.readString();
            hkamutHz = parcel.readString();
            hkodYozem = parcel.readString();
            hid2 = parcel.readString();
            hswProc = parcel.readString();
        }

        public HiddenFields() {
        }

        public String getHid4() {
            return hid4;
        }

        public String getHid3() {
            return hid3;
        }

        public String getMisHaz() {
            return hmisHaz;
        }

        public String getShlvibud() {
            return hshlvibud;
        }

        public String getShemMazmin() {
            return hshemMazmin;
        }

        public String getCbDelChecked() {
            return hcbDelChecked;
        }

        public String getBankKodem() {
            return hbankKodem;
        }

        public String getTSLogp() {
            return htSLogp;
        }

        public String getHhtvaSpl() {
            return hhtvaSpl;
        }

        public String getCheqTyp() {
            return hcheqTyp;
        }

        public String getProgNum() {
            return hprogNum;
        }

        public String getHid1() {
            return hid1;
        }

        public String getPrevPrg() {
            return hprevPrg;
        }

        public String getHid2() {
            return hid2;
        }

        public String getSwProc() {
            return hswProc;
        }

        /**
         * Static, taking the instance as an argument. A null hid throws NullPointerException.
         */
        public static String getIfiunCheshbon(HiddenFields hid) {
            return hid.hifiunCheshbon;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(hid4);
            dest.writeString(hid3);
            dest.writeString(hmisHaz);
            dest.writeString(hsugChk);
            dest.writeString(hshlvibud);
            dest.writeString(hbankAcher);
            dest.writeString(hshemMazmin);
            dest.writeString(hcbDelChecked);
            dest.writeString(hsnifAcher);
            dest.writeString(hbankKodem);
            dest.writeString(hifiunCheshbon);
            dest.writeString(htSLogp);
            dest.writeString(hhtvaSpl);
            dest.writeString(hcheqTyp);
            dest.writeString(hprogNum);
            dest.writeString(hid1);
            dest.writeString(hprevPrg);
            dest.writeString(hkamutHz);
            dest.writeString(hkodYozem);
            dest.writeString(hid2);
            dest.writeString(hswProc);
        }
    }
}
