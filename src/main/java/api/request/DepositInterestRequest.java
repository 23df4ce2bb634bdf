/*
 * Sends "getDepositInterest", whose reply is typed as DepositDetailsData. It forwards that data to
 * onSuccess, or the NetworkResult to onError, of a DepositInterestListener; a null listener drops
 * both.
 */
package api.request;

import app.network.result.NetworkResult;

import com.evnenix.data.DepositDetailsData;

public class DepositInterestRequest extends BaseRequest<DepositDetailsData> {

    public DepositInterestRequest.DepositInterestListener listener;

    public DepositInterestRequest(DepositInterestRequest.DepositInterestListener listener) {
        super(DepositDetailsData.class, "getDepositInterest");
        this.listener = listener;
    }

    @Override
    public void deliverData() {
        if (listener != null)
            listener.onSuccess(getData());
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (listener != null)
            listener.onError(result);
    }

    public interface DepositInterestListener {

        void onError(NetworkResult errorResult);

        void onSuccess(DepositDetailsData data);
    }
}
