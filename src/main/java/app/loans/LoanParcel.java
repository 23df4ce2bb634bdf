package app.loans;

import android.os.Parcel;
import android.os.Parcelable;

import api.request.BaseRequest;
import app.network.result.NetworkResult;

import com.evnenix.data.loans.PaymentsData;

/**
 * The online loan request. Every step of the loan screens sends it again with the fields gathered
 * so far (LoanParcelData) and gets back the loan's payments and terms.
 */
public class LoanParcel extends BaseRequest<PaymentsData> {
    public LoanParcelCallback callback;

    public interface LoanParcelCallback {
        void onSuccess(PaymentsData paymentsData);
        void onError(NetworkResult networkResult);
    }

    public LoanParcel(LoanParcelCallback callback) {
        super(PaymentsData.class, "getPayments");
        this.callback = callback;
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (callback != null) {
            callback.onError(result);
        }
    }

    @Override
    public void deliverData() {
        if (callback != null) {
            callback.onSuccess((PaymentsData) getResponseData());
        }
    }

    /**
     * The fields of the loan as the steps fill them in: goal is the amount (I-SCHUMHLV), term the
     * purpose (I-MATARA).
     */
    public static class LoanParcelData implements Parcelable {
        public static final Parcelable.Creator CREATOR = new LoanCreator();

        public String goal;
        public String payment;
        public String date;
        public String holdDate;
        public String agree;
        public String status;
        public String term;
        public String interest;
        public String requestNumber;
        public String agreementId;

        public LoanParcelData() {
        }

        public LoanParcelData(Parcel in) {
            goal = in.readString();
            payment = in.readString();
            date = in.readString();
            holdDate = in.readString();
            agree = in.readString();
            status = in.readString();
            term = in.readString();
            interest = in.readString();
            requestNumber = in.readString();
            agreementId = in.readString();
        }

        public void setAmount(String amount) {
            goal = amount;
        }

        public void setGoalId(String goalId) {
            term = goalId;
        }

        /**
         * Each message gets its own id: the step's status and the time it is sent.
         */
        public static String createMessageId(LoanParcelData data) {
            return (data.status == null ? "" : data.status) + System.currentTimeMillis();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(goal);
            dest.writeString(payment);
            dest.writeString(date);
            dest.writeString(holdDate);
            dest.writeString(agree);
            dest.writeString(status);
            dest.writeString(term);
            dest.writeString(interest);
            dest.writeString(requestNumber);
            dest.writeString(agreementId);
        }
    }
}
