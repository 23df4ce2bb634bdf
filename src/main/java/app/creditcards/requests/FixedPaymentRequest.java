/*
 * Sends "creditCardChangeMonthlyCharge" and passes the parsed ModifyCardFixedPaymentData to the
 * listener from construction when it is not null. Two nested Parcelable types carry the change
 * data. FixedChargeItem holds one card's current and new fixed charge with its action code and
 * card error, and FixedChargeResult groups a list of those items with stage, data version and
 * message id. Both map to JSON keys through Gson's SerializedName and cross Android component
 * boundaries as a Parcel, rebuilt by the creator classes stored in CREATOR.
 */
package app.creditcards.requests;

import android.os.Parcel;
import android.os.Parcelable;

import api.request.BaseRequest;
import api.request.BaseResponseListener;

import com.evnenix.data.credit_cards.ModifyCardFixedPaymentData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FixedPaymentRequest extends BaseRequest<ModifyCardFixedPaymentData> {

    public final BaseResponseListener listener;

    public FixedPaymentRequest(BaseResponseListener listener) {
        super(ModifyCardFixedPaymentData.class, "creditCardChangeMonthlyCharge");
        this.listener = listener;
    }

    @Override
    public void deliverData() {
        if(listener != null)
            listener.onResponse(getData());
    }

    public static class FixedChargeItem implements Parcelable {


        @SerializedName("misparRatz")
        public String cardNumber;

        @SerializedName("currentFixedCharge")
        public String currentFixedCharge;

        @SerializedName("newFixedCharge")
        public String newFixedCharge;

        @SerializedName("actionCode")
        public String actionCode;

        @SerializedName("cardError")
        public String cardError;

        @SerializedName("codeCompany")
        public String companyCode;

        @SerializedName("lastDigitCard")
        public String lastDigitCard;

        /**
         * Leaves every field null, to be filled afterwards.
         */
        public FixedChargeItem() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them, from companyCode first to
         * cardNumber last. Changing one order without the other swaps values between fields.
         */
        public FixedChargeItem(Parcel in) {
            companyCode = in.readString();
            lastDigitCard = in.readString();
            currentFixedCharge = in.readString();
            newFixedCharge = in.readString();
            actionCode = in.readString();
            cardError = in.readString();
            cardNumber = in.readString();
        }

        /**
         * Used by the Parcelable machinery and by createTypedArrayList in FixedChargeResult to
         * rebuild each item.
         */
        public static final Creator<FixedChargeItem> CREATOR = new FixedChargeItemCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(companyCode);
            dest.writeString(lastDigitCard);
            dest.writeString(currentFixedCharge);
            dest.writeString(newFixedCharge);
            dest.writeString(actionCode);
            dest.writeString(cardError);
            dest.writeString(cardNumber);
        }

    }

    public static class FixedChargeResult implements Parcelable {

        @SerializedName("shlavIbud")
        public String stage;

        @SerializedName("dataSw")
        public String dataVersion;

        @SerializedName("msgId")
        public String messageId;

        @SerializedName("changedCards")
        public ArrayList<FixedChargeItem> changedCards;

        /**
         * The argument order (stage, dataVersion, changedCards, messageId) is independent of the
         * parcel order below.
         */
        public FixedChargeResult(String stage, String dataVersion, ArrayList<FixedChargeItem> changedCards, String messageId) {
            this.stage = stage;
            this.dataVersion = dataVersion;
            this.changedCards = changedCards;
            this.messageId = messageId;
        }

        /**
         * Reads messageId, stage, dataVersion, then the list, matching writeToParcel. Each list
         * entry is rebuilt through FixedChargeItem.CREATOR.
         */
        public FixedChargeResult(Parcel in) {
            messageId = in.readString();
            stage = in.readString();
            dataVersion = in.readString();
            changedCards = in.createTypedArrayList(FixedChargeItem.CREATOR);
        }

        public static final Creator<FixedChargeResult> CREATOR = new FixedChargeResultCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(messageId);
            dest.writeString(stage);
            dest.writeString(dataVersion);
            // writeTypedList writes a null marker for a null list, and createTypedArrayList then
            // returns null, so a null changedCards survives a round trip as null.
            dest.writeTypedList(changedCards);
        }
    }
}
