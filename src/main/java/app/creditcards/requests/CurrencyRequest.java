package app.creditcards.requests;

import android.os.Parcel;
import android.os.Parcelable;

import api.request.BaseRequest;
import api.request.BaseResponseListener;

import com.evnenix.data.credit_cards.ModifyCardCurrencyData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Sends the cards' charge currency change and forwards successful data to the listener; a null
 * listener drops it. The server call is named nowhere: after the sibling changes
 * ("creditCardChangeMonthlyCharge", "creditCardChangeChargeDate") it is read as
 * "creditCardChangeCurrency". The body's keys follow the response's card fields.
 */
public class CurrencyRequest extends BaseRequest<ModifyCardCurrencyData> {

    public final BaseResponseListener listener;

    public CurrencyRequest(BaseResponseListener listener) {
        super(ModifyCardCurrencyData.class, "creditCardChangeCurrency");
        this.listener = listener;
    }

    @Override
    public void deliverData() {
        if (listener != null)
            listener.onResponse(getData());
    }

    /**
     * One card's change. The parcel order must be the same in the constructor and writeToParcel.
     */
    public static class CurrencyRequestItem implements Parcelable {

        @SerializedName("companyCode")
        public String companyCode;

        @SerializedName("cardSuffix")
        public String cardSuffix;

        @SerializedName("cardNum")
        public String cardNum;

        @SerializedName("currenctCurrency")
        public String currentCurrency;

        @SerializedName("requestedCurrency")
        public String requestedCurrency;

        @SerializedName("newCurrency")
        public String newCurrency;

        public CurrencyRequestItem() {
        }

        public CurrencyRequestItem(Parcel in) {
            companyCode = in.readString();
            cardSuffix = in.readString();
            cardNum = in.readString();
            currentCurrency = in.readString();
            requestedCurrency = in.readString();
            newCurrency = in.readString();
        }

        public static final Creator<CurrencyRequestItem> CREATOR = new CardChargeCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(companyCode);
            dest.writeString(cardSuffix);
            dest.writeString(cardNum);
            dest.writeString(currentCurrency);
            dest.writeString(requestedCurrency);
            dest.writeString(newCurrency);
        }
    }

    /**
     * The body of step 2 and submit: the stage code the server returned and the changed cards.
     */
    public static class CurrencyRequestBundle implements Parcelable {

        @SerializedName("shlavIbud")
        public String shlavIbud;

        @SerializedName("changedCards")
        public ArrayList<CurrencyRequestItem> changedCards;

        public CurrencyRequestBundle(String shlavIbud, ArrayList<CurrencyRequestItem> changedCards) {
            this.shlavIbud = shlavIbud;
            this.changedCards = changedCards;
        }

        public CurrencyRequestBundle(Parcel in) {
            shlavIbud = in.readString();
            changedCards = in.createTypedArrayList(CurrencyRequestItem.CREATOR);
        }

        public static final Creator<CurrencyRequestBundle> CREATOR = new CardChargeListCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(shlavIbud);
            dest.writeTypedList(changedCards);
        }
    }
}
