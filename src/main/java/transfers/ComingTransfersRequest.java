/*
 * Fetches getComingTransfersDetails as TransfersHistoryData and shows the outcome in the UI
 * through ViewUtils. The listener interface declares no methods, so both paths cast it to
 * TransferDetailsCallback and use its fragment for display. An error goes to ViewUtils.showError.
 */
package transfers;

import api.request.BaseRequest;
import app.network.result.NetworkResult;
import app.transfer.steps.TransferDetailsCallback;
import app.intent.ViewUtils;

import com.evnenix.data.TransfersHistoryData;

public class ComingTransfersRequest extends BaseRequest<TransfersHistoryData> {

    public interface ComingTransfersListener {
    }

    public ComingTransfersListener listener;

    public ComingTransfersRequest(ComingTransfersListener listener) {
        super(TransfersHistoryData.class,
                "getComingTransfersDetails");

        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult errorResult) {
        // Any listener passed in must be a TransferDetailsCallback, or this cast throws
        // ClassCastException.
        if (listener != null) ViewUtils.showError(
                ((TransferDetailsCallback) listener).fragment,
                errorResult);
    }

    @Override
    public void deliverData() {
        // Read before the null check, so the response is fetched even when no listener is set.
        TransfersHistoryData data = getResponseData();

        if (listener != null) {
            TransferDetailsCallback callback = (TransferDetailsCallback) listener;
            // Data goes straight to ViewUtils with the fixed false flag and callback.tag. No
            // success callback exists.
            ViewUtils.showTransfersHistory(callback.fragment, data, false, callback.tag);
        }
    }
}
