/*
 * Maps a credit card response from JSON through Gson's SerializedName keys and carries it across
 * Android parcels. Message holds thirteen status strings and a list of CardItem, and each card is
 * a set of string values for its settings and flags. CardItem is Serializable rather than
 * Parcelable, so the list is parceled with writeList and readArrayList, and each card travels
 * through Java serialization inside the parcel. The outer class only forwards a few getters to
 * message, which must be set before any of them is called.
 */
package com.evnenix.data.credit_cards;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Every getter at the end reads through message, so each throws NullPointerException until message
 * is set.
 */
public final class CreditCardControllersData extends BaseResponseData<CreditCardControllersData.Message> {

    /**
     * Gson fills these fields from the response JSON. writeToParcel and the Parcel constructor are
     * a second way in and out and must stay in step with each other.
     */
    public static final class Message extends BaseMessageEntity {

        /**
         * Rebuilds a Message through its Parcel constructor, which reads the values in the order
         * writeToParcel writes them.
         */
        public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel parcel) {
                return new Message(parcel);
            }

            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };
        /**
         * Gson matches these JSON keys, not the Java names. Renaming a field keeps the mapping,
         * but changing a key breaks it.
         */
        @SerializedName("OUT-CURR-CRD")
        public String outCurrCrd;
        @SerializedName("OUT-CARD-COUNT")
        public String outCardCount;
        @SerializedName("cardArray")
        public List<CreditCardControllersData.Message.CardItem> cardArray;
        @SerializedName("AUTHREQ-SNIF")
        public String authReqSnif;
        @SerializedName("AUTHREQ-ZIHUY")
        public String authReqZihuy;
        @SerializedName("AUTHREQ-BANK")
        public String authReqBank;
        @SerializedName("AUTHREQ-MIST")
        public String authReqMist;
        @SerializedName("OUT-SHLVIBUD")
        public String outShlvibud;
        /**
         * The key reads OPT while the field and its getters read Otp; only the key matters to
         * Gson.
         */
        @SerializedName("OUT-NOTIF-OPT")
        public String outNotifOtp;
        @SerializedName("AUTHREQ-STATUS")
        public String authReqStatus;
        /**
         * This timestamp comes from AUTHREQ-TS and is separate from outTimeStamp, which comes from
         * OUT-TIME-STAMP; each has its own getter.
         */
        @SerializedName("AUTHREQ-TS")
        public String authReqTS;
        @SerializedName("OUT-TIME-STAMP")
        public String outTimeStamp;
        @SerializedName("AUTHREQ-EREZ")
        public String authReqErez;
        @SerializedName("AUTHREQ-MCH")
        public String authReqMch;

        /**
         * Zero means the parcel holds no special objects such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Serializable lets writeList store each card through Java serialization, since this class
         * does not implement Parcelable. All values arrive as strings, flag-like ones included.
         */
        public static final class CardItem implements Serializable {

            @SerializedName("cardNumber")
            public String cardNumber;


            @SerializedName("cardName")
            public String cardName;


            @SerializedName("cardType")
            public String cardType;


            @SerializedName("mtgActiveCard")
            public String mtgActiveCard;


            @SerializedName("cardPCI")
            public String cardPCI;


            @SerializedName("mtgCtrls")
            public String mtgCtrls;


            @SerializedName("mtgActiveCardBlocks")
            public String mtgActiveCardBlocks;


            @SerializedName("mtgChangeBillingDate")
            public String mtgChangeBillingDate;


            @SerializedName("mtgSetBillingDate")
            public String mtgSetBillingDate;


            @SerializedName("clubCode")
            public String clubCode;


            @SerializedName("telNum")
            public String telNum;


            @SerializedName("mtgApplePay")
            public String mtgApplePay;


            @SerializedName("blockInternetIsrael")
            public String blockInternetIsrael;


            @SerializedName("useMoreThan85Precent")
            public String useMoreThan85Precent;


            @SerializedName("mtgFibiPay")
            public String mtgFibiPay;


            @SerializedName("blockInternetOverseas")
            public String blockInternetOverseas;


            @SerializedName("mtgSecurityCode")
            public String mtgSecurityCode;


            @SerializedName("mtgReleaseCard")
            public String mtgReleaseCard;


            @SerializedName("mtgChangeCoin")
            public String mtgChangeCoin;


            @SerializedName("onlineTransactionAlert")
            public String onlineTransactionAlert;


            @SerializedName("companyCode")
            public String companyCode;


            /**
             * The JSON key differs from the field name: Java code uses cardError, and the response
             * uses OE-CARD-ERR.
             */
            @SerializedName("OE-CARD-ERR")
            public String cardError;


            @SerializedName("dueDate")
            public String dueDate;


            @SerializedName("blockOverseasBusinesses")
            public String blockOverseasBusinesses;

            public final String getOnlineTransactionAlert() {
                return this.onlineTransactionAlert;
            }

            public final String getUseMoreThan85Precent() {
                return this.useMoreThan85Precent;
            }

            public final String getBlockInternetIsrael() {
                return this.blockInternetIsrael;
            }

            public final String getMtgApplePay() {
                return this.mtgApplePay;
            }

            public final String getBlockOverseasBusinesses() {
                return this.blockOverseasBusinesses;
            }

            public final String getBlockInternetOverseas() {
                return this.blockInternetOverseas;
            }

            /** "1" when the card is in the app's own wallet. */
            public final String getInAppWallet() {
                // Returns the same field as getMtgFibiPay.
                return mtgFibiPay;
            }

            /** "1" when the card is in Apple's wallet. */
            public final String getInAppleWallet() {
                // Returns the same field as getMtgApplePay.
                return mtgApplePay;
            }

            public final String getMtgFibiPay() {
                return this.mtgFibiPay;
            }

            public final String getCompanyCode() {
                return this.companyCode;
            }

            public final String getCardError() {
                return this.cardError;
            }

            public final String getClubCode() {
                return this.clubCode;
            }

            public final String getMtgChangeCoin() {
                return this.mtgChangeCoin;
            }

            public final String getMtgChangeBillingDate() {
                return this.mtgChangeBillingDate;
            }

            public final String getCardName() {
                return this.cardName;
            }

            public final String getMtgSetBillingDate() {
                return this.mtgSetBillingDate;
            }

            public final String getCardNumber() {
                return this.cardNumber;
            }

            public final String getCardType() {
                return this.cardType;
            }

            public final String getMtgActiveCard() {
                return this.mtgActiveCard;
            }

            public final String getMtgCtrls() {
                return this.mtgCtrls;
            }

            public final String getMtgSecurityCode() {
                return this.mtgSecurityCode;
            }

            public final String getCardPci() {
                return this.cardPCI;
            }
        }

        /**
         * After the inherited list, thirteen strings follow in a fixed order, then the card list.
         * Message(Parcel) reads them in this order, so a new field must go at the same position in
         * both.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Written ahead of the thirteen strings, in line with super(parcel) running before the
            // Parcel constructor's own reads.
            parcel.writeTypedList(super.messages);
            parcel.writeString(this.outCurrCrd);
            parcel.writeString(this.outCardCount);
            parcel.writeString(this.authReqSnif);
            parcel.writeString(this.authReqZihuy);
            parcel.writeString(this.authReqBank);
            parcel.writeString(this.authReqMist);
            parcel.writeString(this.outShlvibud);
            parcel.writeString(this.outNotifOtp);
            parcel.writeString(this.authReqStatus);
            parcel.writeString(this.authReqTS);
            parcel.writeString(this.outTimeStamp);
            parcel.writeString(this.authReqErez);
            parcel.writeString(this.authReqMch);
            // writeList stores each card with writeValue. A null list is written as a marker and
            // comes back as null from readArrayList.
            parcel.writeList(this.cardArray);
        }

        public final String getOutTimeStamp() {
            return this.outTimeStamp;
        }

        public final String getAuthReqTs() {
            return this.authReqTS;
        }

        public final String getOutCurrCrd() {
            return this.outCurrCrd;
        }

        public final String getOutNotifOtp() {
            return this.outNotifOtp;
        }

        /**
         * Returns the field itself, which is null when the JSON had no cardArray.
         */
        public final List<CreditCardControllersData.Message.CardItem> getCardArray() {
            return this.cardArray;
        }

        /**
         * The field order here follows the write calls in writeToParcel one to one.
         */
        public Message(Parcel parcel) {
            super(parcel);
            this.outCurrCrd = parcel.readString();
            this.outCardCount = parcel.readString();
            this.authReqSnif = parcel.readString();
            this.authReqZihuy = parcel.readString();
            this.authReqBank = parcel.readString();
            this.authReqMist = parcel.readString();
            this.outShlvibud = parcel.readString();
            this.outNotifOtp = parcel.readString();
            this.authReqStatus = parcel.readString();
            this.authReqTS = parcel.readString();
            this.outTimeStamp = parcel.readString();
            this.authReqErez = parcel.readString();
            this.authReqMch = parcel.readString();
            // The CardItem class loader lets readArrayList resolve the serialized cards. The
            // result is a raw ArrayList assigned without any check on its element types.
            this.cardArray = parcel.readArrayList(CardItem.class.getClassLoader());
        }
    }

    /**
     * Returns the message's own list object, so a caller's changes to it reach the message.
     */
    public final List<CreditCardControllersData.Message.CardItem> getCardItems() {
        return this.message.getCardArray();
    }

    /**
     * Like the other forwarders below, this needs a non-null message.
     */
    public final String getOutNotifOtp() {
        return this.message.getOutNotifOtp();
    }

    public final String getOutTimeStamp() {
        return this.message.getOutTimeStamp();
    }

    public final String getAuthReqTs() {
        return this.message.getAuthReqTs();
    }

    public final String getOutCurrCrd() {
        return this.message.getOutCurrCrd();
    }

}
