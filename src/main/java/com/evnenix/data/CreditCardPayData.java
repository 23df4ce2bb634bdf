/*
 * Wraps a list of payment cards from a JSON response and lets it cross Android components as a
 * Parcelable. Gson maps the JSON keys named in @SerializedName onto CardsBean fields. @Keep stops
 * code shrinking from stripping or renaming those fields. Parceling nests three levels: the outer
 * object writes its MessageBean, which writes its messages and then its cards, and each CardsBean
 * writes four strings.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreditCardPayData extends BaseResponseData<CreditCardPayData.MessageBean> implements Parcelable {
    public static final Creator<CreditCardPayData> CREATOR = new Creator<CreditCardPayData>() {
        @Override
        public CreditCardPayData createFromParcel(Parcel in) {
            return new CreditCardPayData(in);
        }

        @Override
        public CreditCardPayData[] newArray(int size) {
            return new CreditCardPayData[size];
        }
    };

    /**
     * Restores only message, matching the single writeParcelable in writeToParcel at the end of
     * the class.
     */
    public CreditCardPayData(Parcel in) {
        this.message = in.readParcelable(MessageBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public MessageBean getMessage() {
        return message;
    }

    public static class MessageBean extends BaseMessageEntity {
        public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
            @Override
            public MessageBean createFromParcel(Parcel in) {
                return new MessageBean(in);
            }

            @Override
            public MessageBean[] newArray(int size) {
                return new MessageBean[size];
            }
        };

        /**
         * Filled from the JSON "cards" array. It can be null when the key is missing.
         */
        @Keep
        @SerializedName("cards")
        public List<CardsBean> cards;

        /**
         * super(in) must run first. writeToParcel emits the inherited messages before cards, and
         * the reads must follow that same order.
         */
        public MessageBean(Parcel in) {
            super(in);
            this.cards = in.createTypedArrayList(CardsBean.CREATOR);
        }

        public List<CardsBean> getCards() {
            return cards;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // An empty or null cards list round-trips through writeTypedList and
            // createTypedArrayList; a null list is written as a null marker.
            dest.writeTypedList(this.messages);
            dest.writeTypedList(this.cards);
        }

        public static class CardsBean implements Parcelable {
            public static final Creator<CardsBean> CREATOR = new Creator<CardsBean>() {
                @Override
                public CardsBean createFromParcel(Parcel in) {
                    return new CardsBean(in);
                }

                @Override
                public CardsBean[] newArray(int size) {
                    return new CardsBean[size];
                }
            };
            @Keep
            @SerializedName("companyCode")
            public String companyCode;
            @Keep
            @SerializedName("cardNumber")
            public String cardNumber;
            @Keep
            @SerializedName("encPaymentInstrument")
            public String encPaymentInstrument;
            @Keep
            @SerializedName("ReturnValue")
            public String ReturnValue;

            /**
             * Reads companyCode, cardNumber, encPaymentInstrument and ReturnValue in the order
             * writeToParcel writes them.
             */
            public CardsBean(Parcel in) {
                this.companyCode = in.readString();
                this.cardNumber = in.readString();
                this.encPaymentInstrument = in.readString();
                this.ReturnValue = in.readString();
            }

            public String getEncPaymentInstrument() {
                return encPaymentInstrument;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.companyCode);
                dest.writeString(this.cardNumber);
                dest.writeString(this.encPaymentInstrument);
                dest.writeString(this.ReturnValue);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(message, flags);
    }
}
