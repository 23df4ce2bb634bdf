package app.main.network.request.creditcards;

import android.os.Parcel;
import android.os.Parcelable;

import api.request.BaseRequest;
import api.request.BaseResponseListener;

import com.evnenix.data.credit_cards.ModifyCardDateData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Sends the cards' charge day change and forwards successful data to the listener; a null
 * listener drops it. The server call is named nowhere: the plainest reading, after the monthly
 * charge change's "creditCardChangeMonthlyCharge", is "creditCardChangeChargeDate". The body's
 * keys follow that request and the response's card fields.
 */
public class ModifyCardDateRequest extends BaseRequest<ModifyCardDateData> {

    public final BaseResponseListener listener;

    public ModifyCardDateRequest(BaseResponseListener listener) {
        super(ModifyCardDateData.class, "creditCardChangeChargeDate");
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
    public static class ChargeDateItem implements Parcelable {

        @SerializedName("codeCompany")
        public int codeCompany;

        @SerializedName("lastDigitCard")
        public int lastDigitCard;

        @SerializedName("currentChargeDay")
        public String currentChargeDay;

        @SerializedName("requestedChargeDay")
        public String requestedChargeDay;

        @SerializedName("newChargeDay")
        public String newChargeDay;

        @SerializedName("msCard")
        public String msCard;

        public ChargeDateItem() {
        }

        public ChargeDateItem(Parcel in) {
            codeCompany = in.readInt();
            lastDigitCard = in.readInt();
            currentChargeDay = in.readString();
            requestedChargeDay = in.readString();
            newChargeDay = in.readString();
            msCard = in.readString();
        }

        public static final Creator<ChargeDateItem> CREATOR = new Creator<ChargeDateItem>() {
            @Override
            public ChargeDateItem createFromParcel(Parcel in) {
                return new ChargeDateItem(in);
            }

            @Override
            public ChargeDateItem[] newArray(int size) {
                return new ChargeDateItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(codeCompany);
            dest.writeInt(lastDigitCard);
            dest.writeString(currentChargeDay);
            dest.writeString(requestedChargeDay);
            dest.writeString(newChargeDay);
            dest.writeString(msCard);
        }
    }

    /**
     * The body of steps 2 and submit: the stage code the server returned and the changed cards.
     */
    public static class Params implements Parcelable {

        @SerializedName("shlavIbud")
        public String codeIbud;

        @SerializedName("changedCards")
        public ArrayList<ChargeDateItem> cardsList;

        public Params(String codeIbud, ArrayList<ChargeDateItem> cardsList) {
            this.codeIbud = codeIbud;
            this.cardsList = cardsList;
        }

        public Params(Parcel in) {
            codeIbud = in.readString();
            cardsList = in.createTypedArrayList(ChargeDateItem.CREATOR);
        }

        public static final Creator<Params> CREATOR = new Creator<Params>() {
            @Override
            public Params createFromParcel(Parcel in) {
                return new Params(in);
            }

            @Override
            public Params[] newArray(int size) {
                return new Params[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(codeIbud);
            dest.writeTypedList(cardsList);
        }
    }
}
