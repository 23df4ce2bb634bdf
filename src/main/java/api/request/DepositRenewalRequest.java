/*
 * Sends "getDepositRenewal" and passes the parsed DepositRenewalData to onSuccess of a strongly
 * held listener. Every NetworkResult, whether an error or a displayable message, goes to onError.
 * RenewalType holds the codes "1" and "9" for renewing or cancelling a renewal.
 */
package api.request;

import app.network.result.NetworkResult;
import com.evnenix.data.DepositRenewalData;

public class DepositRenewalRequest extends BaseRequest<DepositRenewalData> {

    public interface DepositRenewalListener {
        void onSuccess(DepositRenewalData data);

        void onError(NetworkResult result);
    }

    public DepositRenewalListener listener;

    public DepositRenewalRequest(DepositRenewalListener listener) {
        super(DepositRenewalData.class, "getDepositRenewal");
        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (listener != null)
            listener.onError(result);
    }

    @Override
    public void deliverData() {
        DepositRenewalData data = getResponse();
        if (listener != null)
            listener.onSuccess(data);

    }

    public enum RenewalType {
        RENEW("1"),
        CANCEL_RENEWAL("9")
        ;
        RenewalType(String val) {
            this.val = val;
        }

        public String val;

        public String getValue() {
            return val;
        }
    }
}
