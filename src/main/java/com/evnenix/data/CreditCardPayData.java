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

    public class MessageBean extends BaseMessageEntity {

        @Keep
        @SerializedName("cards")
        public List<CardsBean> cards;

        public List<CardsBean> getCards() {
            return cards;
        }

        public class CardsBean {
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

            public String getEncPaymentInstrument() {
                return encPaymentInstrument;
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(message, flags);
    }
}
