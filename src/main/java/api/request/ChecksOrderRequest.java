/*
 * Sends "getChecksOrder" built from a ChecksOrderParams and reports back to a ChecksOrderListener.
 * The deliverResult overload that takes ChecksOrderParams fills the request params from the hidden
 * fields and the user's choices. The NetworkResult overload and deliverData forward the error or
 * getData() to the listener when one is set. ChecksOrderParams is Parcelable so it can travel in a
 * Parcel, and its third constructor keeps the user's choices while swapping in newer hidden
 * fields.
 */
package api.request;

import android.os.Parcel;
import android.os.Parcelable;

import app.network.result.NetworkResult;
import app.http.client.params.RequestParams;

import com.evnenix.data.ChecksOrderData;

public class ChecksOrderRequest extends BaseRequest<ChecksOrderData> {

    public ChecksOrderRequest.ChecksOrderListener listener;

    public ChecksOrderRequest(ChecksOrderRequest.ChecksOrderListener listener) {
        super(ChecksOrderData.class, "getChecksOrder");
        this.listener = listener;
    }

    /**
     * Despite sharing a name with the error hook, this overload only writes request params and
     * calls no listener. A null hiddenFields throws NullPointerException at the first getter.
     */
    public void deliverResult(ChecksOrderParams chksOrdPmrs) {
        ChecksOrderData.HiddenFields hiddenFields = chksOrdPmrs.hiddenFields;
        String selectedProductId = chksOrdPmrs.suggestedCheck;
        int selectedOrderQuantity = chksOrdPmrs.quantity;
        String account = chksOrdPmrs.otherBank;
        String branch = chksOrdPmrs.otherBranch;

        RequestParams params = getParams();
        params.values.put("PROG-NUM", hiddenFields.getProgNum());
        params.values.put("SW-PROC", hiddenFields.getSwProc());
        params.values.put("PREV-PRG", hiddenFields.getPrevPrg());
        params.values.put("MIS-HAZ", hiddenFields.getMisHaz());
        params.values.put("ID1", hiddenFields.getHid1());
        params.values.put("ID2", hiddenFields.getHid2());
        params.values.put("ID3", hiddenFields.getHid3());
        params.values.put("ID4", hiddenFields.getHid4());
        params.values.put("SUG-CHK", selectedProductId);
        // The int quantity becomes text by string concatenation, so 3 is sent as "3".
        params.values.put("KAMUT-HZ", selectedOrderQuantity + "");
        params.values.put("HTVA-SPL", hiddenFields.getHhtvaSpl());
        // These keys, like KOD-YOZEM, AK-SUGBAKA and the LINK keys below, are sent with empty text
        // rather than left out.
        params.values.put("NUM", "");
        params.values.put("NUM2", "");
        params.values.put("NUM3", "");
        params.values.put("NUM4", "");
        params.values.put("CB-DEL-CHECKED", hiddenFields.getCbDelChecked());
        params.values.put("KOD-YOZEM", "");
        params.values.put("CHEQ-TYP", hiddenFields.getCheqTyp());
        params.values.put("AK-SUGBAKA", "");
        params.values.put("AK-ACTION", "006");
        params.values.put("LINK-SUGBAKA", "");
        params.values.put("LINK-MIS-HAZ", "");
        params.values.put("LINK-ACTION", "");
        params.values.put("SHEM-MAZMIN", hiddenFields.getShemMazmin());
        // otherBranch goes to SNIF-ACHER and otherBank to BANK-ACHER; the locals branch and
        // account hold those two values.
        params.values.put("SNIF-ACHER", branch);
        params.values.put("BANK-ACHER", account);
        params.values.put("BANK-KODEM", hiddenFields.getBankKodem());
        params.values.put("SHLVIBUD", hiddenFields.getShlvibud());
        params.values.put("XTOKEN", "");
        params.values.put("T-S-LOGP", hiddenFields.getTSLogp());
    }

    @Override
    public void deliverResult(NetworkResult errorResult) {
        if (listener != null)
            listener.onError(errorResult);
    }

    @Override
    public void deliverData() {
        ChecksOrderData data = getData();
        if (listener != null)
            listener.onSuccess(data);
    }

    public interface ChecksOrderListener {

        void onError(NetworkResult errorResult);

        void onSuccess(ChecksOrderData data);
    }

    /**
     * Carries the user's check order choices together with the hidden fields. writeToParcel and
     * the Parcel constructor use one shared field order.
     */
    public static class ChecksOrderParams implements Parcelable {

        public ChecksOrderData.HiddenFields hiddenFields;
        public String suggestedCheck;
        public int quantity;
        public String otherBank;
        public String otherBranch;

        public ChecksOrderParams(ChecksOrderData.HiddenFields hiddenFields, String suggestedCheck, int quantity, String otherBank, String otherBranch) {
            this.otherBank = otherBank;
            this.otherBranch = otherBranch;
            this.hiddenFields = hiddenFields;
            this.quantity = quantity;
            this.suggestedCheck = suggestedCheck;
        }

        /**
         * Reads in the exact order writeToParcel writes: hiddenFields, suggestedCheck, quantity,
         * otherBank, otherBranch. Changing either side alone would misread every field after the
         * change.
         */
        public ChecksOrderParams(Parcel in) {
            hiddenFields = in.readParcelable(ChecksOrderData.HiddenFields.class.getClassLoader());
            suggestedCheck = in.readString();
            quantity = in.readInt();
            otherBank = in.readString();
            otherBranch = in.readString();
        }

        /**
         * Copies every choice from oldParams and replaces only hiddenFields. For example, a
         * quantity of 2 and the suggestedCheck carry over, while mergedHiddenFields takes the
         * place of the old hidden fields.
         */
        public ChecksOrderParams(ChecksOrderParams oldParams, ChecksOrderData.HiddenFields mergedHiddenFields) {
            otherBank = oldParams.otherBank;
            otherBranch = oldParams.otherBranch;
            hiddenFields = mergedHiddenFields;
            quantity = oldParams.quantity;
            suggestedCheck = oldParams.suggestedCheck;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(hiddenFields, 0);
            dest.writeString(suggestedCheck);
            dest.writeInt(quantity);
            dest.writeString(otherBank);
            dest.writeString(otherBranch);
        }

        /**
         * Android looks up this static CREATOR field to rebuild instances;
         * ChecksOrderParamsCreator does that work.
         */
        public static final Creator<ChecksOrderParams> CREATOR = new ChecksOrderParamsCreator();
    }

}
