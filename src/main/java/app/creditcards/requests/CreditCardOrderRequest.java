package app.creditcards.requests;

import android.os.Parcel;
import android.os.Parcelable;

import api.request.BaseRequest;
import api.request.BaseResponseListener;
import app.http.client.params.ParamsHolder;

import com.evnenix.data.credit_cards.order_credit_card.OrderCreditCardData;
import com.google.gson.annotations.SerializedName;

/**
 * One step of a card order. The first step sends only the stage; the later ones send the
 * OrderRequestParams of their step as the body. Successful data goes to the listener; a null
 * listener drops it.
 */
public class CreditCardOrderRequest extends BaseRequest<OrderCreditCardData> {

    public final BaseResponseListener listener;

    public CreditCardOrderRequest(BaseResponseListener listener) {
        super(OrderCreditCardData.class, "JsonGateway");
        this.listener = listener;
    }

    public CreditCardOrderRequest setParams(OrderRequestParams params) {
        paramsHolder = new ParamsHolder(params);
        return this;
    }

    @Override
    public void deliverData() {
        if (listener != null)
            listener.onResponse(getData());
    }

    /**
     * The order's state from step 2 on: the stage token of the last response, the chosen card
     * and, from step 3 on, the delivery and payment choices.
     */
    public static class OrderRequestParams implements Parcelable, Cloneable {

        @SerializedName("shlavIbud")
        public String orderToken;
        public String cardCode;
        public String cardType;
        public String cardProgram;
        public String cardProduct;
        public String deliveryOption;
        public String deliveryBranch;
        public String fixedPayments;
        public String paperless;
        public String termsApproved;
        public String city;
        public String street;
        public String houseNumber;
        public String zipCode;

        public OrderRequestParams(String orderToken, String cardCode, String cardType, String cardProgram, String cardProduct) {
            this.orderToken = orderToken;
            this.cardCode = cardCode;
            this.cardType = cardType;
            this.cardProgram = cardProgram;
            this.cardProduct = cardProduct;
        }

        /**
         * Read order must match writeToParcel.
         */
        public OrderRequestParams(Parcel in) {
            orderToken = in.readString();
            cardCode = in.readString();
            cardType = in.readString();
            cardProgram = in.readString();
            cardProduct = in.readString();
            deliveryOption = in.readString();
            deliveryBranch = in.readString();
            fixedPayments = in.readString();
            paperless = in.readString();
            termsApproved = in.readString();
            city = in.readString();
            street = in.readString();
            houseNumber = in.readString();
            zipCode = in.readString();
        }

        public void setOrderToken(String orderToken) {
            this.orderToken = orderToken;
        }

        @Override
        public OrderRequestParams clone() {
            try {
                return (OrderRequestParams) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(orderToken);
            dest.writeString(cardCode);
            dest.writeString(cardType);
            dest.writeString(cardProgram);
            dest.writeString(cardProduct);
            dest.writeString(deliveryOption);
            dest.writeString(deliveryBranch);
            dest.writeString(fixedPayments);
            dest.writeString(paperless);
            dest.writeString(termsApproved);
            dest.writeString(city);
            dest.writeString(street);
            dest.writeString(houseNumber);
            dest.writeString(zipCode);
        }

        public static final Creator<OrderRequestParams> CREATOR = new Creator<OrderRequestParams>() {
            @Override
            public OrderRequestParams createFromParcel(Parcel in) {
                return new OrderRequestParams(in);
            }

            @Override
            public OrderRequestParams[] newArray(int size) {
                return new OrderRequestParams[size];
            }
        };
    }
}
