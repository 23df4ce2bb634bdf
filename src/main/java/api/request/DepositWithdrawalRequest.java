/*
 * Builds the "getDepositWithdrawal" request, whose body keys depend on the kind of deposit
 * selected. Replies go to onSuccess or onError of a strongly held listener. The two enums hold the
 * code strings that fillWithdrawal sends.
 */
package api.request;

import app.network.result.NetworkResult;
import com.evnenix.data.DepositWithdrawalData;
import com.evnenix.data.DepositsData;

public class DepositWithdrawalRequest extends BaseRequest<DepositWithdrawalData> {

    public interface DepositWithdrawalListener {
        void onSuccess(DepositWithdrawalData data);
        void onError(NetworkResult result);
    }

    public DepositWithdrawalListener listener;

    public DepositWithdrawalRequest(DepositWithdrawalListener listener) {
        super(DepositWithdrawalData.class, "getDepositWithdrawal");
        this.listener = listener;
    }

    public DepositWithdrawalRequest fillWithdrawal(DepositWithdrawalData data, String schumMashich,
                                                   DepositsData.MessageEntity.DepositItemEntity selectedPik,
                                                   boolean indBroker) {
        // Both branches send the same values: the confirm type, timestamp, amount, fulfilment code
        // and broker flag. The "1" branch uses I-* keys, while the "0" branch uses IN-* keys and
        // also sends SUGPIK.
        if (selectedPik.isOldPikNisSug()) {
            getParams().values.put("type", ConfirmType.YES.getValue());
            getParams().values.put("I-T-S-LOGP", data.getLogp());
            getParams().values.put("XTOKEN", "");
            getParams().values.put("I-SCHTEXT", schumMashich);
            // schumMashich must be non-null. An empty amount means a full withdrawal, "1", and any
            // other text means a partial one, "2". For example, "" gives "1" and "500" gives "2".
            getParams().values.put("I-MHIRAPHK", schumMashich.isEmpty() ? FulfillmentType.FULL.getValue() : FulfillmentType.PARTLY.getValue());
            // The broker flag is sent as "U" when true and "I" when false.
            getParams().values.put("I-SHLVIBUD", indBroker ? "U" : "I");
        }
        else {
            getParams().values.put("type", ConfirmType.NO.getValue());
            getParams().values.put("SUGPIK", selectedPik.getPikadonNisOld());
            getParams().values.put("IN-TIME-STAMP", data.getLogp());
            getParams().values.put("IN-SCHTEXT", schumMashich);
            getParams().values.put("IN-MESHICHA-IND", schumMashich.isEmpty() ? FulfillmentType.FULL.getValue() : FulfillmentType.PARTLY.getValue());
            getParams().values.put("IN-SHLVIBUD", indBroker ? "U" : "I");
        }


        // Returns this, so the call can be chained before sending.
        return this;
}

    @Override
    public void deliverResult(NetworkResult result) {
        if (listener != null)
            listener.onError(result);
    }

    @Override
    public void deliverData() {
        DepositWithdrawalData data = getResponse();
        if (listener != null)
            listener.onSuccess(data);

    }
    public enum FulfillmentType {
        PARTLY("2"),
        FULL("1")
        ;
        FulfillmentType(String val) {
            this.val = val;
        }

        public String val;
        public String getValue() { return val; }
    }

    public enum ConfirmType {
        YES("1"),
        NO("0")
        ;
        ConfirmType(String val) {
            this.val = val;
        }

        public String val;
        public String getValue() { return val; }
    }
}
